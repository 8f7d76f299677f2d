/**
 * Stand-in for MMKV (com.tencent:mmkv; served, but its native library cannot load on a JVM): a
 * key-value store kept in memory and written whole to root/mmkv.default after each change, where
 * root is context.getFilesDir()/mmkv set by initialize. Each initialize starts again from that
 * directory's file. It keeps the kinds SpUtils stores: bool, int, String, String set and
 * Parcelable. bool and int read back as one another, as MMKV's encoding allows; Parcelables are
 * stored as marshalled Parcel bytes.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Uses the library's file name for the default store but not its file layout: a count, then for
 * each entry a length-prefixed UTF-8 key, a one-byte type tag and the value. A file written by the
 * library itself is therefore not readable here.
 */
public class MMKV {
    /** Type tags in the file; 2 to 4 (long, float, double) are not written. */
    private static final byte BOOL = 0, INT = 1, STRING = 5, SET = 6, BYTES = 7;
    private static String rootDir;
    private static Map<String, Object> store;

    private MMKV() {
    }

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        store = null;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV();
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    /** A null value removes the key, as for the other object types. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /** false when absent. */
    public boolean decodeBool(String key) {
        Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Integer) return (Integer) value != 0;
        return false;
    }

    /** 0 when absent. */
    public int decodeInt(String key) {
        Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** null when absent. */
    public String decodeString(String key) {
        // A key stored as another kind, such as an int, gives null here. The library keeps no type
        // with a value and decodes the stored bytes as whatever kind is asked for.
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    /** A copy of the stored set; null when absent. */
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : null;
    }

    /** Read back through tClass's CREATOR; null when absent. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (!(value instanceof byte[])) return null;
        byte[] bytes = (byte[]) value;
        Parcelable.Creator<T> creator;
        try {
            creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no Parcelable.Creator CREATOR", e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    private static Object get(String key) {
        synchronized (MMKV.class) {
            return load().get(key);
        }
    }

    private static boolean put(String key, Object value) {
        synchronized (MMKV.class) {
            if (value == null) load().remove(key);
            else load().put(key, value);
            return save();
        }
    }

    private static File file() {
        return new File(rootDir, "mmkv.default");
    }

    /** The current root's values, read from its file on first use after initialize. */
    private static Map<String, Object> load() {
        if (store != null) return store;
        store = new HashMap<>();
        File file = file();
        if (!file.isFile()) return store;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int count = in.readInt(); count > 0; count--) {
                String key = readString(in);
                byte type = in.readByte();
                Object value;
                switch (type) {
                    case BOOL: value = in.readBoolean(); break;
                    case INT: value = in.readInt(); break;
                    case STRING: value = readString(in); break;
                    case SET:
                        Set<String> set = new HashSet<>();
                        for (int size = in.readInt(); size > 0; size--) set.add(readString(in));
                        value = set;
                        break;
                    case BYTES: value = readBytes(in); break;
                    default: throw new IOException("unknown type " + type + " for " + key);
                }
                store.put(key, value);
            }
        } catch (IOException e) {
            // An unreadable or unknown-typed file makes every later get and put throw. The library
            // instead checks its file and, by default, discards a corrupt one rather than failing
            // the call.
            throw new IllegalStateException("MMKV file unreadable: " + file, e);
        }
        return store;
    }

    /** Writes all values to a temporary file, then puts it in place. */
    @SuppressWarnings("unchecked")
    private static boolean save() {
        File file = file();
        File tmp = new File(rootDir, "mmkv.default.tmp");
        try {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
                out.writeInt(store.size());
                for (Map.Entry<String, Object> entry : store.entrySet()) {
                    writeBytes(out, entry.getKey().getBytes(StandardCharsets.UTF_8));
                    Object value = entry.getValue();
                    if (value instanceof Boolean) {
                        out.writeByte(BOOL);
                        out.writeBoolean((Boolean) value);
                    } else if (value instanceof Integer) {
                        out.writeByte(INT);
                        out.writeInt((Integer) value);
                    } else if (value instanceof String) {
                        out.writeByte(STRING);
                        writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
                    } else if (value instanceof Set) {
                        out.writeByte(SET);
                        out.writeInt(((Set<String>) value).size());
                        for (String item : (Set<String>) value) writeBytes(out, item.getBytes(StandardCharsets.UTF_8));
                    } else {
                        out.writeByte(BYTES);
                        writeBytes(out, (byte[]) value);
                    }
                }
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }
}
