/*
 * Builds the Retrofit instance that API interfaces such as RadioApi are created from. It shares
 * one OkHttp client with 120-second read, connect and write timeouts, and parses bodies with Gson.
 * getRetrofit caches the instance and rebuilds it only when the configured base URL changes.
 */
package com.calretor.radiocapital.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    private static Retrofit retrofit;
    private static OkHttpClient httpClient =
            new OkHttpClient.Builder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();


    public static Retrofit getRetrofit() {
        // The endpoint is a setting, so that a run can point the app at another server.
        String baseUrl = System.getProperty("radiocapital.api.url", "https://media.example");
        if (retrofit == null || !retrofit.baseUrl().equals(HttpUrl.get(baseUrl))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
