/*
 * Backs a RecyclerView that mixes terms-and-conditions title rows with FAQ/terms rows; the
 * presenter owns the data and both decides each row's type and fills it. The view type is a layout
 * resource id, so onCreateViewHolder inflates it directly, and onBindViewHolder casts the holder
 * to that row's contract interface before passing it to the presenter. Any type other than the two
 * known layouts makes view creation throw.
 */
package com.galnoto.shukran.modules.offers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.offers.contracts.FAQTMRowContract;
import com.galnoto.shukran.modules.offers.contracts.FAQTandMContract;
import com.galnoto.shukran.modules.offers.contracts.TermsAndCondHeaderTitleContract;

public class FAQTandMAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Single source of row count, row types and row content; the adapter holds no list of its own.
     */
    private final FAQTandMContract.Presenter mContract;

    public FAQTandMAdapter(FAQTandMContract.Presenter contract) {
        mContract = contract;
    }

    @Override
    public int getItemCount() {
        return mContract.getDataSize();
    }

    /**
     * The presenter must return one of the two layout ids handled below, because the value is
     * inflated as a layout in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return mContract.getItemViewType(position);
    }

    /**
     * The base class binds first, then the holder's own view type picks which presenter bind
     * method gets it; a type matching neither layout is left unbound here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        if (viewType == R.layout.item_terms_and_cond_title) {
            mContract.onBindTermsTitle(((TermsAndCondHeaderTitleContract) holder), position);
        } else if (viewType == R.layout.item_faq_tm) {

            mContract.onBindFAQTMRow((FAQTMRowContract) holder, position);
        }
    }

    /**
     * Each holder class matches one layout, so the cast in onBindViewHolder holds for every holder
     * built here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == R.layout.item_terms_and_cond_title) {
            return new TermsTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else if (viewType == R.layout.item_faq_tm) {
            return new FAQTandMViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else {
            throw new IllegalArgumentException("Unknown view type");
        }
    }

    /**
     * Row holder that the presenter fills through the FAQTMRowContract setters.
     */
    class FAQTandMViewHolder extends RecyclerView.ViewHolder implements FAQTMRowContract {

        private TypefacedTextView titleTextView;
        private TypefacedTextView subtitleTextView;
        private View separator;

        FAQTandMViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.tv_title);
            subtitleTextView = view.findViewById(R.id.tv_sub_title);
            separator = view.findViewById(R.id.v_seperator);
        }

        @Override
        public void setItemSubtitle(String text) {
            subtitleTextView.setText(text);
        }

        /**
         * Showing the title also shows the separator, so a row whose title is never set keeps
         * whatever visibility the layout gives both views.
         */
        @Override
        public void setItemTitle(String text) {
            titleTextView.setText(text);
            separator.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Header holder whose only text is set through setTitle.
     */
    class TermsTitleViewHolder extends RecyclerView.ViewHolder implements TermsAndCondHeaderTitleContract {

        private TextView textTitle;


        public TermsTitleViewHolder(View view) {
            super(view);
            textTitle = view.findViewById(R.id.textViewTitle);

        }

        @Override
        public void setTitle(String strTitle) {
            textTitle.setText(strTitle);
        }
    }
}
