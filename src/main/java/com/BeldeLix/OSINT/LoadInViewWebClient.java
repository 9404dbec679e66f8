/*
 * Keeps every link the user follows inside the content screen's own web view. Each requested URL
 * is loaded into the same view, and returning true tells WebView the app has handled it, so no
 * external browser opens.
 */
package com.BeldeLix.OSINT;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadInViewWebClient extends WebViewClient {

    final ContentActivity activity;

    LoadInViewWebClient(ContentActivity activity) {
        this.activity = activity;
    }

    // =====================================================================================================================

    // ЭТОТ МЕТОД ВЫЗЫВАЕТСЯ ПРИ ЗАГРУЗКЕ САЙТА, ОН ПОМЕЩАЕТ ДАННЫЕ В ВЕБВЬЮ, А НЕ ПЕРЕКИДЫВАЕТ НА СТАНДАРТНЫЙ БРАУЗЕР

    // =====================================================================================================================

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
