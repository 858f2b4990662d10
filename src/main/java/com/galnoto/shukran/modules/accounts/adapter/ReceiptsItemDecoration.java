/*
 * Draws dividers and sets vertical spacing for a receipts list whose adapter returns layout
 * resource ids as view types. getItemOffsets reserves a strip under each transaction row as tall
 * as the theme's listDivider drawable. It gives other rows 8dp of spacing. drawVertical then
 * paints that drawable in the strip, but only between two consecutive transaction rows. Only
 * vertical orientation is accepted, and nothing is drawn or reserved when the theme has no
 * divider.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.ResourceUtils;

public class ReceiptsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read from the context's theme in the constructor to get the platform list divider drawable.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    private static final int VERTICAL = 1;

    private Drawable mDivider;

    private int mOrientation;

    /**
     * Reused for each child's decorated bounds, so drawing makes no new Rect per frame.
     */
    private final Rect mBounds = new Rect();

    /**
     * Pixel insets applied to divider ends only when the list clips to its padding; set through
     * the public constructor in dp.
     */
    private int startInset = 0;

    private int endInset = 0;

    private ReceiptsItemDecoration(Context pContext, int pOrientation) {
        // The TypedArray must be recycled after the drawable is read, as done below.
        final TypedArray a = pContext.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(getClass().getCanonicalName(), "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        setOrientation(pOrientation);
    }

    /**
     * Sets the orientation for this divider. Only {@link #VERTICAL} is supported.
     *
     * @param pOrientation {@link #VERTICAL}
     */
    public void setOrientation(int pOrientation) {
        if (pOrientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be VERTICAL");
        }
        mOrientation = pOrientation;
    }

    @Override
    public void onDraw(Canvas pCanvas, RecyclerView pParent, RecyclerView.State pState) {
        super.onDraw(pCanvas, pParent, pState);
        // With no layout manager or no divider drawable there are no offsets to paint into, so
        // drawing is skipped.
        if (pParent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(pCanvas, pParent);
        }
    }

    private void drawVertical(Canvas pCanvas, RecyclerView pParent) {
        final int left;
        final int right;

        final int childCount = pParent.getChildCount();
        if (childCount == 0) {
            return;
        }
        pCanvas.save();
        // When clipping to padding, dividers run between the padded and inset edges and the canvas
        // is clipped to the padded area. Otherwise they span the full width and no clip is set.
        // save and restore keep that clip from reaching later drawing.
        if (pParent.getClipToPadding()) {
            left = pParent.getPaddingStart() + startInset;
            right = pParent.getWidth() - pParent.getPaddingEnd() - endInset;
            pCanvas.clipRect(
                    left, pParent.getPaddingTop(), right,
                    pParent.getHeight() - pParent.getPaddingBottom());
        } else {
            left = 0;
            right = pParent.getWidth();
        }

        for (int i = 0; i < childCount; i++) {
            final View child = pParent.getChildAt(i);

            int position        = pParent.getChildAdapterPosition(child);

            // Children being removed by an animation have no adapter position and get no divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int childPosition   = pParent.getAdapter().getItemViewType(position);
            // The last adapter item has no successor, so it never gets a divider.
            if (position + 1 < pParent.getAdapter().getItemCount()) {

                int nextPosition    = pParent.getAdapter().getItemViewType(pParent.getChildAdapterPosition(child) + 1);
                // Both this row and the next must be transaction rows; a divider before or after a
                // header-type row is skipped.
                if (nextPosition == R.layout.item_receipts_transactions && childPosition == R.layout.item_receipts_transactions) {
                    pParent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Decorated bounds include the bottom offset reserved in getItemOffsets, so
                    // the divider fills that strip. For example, with a bottom of 300, height 2
                    // and no translation, it covers 298 to 300. Adding translationY makes it
                    // follow a row during animation.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(pCanvas);
                }

            }
        }
        pCanvas.restore();
    }

    @Override
    public void getItemOffsets(Rect pRect, View pView, RecyclerView pParent, RecyclerView.State pState) {
        super.getItemOffsets(pRect, pView, pParent, pState);

        if (mDivider == null) {
            // With no drawable, all offsets are cleared so rows sit flush.
            pRect.set(0, 0, 0, 0);
            return;
        }

        int position     = pParent.getChildAdapterPosition(pView);

        int childPosition   = pParent.getAdapter().getItemViewType(position);

        if (childPosition == R.layout.item_receipts_transactions) {
            if (mOrientation == VERTICAL) {
               // Every transaction row reserves the divider height at the bottom, including ones
               // that get no divider drawn.
               pRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else {
            if (mOrientation == VERTICAL) {
                // The first row gets no top spacing, so the list starts flush. Later
                // non-transaction rows get 8dp above and below, so two in a row are 16dp apart.
                if (position == 0) {
                    pRect.set(0, 0, 0, ResourceUtils.dpToPx(8.0F));
                } else {
                    pRect.set(0, ResourceUtils.dpToPx(8.0F), 0, ResourceUtils.dpToPx(8.0F));
                }
            }
        }


    }

    /**
     * Public entry point; insets are given in dp and converted to pixels after the base setup.
     */
    public ReceiptsItemDecoration(Context pContext, int pOrientation, int pStartInset, int pEndInset) {
        this(pContext, pOrientation);
        startInset = ResourceUtils.dpToPx(pStartInset);
        endInset = ResourceUtils.dpToPx(pEndInset);
    }
}
