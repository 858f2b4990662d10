/*
 * Item decoration for the home icons list that spaces every item with a fixed 35-pixel inset on
 * the left and right and a caller-supplied bottom padding. onDraw picks a vertical or horizontal
 * pass from the orientation set in the constructor. Each pass clips the canvas inset by a 28dp
 * dimension when the RecyclerView clips to padding, then walks the children to read their
 * decorated bounds. The horizontal pass skips the edge item that depends on layout direction.
 */
package com.galnoto.shukran.modules.home.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

public class HomeIconsComponentItemDecorator extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    private final Rect mBounds = new Rect();
    /**
     * Extra inset in pixels, read from the _28dp dimension and truncated to int, added on top of
     * the parent's padding when clipping.
     */
    private int dividerPadding;
    /**
     * Bottom offset applied to every item in getItemOffsets.
     */
    private int mPadding;

    private Context mContext;

    private int mOrientation;

    /**
     * Orientation is validated through setOrientation, so an invalid value throws
     * IllegalArgumentException during construction.
     */
    public HomeIconsComponentItemDecorator(Context context, int orientation, int padding) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.mPadding = padding;
        dividerPadding = (int) context.getResources().getDimension(R.dimen._28dp);
        mContext = context;
        a.recycle();
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to measure, so nothing is done.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        // When clipping to padding, the clip is narrowed on both sides: with width 1080, left and
        // right padding 16 and dividerPadding 28, left is 44 and right is 1080 - 44 = 1036. When
        // not clipping, the full width 0..1080 is used.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + dividerPadding;
            right = parent.getWidth() - (parent.getPaddingRight() + dividerPadding);
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The last child is excluded, so only gaps between items are considered.
            if (i != childCount - 1) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adds the child's vertical translation so the edge follows items that are being
                // animated.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            }
        }
        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;
        // Same inset rule as the vertical pass, applied to top and bottom instead of left and
        // right.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop() + dividerPadding;
            bottom = parent.getHeight() - (parent.getPaddingBottom() + dividerPadding);
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Skip the leading item in RTL and the trailing item in LTR
            if (mContext != null && (LocaleHelper.isRtl(mContext) && i == 0 || !LocaleHelper.isRtl(mContext) && i == childCount - 1)) {
                continue;
            }
            final View child = parent.getChildAt(i);
            // Bounds are read through the layout manager; if it is null, mBounds keeps whatever
            // the previous child left in it.
            if (parent.getLayoutManager() != null) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            }
            final int right = mBounds.right + Math.round(child.getTranslationX());
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Values are raw pixels, not dp, and are the same for every item and for both
        // orientations.
        outRect.right = 35;
        outRect.left = 35;
        outRect.bottom = mPadding;
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; anything else throws before
        // mOrientation changes.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }
}
