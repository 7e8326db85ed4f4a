package com.google.android.gms.internal;

import android.content.Context;

/** Stand-in for the Mobile Ads settings creator: makes the SDK from its provider. */
public final class aig {
    final aib provider;

    public aig(aib provider, Context context) {
        this.provider = provider;
    }
}
