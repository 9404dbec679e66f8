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
        TypedByteArray body = (TypedByteArray) response.getBody();
        String html = new String(body.getBytes());
        for (Header header : response.getHeaders()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                ApiClient.cookie = header.getValue().split(";")[0];
            }
        }
        activity.saveResponse(html);
        activity.showContent(html);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        retrofitError.printStackTrace();
        Log.e("Fail", "Fail");
        String html = activity.loadCachedResponse();
        if (html != null && !html.isEmpty()) {
            this.activity.showContent(html);
        }else {
            this.activity.showError();
        }
    }

    @Override
    public void success(JsonElement jsonElement, Response response) {
        handleResponse(jsonElement, response);
    }
}
