/*
 * Adds the shared ApiClient cookie as a Cookie header on each request. When no cookie has been
 * stored yet, the request goes out without one.
 */
package com.BeldeLix.OSINT;

import retrofit.RequestInterceptor;

/**
 * //////////////////// ИНТЕРСЕПТОР, ПРИВЯЗЫВАЮЩИЙ КУКИ К ЗАПРОСУ /////////////////////////
 */

final class CookieInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade request) {
        if (ApiClient.cookie != null && ApiClient.cookie.length() > 0) {
            request.addHeader("Cookie", ApiClient.cookie);
        }
    }
}
