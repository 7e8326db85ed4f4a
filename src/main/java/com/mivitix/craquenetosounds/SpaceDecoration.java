/*
 * Gives every tile a 4dp margin on each side, so neighbouring tiles sit 8dp apart; the pixel size
 * is computed once and truncated, e.g. 4 × 2.625 = 10.5 gives 10.
 */
package com.mivitix.craquenetosounds;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Puts 4dp of space around each tile. */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceDecoration(Context context) {
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
