package org.a.a.a;

/** Stand-in for the Checkout library's Inventory: its products are the billing's. */
public final class w {
    private final f billing;

    w(f billing) {
        this.billing = billing;
    }

    public void a(d request, a_2 callback) {
        callback.a(new c());
    }

    public interface a_2 {
        void a(c products);
    }

    public static final class d {
        public d a() {
            return this;
        }

        public d a(String product, String sku) {
            return this;
        }
    }

    public final class c {
        public b a(String product) {
            return new b("inapp".equals(product));
        }
    }

    /** A product: b tells whether it is supported. */
    public final class b {
        public final boolean b;

        b(boolean supported) {
            this.b = supported;
        }

        public boolean a(String sku) {
            return b && billing.purchased.contains(sku);
        }
    }
}
