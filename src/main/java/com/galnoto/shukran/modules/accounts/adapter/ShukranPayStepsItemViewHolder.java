/*
 * View holder for a steps row that looks up a text view and an icon once at creation, so binding
 * code in this package sets them directly.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;

public class ShukranPayStepsItemViewHolder extends RecyclerView.ViewHolder {

    TextView tvDeleteNotes;
    ImageView ivStepsIcon;
    public ShukranPayStepsItemViewHolder(@NonNull View pItemView) {
        super(pItemView);
        // The field named tvDeleteNotes holds this row's textStepsTitle view.
        tvDeleteNotes = (TextView) pItemView.findViewById(R.id.textStepsTitle);
        ivStepsIcon = (ImageView) pItemView.findViewById(R.id.ivStepsIcon);
    }
}
