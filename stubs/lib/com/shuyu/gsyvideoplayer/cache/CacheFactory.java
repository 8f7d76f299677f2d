package com.shuyu.gsyvideoplayer.cache;

/**
 * Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu:gsyVideoPlayer, not served): takes the
 * cache engine class the app chooses. Playback is not rebuilt, so nothing uses it and it is not kept.
 */
public class CacheFactory {
    public static void setCacheManager(Class<?> manager) {
    }
}
