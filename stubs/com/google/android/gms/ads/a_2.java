package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdListener: a() when the ad has loaded. */
public abstract class a_2 {
    public abstract void a();
}
