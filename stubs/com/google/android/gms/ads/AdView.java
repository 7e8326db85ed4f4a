package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the Mobile Ads banner: a loaded request shows a plain labelled placeholder. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Anúncio");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFB3E5FC);
        label.setPadding(16, 16, 16, 16);
        addView(label);
    }
}
