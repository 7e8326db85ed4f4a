package com.google.android.gms.internal;

import android.util.Log;

/** Stand-in for the Mobile Ads logger. */
public final class ji {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
