package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the location SDK's client (com.baidu.location, no registry serves it). Nothing in
 * the app starts location updates, so it only accepts its listener and options.
 */
public class LocationClient {
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }
}
