/**
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi.search.poi, not served). Map search
 * is a service and is not rebuilt: searchNearby finds the places of places.txt beside this class
 * whose name or address holds the keyword (a blank keyword takes every place) within the radius,
 * nearest first, and gives one page of them to the listener on the main thread. places.txt is
 * read once, on the first search.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : Places.ALL) {
            if ((option.keyword == null || option.keyword.trim().isEmpty() || place.name.contains(option.keyword.trim())
                    || place.address.contains(option.keyword.trim())) && metres(place.location, option.location) <= option.radius) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> metres(place.location, option.location)));
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity))),
                found.size());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** A result not yet given is dropped. */
    public void destroy() {
        destroyed = true;
    }

    /** The places of places.txt, read when first used (class initialisation is lazy and thread-safe). */
    private static final class Places {
        static final List<PoiInfo> ALL = read();
    }

    private static List<PoiInfo> read() {
        List<PoiInfo> out = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",");
                PoiInfo place = new PoiInfo();
                place.name = f[0];
                place.address = f[1];
                place.province = f[2];
                place.city = f[3];
                place.area = f[4];
                place.location = new LatLng(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                out.add(place);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Collections.unmodifiableList(out);
    }

    /** Distance on the earth's surface (haversine). */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(h));
    }
}
