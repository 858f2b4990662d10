/*
 * Adds horizontal spacing to carousel items. The first item gets size on its leading edge, and
 * every other item gets size / 2. The last item also gets size on its trailing edge. Leading means
 * right when the parent lays out right-to-left.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    public PaddingItemDecoration(int size) {
        this.size = size;
    }

    private boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Example with size 20 and three items in LTR: the left offsets are 20, 10 and 10, and the
        // last item also gets right 20. A single item gets 20 on both sides. Odd sizes round down,
        // so 15 gives 7.
        int halfSize = (pos != 0) ? size / 2 : size;
        if (isRtl(parent)) {
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.left += this.size;
            }
            if (pos == 0) {
                outRect.right += this.size;
            } else {
                outRect.right += halfSize;
            }
        } else {
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.right += this.size;
            }
            if (pos == 0) {
                outRect.left += this.size;
            } else {
                outRect.left += halfSize;
            }
        }
    }
}
