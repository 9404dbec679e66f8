/*
 * Builds the Retrofit client for the hello request and offers helpers that pull a string or an
 * array property out of JSON object text. The static cookie is shared: HelloCallback fills it from
 * Set-Cookie headers and CookieInterceptor attaches it to every outgoing request. The helpers
 * check the text before parsing and return null instead of throwing.
 */
package com.BeldeLix.OSINT;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ApiClient implements Serializable {

    /**
     * Holds only the name=value part of the last Set-Cookie header seen; null or empty means no
     * Cookie header is sent.
     */
    static String cookie;

    private static final RequestInterceptor cookieInterceptor =
            new CookieInterceptor();


    RestAdapter restAdapter = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.FULL)
            .setLog(new AndroidLog("Retrofit Tag"))
            .setEndpoint(System.getProperty("api.endpoint", "https://api.backend.example/"))
            .setRequestInterceptor(cookieInterceptor).build();

    // Создаём реализацию интерфейса API
    HelloService api = restAdapter.create(HelloService.class);



    /**
     * //////////////////////////////// ОБРАБОТЧИК СТРОКОВЫХ СВОЙСТВ JSON ////////////////////////
     */

    public String getJsonString(String json, String key) {
        String value = null;
        if (this.isValidJson(json)) {
            try {
                JSONObject jObject = new JSONObject(json);
                value = jObject.getString(key);

            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * //////////////////////////////// ПРОВЕРКА НА ПРАВИЛЬНОСТЬ JSON ОБЪЕКТА ////////////////////////
     */

    public boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                // Text that parses as either an object or an array counts as valid. Given an
                // array, getJsonString and getJsonArray still fail to parse it as an object, log
                // the error and return null.
                return false;
            }
        }
        return true;
    }

    public JSONArray getJsonArray(String json, String key) {
        JSONArray array = null;
        if (this.isValidJson(json)) {
            try {
                JSONObject jObject = new JSONObject(json);
                array = jObject.getJSONArray(key);

            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }
        return array;
    }
}
