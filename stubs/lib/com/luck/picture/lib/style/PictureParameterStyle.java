/** Stand-in for PictureSelector 2.x (not served): colours of the picker screen; 0 keeps the picker's own. */
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureTitleTextColor;
    public int pictureContainerBackgroundColor;
}
