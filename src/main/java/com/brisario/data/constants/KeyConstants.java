/*
 * Shared key strings and two int request codes, grouped as interface constants so any class can
 * reference them.
 */
package com.brisario.data.constants;

public interface KeyConstants {
    String TITLE = "com.brisario.data.title";
    String DATA = "com.brisario.data.data";
    String FROM = "com.brisario.data.from";
    int REQUEST_CODE = 1688;
    int REQUEST_CODE2 = 1678;
    /**
     * Same text as SpConstant.USER_TYPE.
     */
    String TYPE = "com.brisario.data.type";
    String FLAG = "com.brisario.dataflag";
    String EXTRA = "com.brisario.dataextra";
    String EXTRA2 = "com.brisario.dataextra2";
    String LIST = "com.brisario.datalist";

}
