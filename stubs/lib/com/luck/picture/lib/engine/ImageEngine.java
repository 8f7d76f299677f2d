/** Stand-in for PictureSelector 2.x (not served): the image loader the app hands to the picker. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads one tile of the picker's grid. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
