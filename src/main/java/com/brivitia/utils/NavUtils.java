package com.brivitia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brisario.utils.ToastyUtils;

public class NavUtils {

    /**
     * Opens a map app at the given point through a geo: intent, labelled with name. Shows a toast
     * when no app can take it.
     */
    public static void onNavigationMap(Context context, double lat, double lng, String name) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastyUtils.info("未安装地图应用");
        }
    }
}
