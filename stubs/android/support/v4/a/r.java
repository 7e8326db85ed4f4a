package android.support.v4.a;

import android.app.FragmentTransaction;

/** Stand-in for the support library's FragmentTransaction, handing on to the framework's. */
public final class r {
    private final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public r a(g fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
