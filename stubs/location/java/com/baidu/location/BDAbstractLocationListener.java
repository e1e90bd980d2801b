package com.baidu.location;

/**
 * Stand-in for the location SDK's listener (com.baidu.location, no registry serves it).
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
