/*
 * Buys the in-app product "no_ads" with one button and reports the outcome in a status line. Each
 * click passes this activity as the purchase callback, and the products handed back to a(w.c)
 * decide whether the status reads ads removed or purchase failed.
 */
package com.mivitix.craquenetosounds;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.a.a.a.m;
import org.a.a.a.w;

/** Removes the ads: buys the inapp product "no_ads" through the shared billingHelper. */
public class SettingsActivity extends AppCompatActivity implements w.a_2, View.OnClickListener {
    private final org.a.a.a.a_2 checkout = m.a(this, Application.getInstance().billingHelper);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        checkout.b();
        findViewById(R.id.remove_ads).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        checkout.d();
        super.onDestroy();
    }

    @Override
    public void onClick(View removeAds) {
        checkout.a("inapp", "no_ads", this);
    }

    @Override
    public void a(w.c products) {
        // True only when the "inapp" product type holds the sku "no_ads"; any other outcome shows
        // the failure text.
        boolean removed = products.a("inapp").a("no_ads");
        ((TextView) findViewById(R.id.status)).setText(removed ? R.string.ads_removed : R.string.purchase_failed);
    }
}
