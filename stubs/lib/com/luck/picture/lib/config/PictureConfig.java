/** Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, not served): selection modes and the picker's request code. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Intent extra under which the picker returns the chosen media. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
