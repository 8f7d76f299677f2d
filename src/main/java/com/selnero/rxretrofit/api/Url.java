package com.selnero.rxretrofit.api;

import com.selnero.rxretrofit.env.HttpEnv;

import okhttp3.HttpUrl;

/**
 * Server addresses. The Java system property "brivitia.baseUrl", when set, is the address of both
 * environments (e.g. a server on this machine); otherwise each takes its HttpEnv address. The
 * property is read when this class is loaded.
 */
public class Url {
    private static final String BASE_URL_PROPERTY = "brivitia.baseUrl";

    public static final int REQUEST_SUCCESS_CODE = 0;

    public static String devUrl = System.getProperty(BASE_URL_PROPERTY, HttpEnv.DEVELOP.getAddress());
    public static String releaseUrl = System.getProperty(BASE_URL_PROPERTY, HttpEnv.RELEASE.getAddress());

    /**
     * Address every request goes to; MainActivity chooses devUrl or releaseUrl at start.
     */
    public static String baseUrl = releaseUrl;

    /**
     * Host of the agreement pages (custom_add_pic/<page>.html). When "brivitia.baseUrl" is set, the
     * root of that server, which serves them too.
     */
    public static String pageUrl = localRoot("https://www.shop-docs.example/");

    /**
     * Host of Tencent's map web service (ws/geocoder/v1/). When "brivitia.baseUrl" is set, the root of
     * that server, which stands in for it.
     */
    public static String mapUrl = localRoot("https://apis.map.qq.com/");

    /** The root of the server that "brivitia.baseUrl" names, or the given host when it is not set. */
    private static String localRoot(String host) {
        String local = System.getProperty(BASE_URL_PROPERTY);
        return local == null ? host : HttpUrl.get(local).resolve("/").toString();
    }
}
