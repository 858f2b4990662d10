/*
 * Groups two single-method callbacks for item click and long click, each receiving the clicked
 * view and its position.
 */
package com.galnoto.shukran.modules.commons.base;

import android.view.View;

public class RecyclerViewListner {

    @FunctionalInterface
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @FunctionalInterface
    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position);
    }


}
