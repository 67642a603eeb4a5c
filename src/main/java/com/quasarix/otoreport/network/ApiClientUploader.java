package com.quasarix.otoreport.network;

import com.quasarix.otoreport.library.setting;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for multipart uploads (FileUploaderStruk). Its base is setting.hostURL; the
 * client is rebuilt when hostURL has been re-pointed since the last call. Answers are read with
 * Gson, as the upload interface returns Call&lt;JsonElement&gt;.
 */
public class ApiClientUploader {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(setting.hostURL)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(setting.hostURL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
