package com.google.android.gms.internal;

import android.content.Context;

/** Stand-in for the Mobile Ads start-up callback, handed to the SDK wrapped. */
public final class akj {
    public akj(aki settingManager, Context context) {
    }
}
