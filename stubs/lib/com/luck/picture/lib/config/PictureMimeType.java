/** Stand-in for PictureSelector 2.x (not served): the media kind the gallery is opened for (images only). */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
