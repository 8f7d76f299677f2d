/*
 * Initializes the Baidu map SDK with the application, then switches its coordinate type to GCJ02.
 */
package com.brisario.sdk;

import android.app.Application;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class BaiduSdk {
    public void init(Application application){
        SDKInitializer.initialize(application);
        SDKInitializer.setCoordType(CoordType.GCJ02);

    }
}
