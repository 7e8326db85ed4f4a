package com.google.android.gms.internal;

/** Stand-in for the Mobile Ads client provider. */
public final class aik {
    public static aib b() {
        return new aib();
    }
}
