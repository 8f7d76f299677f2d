/*
 * A search suggestion carrying a display key, a distance string and a Baidu LatLng, usable by the
 * floating search view library and passed through Parcels in a fixed order of distance, key, then
 * location.
 */
package com.brisario.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.baidu.mapapi.model.LatLng;

public class LocSuggestion implements SearchSuggestion {
    private String distance;
    private String key;
    private LatLng latLng;

    /**
     * Reads in the same order writeToParcel writes; LatLng's own class loader is needed to rebuild
     * it.
     */
    protected LocSuggestion(Parcel in) {
        distance = in.readString();
        key = in.readString();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocSuggestion> CREATOR = new Parcelable.Creator<LocSuggestion>() {
        @Override
        public LocSuggestion createFromParcel(Parcel in) {
            return new LocSuggestion(in);
        }

        @Override
        public LocSuggestion[] newArray(int size) {
            return new LocSuggestion[size];
        }
    };

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Leaves all fields null; a null latLng still parcels, as writeParcelable records a null that
     * readParcelable returns.
     */
    public LocSuggestion() {

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeString(key);
        dest.writeParcelable(latLng, flags);
    }

    /**
     * The suggestion text is the key field, so a null key gives a null body.
     */
    @Override
    public String getBody() {
        return key;
    }
}
