/*
 * After each scroll event of a RecyclerView, reports the range of item positions that are fully on
 * screen. The range goes to the OnUserScrolledItem listener supplied at construction, so callers
 * can track which items were seen.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ImpressionsObserver extends RecyclerView.OnScrollListener {


    private OnUserScrolledItem listener;

    public ImpressionsObserver(OnUserScrolledItem onUserScrolledItem){
        listener = onUserScrolledItem;
    }

    public interface OnUserScrolledItem{
        void onUserScrolled(int firstPosition, int lastPosition);
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast needs a LinearLayoutManager or a subclass of it. Both positions are
        // RecyclerView.NO_POSITION (-1) when no item is completely visible, for example when one
        // tall item is only partly on screen.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPos = manager.findFirstCompletelyVisibleItemPosition();
        int lastPos = manager.findLastCompletelyVisibleItemPosition();
        Log.i("CarouselView", "CarouselView onScrolled first position " + firstPos + "last position " + lastPos);
        listener.onUserScrolled(firstPos,lastPos);

    }


}
