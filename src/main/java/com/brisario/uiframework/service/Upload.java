/*
 * Integer status codes sent to clients through ICallback.onProgress: 1 to 4 cover compression, 5
 * to 11 cover upload. The annotation is kept only in source.
 */
package com.brisario.uiframework.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Upload {
    int COMPRESS_START = 1;
    int COMPRESS_PROGRESS = 2;
    int COMPRESS_SUCCESS = 3;
    int COMPRESS_FAIL = 4;

    int UPLOAD_START = 5;
    int UPLOAD_LOADING = 6;
    int UPLOAD_COMPLETED = 7;
    int UPLOAD_FAIL = 8;
    int UPLOAD_FILE_NOT_EXIT = 9;
    int UPLOAD_TIME_OUT = 10;
    int UPLOAD_ULR_ERR = 11;
}
