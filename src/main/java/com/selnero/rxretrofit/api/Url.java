package com.selnero.rxretrofit.api;

import com.selnero.rxretrofit.env.HttpEnv;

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
}
