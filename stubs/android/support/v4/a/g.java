package android.support.v4.a;

import android.os.Bundle;

/** Stand-in for the support library's DialogFragment, handing on to the framework's. */
public class g extends android.app.DialogFragment {
    /** Cancelable (h) and shown as a dialog (i). */
    public boolean h = true, i = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(h);
        setShowsDialog(i);
    }
}
