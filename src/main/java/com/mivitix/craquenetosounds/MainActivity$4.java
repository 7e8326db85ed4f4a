package com.mivitix.craquenetosounds;

final class MainActivity$4 extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    MainActivity$4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Uses the activity's interstitialAd, which must be assigned before this callback fires.
     */
    @Override
    public final void a() {
        if (this.activity.interstitialAd.a.a()) this.activity.interstitialAd.a();
    }
}
