/*
 * Extends StandardGSYVideoPlayer to use the empty_control_video layout. In full-screen mode it
 * lets the parent handle a touch drag, then clears the seek, volume and brightness flags so the
 * drag changes none of them.
 */
package com.brisario.uiframework.media;

import android.content.Context;
import android.util.AttributeSet;

import com.brisario.uiframework.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重载，修改layout
    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    //重载，修改全屏控制
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent runs first and may set the flags. Resetting them afterwards overrides
        // whatever it decided.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }
}
