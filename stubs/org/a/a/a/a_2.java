package org.a.a.a;

/** Stand-in for the Checkout library's ActivityCheckout. */
public final class a_2 {
    private final f billing;

    a_2(f billing) {
        this.billing = billing;
    }

    public void b() {
    }

    public void d() {
    }

    public w c() {
        return new w(billing);
    }

    /** The purchase flow: refused, it reports the products unchanged. */
    public void a(String product, String sku, w.a_2 callback) {
        c().a(new w.d(), callback);
    }
}
