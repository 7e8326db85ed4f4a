package com.google.android.gms.internal;

/** Stand-in for the Mobile Ads settings manager: one per process; its SDK b is set up under the lock a. */
public final class aki {
    public static final Object a = new Object();
    private static final aki instance = new aki();
    public aib b;

    public static aki a() {
        return instance;
    }
}
