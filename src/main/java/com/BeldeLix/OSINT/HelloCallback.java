/*
 * Handles the result of the hello request for the home screen. On success it stores any session
 * cookie, caches the raw JSON body and shows it. On failure it falls back to the cached body, or
 * shows an error when no cached body exists.
 */
package com.BeldeLix.OSINT;

import android.util.Log;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class HelloCallback implements Callback<JsonElement> {

    final HomeActivity activity;

    HelloCallback(HomeActivity activity) {
        this.activity = activity;
    }


    public void handleResponse(JsonElement jsonElement, Response response) {
        // The raw body is read back as bytes because the activity works with the JSON text, not
        // with the parsed JsonElement.
        TypedByteArray body = (TypedByteArray) response.getBody();
        String json = new String(body.getBytes());
        for (Header header : response.getHeaders()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                // Only the part before the first semicolon is kept, so "sid=abc; Path=/" becomes
                // "sid=abc". When there are several Set-Cookie headers, the last one wins.
                ApiClient.cookie = header.getValue().split(";")[0];
            }
        }
        activity.saveResponse(json);
        activity.showContent(json);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        retrofitError.printStackTrace();
        Log.e("Fail", "Fail");
        String json = activity.loadCachedResponse();
        if (json != null && !json.isEmpty()) {
            this.activity.showContent(json);
        }else {
            this.activity.showError();
        }
    }

    @Override
    public void success(JsonElement jsonElement, Response response) {
        handleResponse(jsonElement, response);
    }
}
