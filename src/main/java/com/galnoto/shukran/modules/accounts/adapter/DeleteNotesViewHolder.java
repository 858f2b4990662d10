/*
 * View holder for a row that shows one text view, looked up once at creation.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;

public class DeleteNotesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so code in this package reads and sets it directly.
     */
    TextView tvDeleteNotes;

    public DeleteNotesViewHolder(@NonNull View pItemView) {
        super(pItemView);
        tvDeleteNotes = (TextView) pItemView.findViewById(R.id.tv_delete_notes);
    }
}
