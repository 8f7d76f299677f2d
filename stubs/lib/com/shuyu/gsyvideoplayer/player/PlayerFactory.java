package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu:gsyVideoPlayer, not served): takes the
 * player engine class the app chooses. Playback is not rebuilt, so nothing uses it and it is not kept.
 */
public class PlayerFactory {
    public static void setPlayManager(Class<?> manager) {
    }
}
