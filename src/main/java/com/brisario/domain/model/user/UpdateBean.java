package com.brisario.domain.model.user;

/**
 * A newer app version offered by the server; apkurl is where its package is downloaded.
 */
public class UpdateBean {
    private String apkurl;

    public String getApkurl() {
        return apkurl;
    }
}
