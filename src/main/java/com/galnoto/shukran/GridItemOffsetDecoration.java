/*
 * Computes the padding around each item in a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets reads the span count and the item's span index and size, passes horizontal sides
 * to handleLTR or handleRTL by layout direction, then copies top and bottom straight from the
 * Offset.
 */
package com.galnoto.shukran;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for grid items: edges next to the first or last span get the full horizontal
 * offset, inner edges get half of it, mirrored for right-to-left layouts.
 */
public class GridItemOffsetDecoration extends RecyclerView.ItemDecoration {

    protected Offset offset;
    /**
     * Refreshed from the layout manager on every getItemOffsets call.
     */
    protected int spanCount;

    public GridItemOffsetDecoration(int spaces) {
        offset = new Offset();
        offset.left = spaces;
        offset.right = spaces;
        // With spaces 10, adjacent rows meet with 5 + 5 = 10; an odd value truncates, so 9 gives 4
        // and 4.
        offset.bottom =  offset.top = spaces / 2;
    }

    public GridItemOffsetDecoration(Offset offset) {
        // Kept by reference, so later changes to the passed object change the spacing.
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View
            view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both casts throw ClassCastException if another layout manager or params type is used.
        final GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        final GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        spanCount = layoutManager.getSpanCount();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();
        if(parent.getLayoutDirection()== View.LAYOUT_DIRECTION_LTR)
            handleLTR(outRect, spanCount, spanIndex, spanSize);
        else
            handleRTL(outRect, spanCount, spanIndex, spanSize);
        outRect.top = offset.top;
        outRect.bottom = offset.bottom;
    }

    public void handleLTR(Rect outRect, int spanCount, int spanIndex, int spanSize) {
        if (spanIndex == 0)
            outRect.left = offset.left;
        else
            outRect.left = offset.left / 2;
        // An item reaching the last span, e.g. index 1 and size 2 of 3, gets the full right
        // offset.
        if (spanIndex + spanSize == spanCount)
            outRect.right = offset.right;
        else
            outRect.right = offset.right / 2;
    }

    public void handleRTL(Rect outRect, int spanCount, int spanIndex, int spanSize) {
        // Here the left edge holds the last span, so the checks from handleLTR swap sides.
        if (spanIndex + spanSize != spanCount)
            outRect.left = offset.left / 2;
        else
            outRect.left = offset.left;
        if (spanIndex != 0)
            outRect.right = offset.right / 2;
        else
            outRect.right = offset.right;
    }

    public static class Offset {
        public int left;
        public int right;
        public int top;
        public int bottom;
    }
}
