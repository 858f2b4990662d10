/*
 * A SnapHelper for horizontal LinearLayoutManager lists that snaps so a block starts at the list's
 * start edge. A block is as many items as fit in the inner width, measured from the first child.
 * findSnapView picks the block start when scrolling settles. findTargetSnapPosition picks the
 * target of a fling, up to maxFlingBlocks blocks away. The scroller from createScroller then moves
 * by the distance calculateDistanceToFinalSnap gives. RTL layouts mirror the direction and the
 * distance.
 */
package com.galnoto.shukran.modules.widgets;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a horizontal carousel to the start of a block of items (the items that fit on the screen
 * at once); a fling moves at most maxFlingBlocks blocks
 */
public class SnapToBlock extends SnapHelper {
    /**
     * createScroller turns this into milliseconds per pixel. At 480 dpi that is 100/480, about
     * 0.21 ms per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    private final int maxFlingBlocks;
    private RecyclerView recyclerView;

    public SnapToBlock(int maxFlingBlocks) {
        // Values below 1 become 1, so a forward fling always moves at least one block.
        this.maxFlingBlocks = Math.max(1, maxFlingBlocks);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept before the super call so that createScroller can take a Context from it. Passing
        // null detaches and clears it.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    private boolean isRtl(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Distance from the item's start edge to the start edge of the list
     */
    private int distanceToStart(RecyclerView.LayoutManager layoutManager, View view) {
        // In RTL the start edge is on the right, so the distance is measured from the inner right
        // edge to the item's right edge.
        if (isRtl(layoutManager)) {
            int listEnd = layoutManager.getWidth() - layoutManager.getPaddingRight();
            return listEnd - layoutManager.getDecoratedRight(view);
        }
        return layoutManager.getDecoratedLeft(view) - layoutManager.getPaddingLeft();
    }

    private int getItemWidth(RecyclerView.LayoutManager layoutManager) {
        // The first laid-out child stands for every item, so blocks are exact only when all items
        // have the same width. Returns 0 when nothing is laid out.
        View child = layoutManager.getChildAt(0);
        return child == null ? 0 : layoutManager.getDecoratedMeasuredWidth(child);
    }

    /**
     * Number of items that fit in the list at once
     */
    private int getBlockSize(RecyclerView.LayoutManager layoutManager) {
        int itemWidth = getItemWidth(layoutManager);
        if (itemWidth == 0) {
            return 1;
        }
        int listWidth = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
        // For example, a width of 1000 with padding of 20 on each side leaves 960. With items 300
        // wide, 3 whole items fit. Items wider than the list still give 1.
        return Math.max(1, listWidth / itemWidth);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            int distance = distanceToStart(layoutManager, targetView);
            // In RTL a positive distance means the item lies to the left of the start edge, so the
            // scroll goes the other way.
            out[0] = isRtl(layoutManager) ? -distance : distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers and vertical lists get no snap.
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the last item is fully visible, no view is returned, so the list is not pulled back
        // from its end.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            // the end of the list is reached: stay there
            return null;
        }
        int blockSize = getBlockSize(layoutManager);
        // Rounds down to the block boundary. With a block size of 3, first position 7 gives block
        // start 6.
        int blockStart = firstPosition - firstPosition % blockSize;
        View first = layoutManager.findViewByPosition(firstPosition);
        // snap forwards when more than half of the first item is scrolled away
        if (first != null && -distanceToStart(layoutManager, first) > getItemWidth(layoutManager) / 2
                && firstPosition + 1 >= blockStart + blockSize) {
            blockStart += blockSize;
        }
        View snapView = layoutManager.findViewByPosition(blockStart);
        // When the block start is not laid out, the snap falls back to the first visible item.
        return snapView != null ? snapView : first;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return RecyclerView.NO_POSITION;
        }
        int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int blockSize = getBlockSize(layoutManager);
        int blockStart = firstPosition - firstPosition % blockSize;
        // In RTL, a negative velocity moves towards later items.
        boolean forward = isRtl(layoutManager) ? velocityX < 0 : velocityX > 0;
        // With a block size of 3, block start 6 and maxFlingBlocks 2, a forward fling targets 12
        // and a backward fling targets 3. With maxFlingBlocks 1, a backward fling only returns to
        // 6.
        int target = forward ? blockStart + blockSize * maxFlingBlocks : blockStart - blockSize * (maxFlingBlocks - 1);
        // Keeps the target inside 0 to itemCount - 1.
        return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Returns null when not attached, so no snap scroll is made.
        if (recyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Reuses the snap distance, so the scroll ends with the target item at the start
                // edge.
                int[] distances = calculateDistanceToFinalSnap(layoutManager, targetView);
                int dx = distances == null ? 0 : distances[0];
                int time = calculateTimeForDeceleration(Math.abs(dx));
                // A zero distance gives a time of 0. The action is then left unset and nothing
                // moves.
                if (time > 0) {
                    action.update(dx, 0, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }
}
