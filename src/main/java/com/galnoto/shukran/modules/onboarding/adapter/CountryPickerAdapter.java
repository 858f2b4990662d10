/*
 * Shows the country dial-code list without holding any data of its own. getItemCount and every
 * bind are forwarded to the picker presenter, which writes each row's values through the RowItems
 * setters of CountryViewHolder. The holder keeps those values as well as displaying them. A click
 * therefore hands the optional listener the holder itself, from which it can read the row's code,
 * flag, name and selection.
 */
package com.galnoto.shukran.modules.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.onboarding.contracts.CountryCodePickerContract;

/**
 * List of the country dial codes of the country code picker; the presenter binds every row.
 */
public class CountryPickerAdapter extends RecyclerView.Adapter<CountryPickerAdapter.CountryViewHolder> {

    private final CountryCodePickerContract.Presenter presenter;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public CountryPickerAdapter(CountryCodePickerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_code_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // The presenter fills this row through the holder's setters for the given position.
        presenter.bindViews(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so a row moved since
            // binding reports its current index; NO_POSITION, for example during removal, is
            // ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsCount();
    }

    public interface OnItemClickListener {
        void onItemClick(CountryCodePickerContract.RowItems data, int position);
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder implements CountryCodePickerContract.RowItems {

        private final ImageView imageFlag;
        private final TextView textName;
        private final TextView textCode;
        private final ImageView imageSelected;
        /**
         * These fields cache what the presenter last bound, so the getters return it when the
         * holder is passed to a click listener.
         */
        private String countryCode;
        private String countryFlag;
        private boolean countrySelected;
        /**
         * Starts empty so the non-null getter holds before the first bind.
         */
        private String countryName = "";

        CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageFlag = itemView.findViewById(R.id.image_country_flag);
            textName = itemView.findViewById(R.id.text_country_name);
            textCode = itemView.findViewById(R.id.text_country_code);
            imageSelected = itemView.findViewById(R.id.image_country_selected);
        }

        @Override
        public String getCountryCode() {
            return countryCode;
        }

        @Override
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            textCode.setText(countryCode);
        }

        @Override
        public String getCountryFlag() {
            return countryFlag;
        }

        @Override
        public void setCountryFlag(String countryFlag) {
            this.countryFlag = countryFlag;
            // The string is Glide's image source; loading into the same view replaces the image a
            // recycled row showed before.
            Glide.with(imageFlag).load(countryFlag).into(imageFlag);
        }

        @Override
        public boolean getCountrySelected() {
            return countrySelected;
        }

        @Override
        public void setCountrySelected(boolean countrySelected) {
            this.countrySelected = countrySelected;
            // INVISIBLE, not GONE, keeps the tick's space so names and codes stay aligned across
            // selected and unselected rows.
            imageSelected.setVisibility(countrySelected ? View.VISIBLE : View.INVISIBLE);
        }

        @NonNull
        @Override
        public String getCountryName() {
            return countryName;
        }

        @Override
        public void setCountryName(@NonNull String countryName) {
            this.countryName = countryName;
            textName.setText(countryName);
        }
    }
}
