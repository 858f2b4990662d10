/*
 * Draws a thin line under each attached child of a RecyclerView, inset by start and end padding
 * and mirrored for right-to-left layouts. An optional Condition decides per adapter position
 * whether to draw; without one, every child gets a line. No item offsets are added, so the lines
 * fall inside each row's bounds.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int paddingStart;
    private int paddingEnd;
    private Condition condition;

    public void setCondition(Condition mCondition) {
        this.condition = mCondition;
    }

    public interface Condition{
        boolean draw(RecyclerView recyclerView, int position);
    }

    public static class ConditionNoDividerLastItem implements Condition{
        public ConditionNoDividerLastItem() {
        }

        @Override
        public boolean draw(RecyclerView recyclerView, int position) {
            // Compares an adapter position with the attached child count, so when every item is
            // attached this skips exactly the last one.
            return recyclerView.getChildCount() - 1 != position;
        }
    }

    private final Rect mBounds = new Rect();
    private Paint paint;

    /**
     * The stroke width is never set, so Paint draws a one-pixel hairline.
     */
    public DividerItemDecoration(Context context, int paddingStart, int paddingEnd) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.black_15));
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingStart();
            right = parent.getWidth() - parent.getPaddingEnd();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // getChildAdapterPosition can return NO_POSITION (-1) for a child being removed, and
            // the condition receives that value unchanged.
            if (condition != null && !condition.draw(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The line sits one dp above the bottom of the decorated bounds, plus any translation
            // so it moves with item animations.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY()) - parent.getContext().getResources().getDimensionPixelSize(R.dimen._1dp);
            // In right-to-left layout the paddings swap sides, and the line's left end ignores the
            // parent's start padding.
            if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                canvas.drawLine(paddingEnd, bottom, right - paddingStart, bottom, paint);
            } else {
                canvas.drawLine(left + paddingStart, bottom, right - paddingEnd, bottom, paint);
            }
        }
        canvas.restore();
    }
}
