package org.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Checkout library's Billing: no store is behind it; only a test may mark a product purchased. */
public final class f {
    final Set<String> purchased = new HashSet<>();

    public f(Context context, c configuration) {
    }

    public void markPurchasedForTest(String sku) {
        purchased.add(sku);
    }

    public interface c {
        String a();
    }
}
