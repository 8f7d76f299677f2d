package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * Stand-in for GSYVideoManager (com.shuyu:gsyVideoPlayer, not served): pauses, resumes and
 * releases the player that last started. Playback itself is not rebuilt (see StandardGSYVideoPlayer).
 */
public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);
    private static boolean pausedByManager;

    /** Called by a player when it starts, so the static calls below reach it. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = new WeakReference<>(player);
        pausedByManager = false;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null && player.isPlaying()) {
            player.onVideoPause();
            pausedByManager = true;
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null && pausedByManager) {
            player.onVideoResume();
        }
        pausedByManager = false;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
        current = new WeakReference<>(null);
        pausedByManager = false;
    }
}
