/*
 * Lists payment steps in a RecyclerView, each row showing a step's text and an icon that Glide
 * loads from the step's link. The list is kept by reference as passed, and the stored context is
 * the one Glide requests are made with.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.GlideApp;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.Step;

import java.util.List;

public class ShukranPayStepsAdapter extends RecyclerView.Adapter<ShukranPayStepsItemViewHolder> {

    /**
     * Glide requests made with this context follow its lifecycle; an application context ties them
     * to the app rather than to one screen.
     */
    private final Context applicationContext;
    List<Step> stepsList;

    public ShukranPayStepsAdapter(List<Step> stepsList, Context applicationContext) {
        this.stepsList = stepsList;
        this.applicationContext = applicationContext;
    }

    @NonNull
    @Override
    public ShukranPayStepsItemViewHolder onCreateViewHolder(@NonNull ViewGroup pViewGroup, int viewType) {
        View view = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.shukran_pay_steps_item, pViewGroup, false);
        return new ShukranPayStepsItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShukranPayStepsItemViewHolder pViewHolder, int adapter_pos) {
        // A holder with a known adapter position uses that position in place of the one passed in.
        if (pViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter_pos = pViewHolder.getAdapterPosition();
        }
        // The holder's tvDeleteNotes view holds the step's text in this layout.
        pViewHolder.tvDeleteNotes.setText(stepsList.get(adapter_pos).getText());
        // Loading into a recycled ImageView replaces any earlier request for that view, so a
        // reused row shows this step's icon and not the previous one.
        GlideApp.with(applicationContext)
                .load(stepsList.get(adapter_pos).getLink())
                .into(pViewHolder.ivStepsIcon);

    }

    @Override
    public int getItemCount() {
        return stepsList.size();
    }
}
