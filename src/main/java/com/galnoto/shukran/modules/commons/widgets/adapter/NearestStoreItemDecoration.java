/*
 * Adds horizontal spacing of size pixels after each item in the reading direction. The first item
 * also gets twice that on its leading edge.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NearestStoreItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    public NearestStoreItemDecoration(int size) {
        this.size = size;
    }

    private boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so the additions below start from 0.
        super.getItemOffsets(outRect, view, parent, state);
        // Direction is read from the RecyclerView. With size 8 in LTR, the first item gets left 16
        // and right 8, and the others right 8; RTL mirrors this.
        if (isRtl(parent)) {
            outRect.left += size;
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.right += (size * 2);
        } else {
            outRect.right += size;
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.left += (size * 2);
        }
    }
}
