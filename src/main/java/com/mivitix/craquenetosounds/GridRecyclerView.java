/*
 * Gives a RecyclerView with a GridLayoutManager the row and column data that
 * GridLayoutAnimationController needs, so grid layout animations can stagger children by cell. Any
 * other layout manager, or no adapter, gets the default parameters.
 */
package com.mivitix.craquenetosounds;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager layoutManager = this.getLayoutManager();
        if(this.getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            // Reuses the parameters object already stored on the child's layout params and creates
            // one only on first use. An existing object of another type would throw
            // ClassCastException here.
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters)params.layoutAnimationParameters;
            if(animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;
            int columns = ((GridLayoutManager)layoutManager).getSpanCount();
            animationParams.columnsCount = columns;
            // A partial row counts. A column count of 0 would throw ArithmeticException.
            animationParams.rowsCount = (count + columns - 1) / columns;
            // Positions are counted back from the last cell of the rows: with 10 items in 3
            // columns, index 9 maps to column 0, row 3.
            int invertedIndex = animationParams.rowsCount * columns - 1 - index;
            // Counting back gives the same cell as plain row-major order, index % columns and
            // index / columns. For example, index 8 of 10 items in 3 columns gives inverted 3,
            // column 2, row 2.
            animationParams.column = columns - 1 - invertedIndex % columns;
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }

    }
}
