package com.selnero.rxretrofit.utils;

import android.text.TextUtils;

import com.selnero.rxretrofit.app.RxRetrofitApp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class RetrofitUtils {

    /**
     * Bytes of all the parts together; a part whose length cannot be read counts as 0.
     */
    public static long getContentLength(Map<String, RequestBody> params) {
        long length = 0;
        for (RequestBody body : params.values()) {
            try {
                length += body.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * Retrofit on the address given to RxRetrofitApp.init, with the timeouts in seconds (the read
     * one also bounds writes) and the token sent as the "token" header when there is one.
     */
    public static Retrofit getRetrofit(int connectTimeout, int readTimeout, String token) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS);
        if (!TextUtils.isEmpty(token)) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .client(builder.build())
                .build();
    }
}
