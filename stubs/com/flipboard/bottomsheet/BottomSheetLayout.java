package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for BottomSheetLayout: a(view) shows a sheet at the bottom, b() tells if one shows, a(runnable) dismisses it. */
public class BottomSheetLayout extends FrameLayout {
    private View sheet;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(View view) {
        a((Runnable) null);
        sheet = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean b() {
        return sheet != null;
    }

    public void a(Runnable runnable) {
        removeView(sheet);
        sheet = null;
        if (runnable != null) runnable.run();
    }
}
