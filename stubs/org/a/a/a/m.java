package org.a.a.a;

import android.app.Activity;

/** Stand-in for the Checkout library's Checkout. */
public final class m {
    public static a_2 a(Activity activity, f billing) {
        return new a_2(billing);
    }
}
