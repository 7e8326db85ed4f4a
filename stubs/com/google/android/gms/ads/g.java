package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the Mobile Ads InterstitialAd: loads at once (a.a() tells); shows a plain placeholder. */
public class g {
    public final b a = new b();
    private final Context context;
    private a_2 listener;

    public g(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads at once and calls the listener synchronously; the real interstitial loads
     * asynchronously.
     */
    public void a(c_2 request) {
        a.loaded = true;
        listener.a();
    }

    public void a() {
        new AlertDialog.Builder(context).setMessage("Anúncio intersticial").show();
    }

    public static final class b {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
