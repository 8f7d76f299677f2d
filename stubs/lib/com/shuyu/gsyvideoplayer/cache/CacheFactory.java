package com.shuyu.gsyvideoplayer.cache;

/**
 * Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu:gsyVideoPlayer, not served): keeps the
 * cache engine class the app chooses. Playback is not rebuilt, so nothing instantiates it.
 */
public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
