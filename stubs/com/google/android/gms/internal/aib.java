package com.google.android.gms.internal;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK: nothing runs behind it; it records the app id. */
public final class aib {
    public String appId;

    public static aib a(Context context, boolean remote, aig creator) {
        return creator.provider;
    }

    public void a() throws android.os.RemoteException {
    }

    public void a(String appId, com.google.android.gms.a.c callback) {
        this.appId = appId;
    }
}
