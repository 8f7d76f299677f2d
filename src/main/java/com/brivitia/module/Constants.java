/*
 * Shared keys and codes; the four PRICE_MODE values are the Strings "0" to "3", so comparisons
 * need equals, not ==.
 */
package com.brivitia.module;

public interface Constants {


    String TITLE = "com.brisario.uiframework.TITLE.url";
    int REQUEST_CODE = 1688;
    String DATA = "data";


    String PRICE_MODE_CONFIRM="0";
    String PRICE_MODE_MARKET="1";

    String PRICE_MODE_RANGE_OLD="2";

    String PRICE_MODE_RANGE="3";
    String TYPE="type";
    String VIDEO_URL = "com.brisario.uiframework.video.url";
}
