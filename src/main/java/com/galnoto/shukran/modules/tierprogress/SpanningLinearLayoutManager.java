/*
 * Gives every item an equal share of the RecyclerView's inner width (horizontal) or height
 * (vertical) whenever layout params are created, so the items together fill the list. Scrolling is
 * turned off in both directions, because the items always fit.
 */
package com.galnoto.shukran.modules.tierprogress;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that sizes its items so that all of them together span the RecyclerView
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, android.util.AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(context, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return spanLayoutSize(super.generateLayoutParams(layoutParams));
    }

    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
        // With no items, the size is left as it is, which avoids a division by zero.
        if (getItemCount() > 0) {
            if (getOrientation() == HORIZONTAL) {
                // For example, a width of 1000 with padding of 20 on each side leaves 960. With 4
                // items, each item is 240 wide. With 7 items, 960/7 = 137.14, which rounds to 137.
                layoutParams.width = (int) Math.round(getHorizontalSpace() / (double) getItemCount());
            } else if (getOrientation() == VERTICAL) {
                layoutParams.height = (int) Math.round(getVerticalSpace() / (double) getItemCount());
            }
        }
        return layoutParams;
    }

    /**
     * The items are sized to fit the list, so there is nothing to scroll to.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * The space inside the padding. It is 0 until the RecyclerView has been measured.
     */
    private int getHorizontalSpace() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }
}
