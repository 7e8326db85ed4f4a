package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.r;
import android.widget.Toolbar;

/** Stand-in for the support library's AppCompatActivity, handing on to the framework's Activity. */
public class c extends Activity {
    /** The fragment controller, its host and its manager (d.a.f): this activity. */
    public final c d = this, a = this, f = this;

    public final r a() {
        return new r(getFragmentManager().beginTransaction());
    }

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
