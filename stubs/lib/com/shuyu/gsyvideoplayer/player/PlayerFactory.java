package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu:gsyVideoPlayer, not served): keeps the
 * player engine class the app chooses. Playback is not rebuilt, so nothing instantiates it.
 */
public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
