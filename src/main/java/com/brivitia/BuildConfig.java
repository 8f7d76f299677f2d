package com.brivitia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brivitia";
    public static final String BUILD_TYPE = "0";
    public static final String FLAVOR = "prd";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "1.0.7";
    public static final String BASE_URL_DEBUG = "http://203.0.113.10:8081/";
    public static final String BASE_URL_RELEASE = "http://www.store.example/";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
