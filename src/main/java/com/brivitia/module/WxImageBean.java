/*
 * Carries one image payload string, imageStream, mapped as a bean by the BaseBeans subclass.
 */
package com.brivitia.module;

import com.brisario.domain.common.BaseBeans;

public class WxImageBean extends BaseBeans {

    private String imageStream;

    public String getImageStream() {
        return imageStream;
    }

    public void setImageStream(String imageStream) {
        this.imageStream = imageStream;
    }
}
