/*
 * Produces ApiServicesMain implementations that share one OkHttpClient and one lenient Gson.
 */
package com.pelnemex.matka_new.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnemex.matka_new.Utility.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientMain {

    private static OkHttpClient client = new OkHttpClient();
    /**
     * Lenient parsing lets slightly malformed JSON responses convert instead of throwing.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * A new Retrofit instance is built on every call, but it reuses the shared client and
     * converter.
     */
    private static Retrofit getRetroClient() {
        return new Retrofit.Builder()
                .baseUrl(Constant.server("https://api.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static ApiServicesMain getApiServices() {
        return getRetroClient().create(ApiServicesMain.class);
    }

}
