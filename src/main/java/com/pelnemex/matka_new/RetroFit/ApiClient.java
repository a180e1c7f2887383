/*
 * Builds a new Retrofit on each call, rooted at Constant.server(Constant.BASE_URL) followed by
 * Constant.API_PATH. Every instance shares one static OkHttpClient and one Gson converter.
 */
package com.pelnemex.matka_new.RetroFit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnemex.matka_new.Utility.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static OkHttpClient client = new OkHttpClient();
    /**
     * Lenient mode lets Gson accept loosely formed JSON instead of failing the whole call.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constant.server(Constant.BASE_URL) + Constant.API_PATH)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
