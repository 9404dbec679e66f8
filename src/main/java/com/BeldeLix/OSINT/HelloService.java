/*
 * Retrofit interface with one asynchronous POST whose pkg and cc values go in the query string.
 * The result arrives through the callback that is passed in.
 */
package com.BeldeLix.OSINT;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface HelloService {

    // Аннотацией POST указываем на POST запрос и передаем путь вызываемого метода
    @POST("/api/v1/hello")
    // Аннотация Query добавляет заданные параметры в строку запроса
    void hello(@Query("pkg") String pkg, @Query("cc") String cc, Callback<JsonElement> cb);

}
