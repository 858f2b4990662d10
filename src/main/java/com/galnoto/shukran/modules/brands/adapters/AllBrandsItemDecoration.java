/*
 * Adds grid spacing through GridItemOffsetDecoration and draws thin lines above full-width rows.
 * getItemOffsets doubles the top gap for an item whose span size equals the span count, and onDraw
 * strokes a line in that gap. Both methods cast the layout manager, so the list must use a
 * GridLayoutManager.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.GridItemOffsetDecoration;
import com.galnoto.shukran.R;

public class AllBrandsItemDecoration extends GridItemOffsetDecoration {

    private final Rect mBounds = new Rect();
    private Paint paint;

    public AllBrandsItemDecoration(int spacing, Context context) {
        super(spacing);
        // A single stroke paint, black_15 in colour and half a dp wide, is built once and reused
        // for every line drawn.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.black_15));
        Resources res = context.getResources();
        float px = res.getDimensionPixelSize(R.dimen._half_dp);
        paint.setStrokeWidth(px);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The parent's spacing fills outRect first and only the top is then overridden, so a
        // full-width row gets twice the base top offset: 16 px when offset.top is 8.
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager gridLayoutManager = ((GridLayoutManager) parent.getLayoutManager());
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = gridLayoutManager.getSpanCount();
        if (layoutParams.getSpanSize() == spanCount) {
            outRect.top = offset.top * 2;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        canvas.save();
        int left;
        int right;
        // With clipToPadding, lines are clipped to the padded area and measured from its edges;
        // otherwise they run across the whole width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingStart();
            right = parent.getWidth() - parent.getPaddingEnd();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Both checks use the child index among attached views, not the adapter position, so the
        // first and last rows on screen are skipped as they scroll.
        int mLastItemPosition = parent.getChildCount() - 1;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            int position = i;
            if (position != mLastItemPosition && position != 0 && layoutParams.getSpanSize() == spanCount) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The line sits offset.bottom below the row's decorated top, raised by one dp and
                // shifted by any translation so it follows running animations.
                final int bottom = mBounds.top + Math.round(child.getTranslationY()) + offset.bottom - parent.getContext().getResources().getDimensionPixelSize(R.dimen._1dp);
                // Layout direction 1 is right-to-left. There the line starts at offset.left alone,
                // without the padding start.
                if (parent.getLayoutDirection() == 1) {
                    canvas.drawLine(offset.left, bottom, right - offset.right, bottom, paint);
                } else {
                    canvas.drawLine(left + offset.left, bottom, right - offset.right, bottom, paint);
                }
            }
        }
        canvas.restore();
    }
}
