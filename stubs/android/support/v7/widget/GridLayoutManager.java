package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager: b_5 is the span count. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int b_5;

    public GridLayoutManager(Context context, int spanCount) {
        this.b_5 = spanCount;
    }
}
