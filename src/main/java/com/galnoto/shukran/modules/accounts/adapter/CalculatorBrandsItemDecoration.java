/*
 * Sets grid spacing for a RecyclerView that uses a GridLayoutManager. Each cell gets half of the
 * padding on its sides, so two neighbouring cells together leave one full padding between them.
 * Inner cell edges get that half, the outer edges of the grid's first and last columns get none,
 * and every cell gets it on top and bottom.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CalculatorBrandsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Full gap between neighbouring cells, in pixels; each cell side receives half of it.
     */
    int padding;

    public CalculatorBrandsItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both casts assume a GridLayoutManager with grid layout params; any other layout manager
        // throws ClassCastException here.
        GridLayoutManager glm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = glm.getSpanCount();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();
        // Integer division, so an odd padding loses one pixel: 15 gives an offset of 7.
        int offset = padding / 2;

        // Column 0 keeps a zero left offset, so the grid's left edge stays flush; with padding 16
        // and 3 spans, columns 1 and 2 get left 8.
        if (spanIndex != 0) {
            outRect.left = offset;
        }

        // A cell is in the last column when its span index plus span size equals the span count.
        // For example, index 2 with size 1 in 3 spans gives 3, so right stays 0; a cell spanning
        // all 3 columns gets neither side.
        if (spanIndex + spanSize != spanCount) {
            outRect.right = offset;
        }

        outRect.top = offset;
        outRect.bottom = offset;

    }
}
