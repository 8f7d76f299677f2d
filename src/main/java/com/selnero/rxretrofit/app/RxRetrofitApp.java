package com.selnero.rxretrofit.app;

import android.app.Application;

/**
 * Keeps the application and the server address for the Retrofit upload stack.
 */
public class RxRetrofitApp {
    private static Application application;
    private static String baseUrl;

    public static void init(Application app, String url) {
        application = app;
        baseUrl = url;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
