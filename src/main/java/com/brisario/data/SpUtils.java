package com.brisario.data;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * Key-value storage on MMKV's default instance. Every call asks MMKV for the default instance
 * anew, so a later MMKV.initialize (a new application) is always honoured.
 */
public class SpUtils {

    public static MMKV getInstance() {
        return MMKV.defaultMMKV();
    }

    public static void encode(String key, boolean value) {
        getInstance().encode(key, value);
    }

    public static void encode(String key, int value) {
        getInstance().encode(key, value);
    }

    public static void encode(String key, String value) {
        getInstance().encode(key, value);
    }

    public static void encodeSet(String key, Set<String> value) {
        getInstance().encode(key, value);
    }

    public static void encodeParcelable(String key, Parcelable value) {
        getInstance().encode(key, value);
    }

    public static boolean decodeBoolean(String key) {
        return getInstance().decodeBool(key);
    }

    public static int decodeInt(String key) {
        return getInstance().decodeInt(key);
    }

    /**
     * An absent key gives "", never null: the request header hook sends this value as is.
     */
    public static String decodeString(String key) {
        String value = getInstance().decodeString(key);
        return value == null ? "" : value;
    }

    /**
     * An absent key gives a new empty set.
     */
    public static Set<String> decodeStringSet(String key) {
        Set<String> value = getInstance().decodeStringSet(key);
        return value == null ? new HashSet<>() : value;
    }

    public static <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return getInstance().decodeParcelable(key, tClass);
    }

    public static void removeValueForKey(String key) {
        getInstance().removeValueForKey(key);
    }
}
