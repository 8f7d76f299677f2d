/**
 * Stand-in for the Baidu location SDK (com.baidu.location, not served). Location is a device
 * service and is not rebuilt: start() gives one fix to the registered listeners on the main
 * thread. The fix is the system property "baidu.location" ("latitude,longitude,address") or,
 * when that is unset, the first data line of fix.txt beside this class.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            String[] fix = readFix().split(",", 3);
            BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(fix[0].trim()),
                    Double.parseDouble(fix[1].trim()), locOption.isNeedAddress && fix.length > 2 ? fix[2].trim() : null);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    /** A fix already posted but not yet given is dropped. */
    public void stop() {
        started = false;
    }

    private static String readFix() {
        String setting = System.getProperty("baidu.location");
        if (setting != null && !setting.isEmpty()) {
            return setting;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                LocationClient.class.getResourceAsStream("fix.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    return line;
                }
            }
            throw new IllegalStateException("fix.txt holds no fix");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
