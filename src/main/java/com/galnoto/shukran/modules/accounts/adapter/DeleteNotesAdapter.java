/*
 * Shows each DeleteInfo description as a bulleted row in a RecyclerView, inflating
 * delete_notes_item for every row whatever the view type. The list is kept by reference as passed,
 * so later changes to it appear only after the owner notifies the adapter.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteInfo;

import java.util.List;

public class DeleteNotesAdapter extends RecyclerView.Adapter<DeleteNotesViewHolder> {

    List<DeleteInfo> deleteInfoList;

    public DeleteNotesAdapter(List<DeleteInfo> deleteInfoList, Context applicationContext) {
        this.deleteInfoList = deleteInfoList;
    }

    @NonNull
    @Override
    public DeleteNotesViewHolder onCreateViewHolder(@NonNull ViewGroup pViewGroup, int viewType) {
        View view = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.delete_notes_item, pViewGroup, false);
        return new DeleteNotesViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteNotesViewHolder pViewHolder, int adapter_pos) {
        // A holder with a known adapter position uses that position in place of the one passed in;
        // otherwise the passed position is used as is.
        if (pViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter_pos = pViewHolder.getAdapterPosition();
        }
        // Each row reads as a bullet, two spaces, then the description; a null description prints
        // as "null" through string concatenation.
        pViewHolder.tvDeleteNotes.setText("•  "+deleteInfoList.get(adapter_pos).getDesc());
    }

    @Override
    public int getItemCount() {
        return deleteInfoList.size();
    }
}
