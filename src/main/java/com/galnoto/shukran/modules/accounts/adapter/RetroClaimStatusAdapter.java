/*
 * Shows a claim history list whose size and row contents come from a RetroClaimStatusContract
 * presenter. The adapter asks the presenter for the count and passes each holder, as a
 * ClaimStatusRowItemContract, to the presenter's bind method with its position. The holder turns
 * those calls into text, visibility and colour changes on one inflated claim-status layout.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.contract.ClaimStatusRowItemContract;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimStatusContract;

public class RetroClaimStatusAdapter extends RecyclerView.Adapter<RetroClaimStatusAdapter.ClaimStatusItemViewHolder> {

    private RetroClaimStatusContract.Presenter mPresenter;

    public RetroClaimStatusAdapter(final RetroClaimStatusContract.Presenter pPresenter) {
        mPresenter = pPresenter;
    }

    @Override
    public int getItemCount() {
        // Row count comes from the presenter's claim history size on each call.
        return mPresenter.getClaimHistoryCount();
    }

    @Override
    public void onBindViewHolder(final ClaimStatusItemViewHolder pClaimStatusItemViewHolder, int pI) {
        // The presenter fills the row; the adapter keeps no per-row data.
        mPresenter.bindStatusItemViewHolder(pClaimStatusItemViewHolder, pI);
    }

    @Override
    public ClaimStatusItemViewHolder onCreateViewHolder(final ViewGroup pViewGroup, int pI) {
        // Every view type gets the same layout, inflated against the parent but not attached,
        // since RecyclerView attaches it.
        return new ClaimStatusItemViewHolder(LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.item_claim_status,
                                                                                                                      pViewGroup,
                                                                                                                      false));
    }

    /**
     * Caches the five text views of one claim row and applies presenter values to them.
     */
    class ClaimStatusItemViewHolder extends RecyclerView.ViewHolder implements ClaimStatusRowItemContract {

        /**
         * Status keys matched exactly and case-sensitively in setStatusTextColor.
         */
        private static final String STATUS_FAILURE = "failure";
        private static final String STATUS_PENDING = "pending";
        private static final String STATUS_SUCCESS = "success";

        private TextView textClaimDate;
        private TextView textClaimStatus;
        private TextView textInvoiceDate;
        private TextView textInvoiceNumber;
        private TextView textErrorMessage;

        ClaimStatusItemViewHolder(final View pItemView) {
            super(pItemView);
            textClaimDate       = (TextView) pItemView.findViewById(R.id.claim_status_item_date);
            textClaimStatus     = (TextView)  pItemView.findViewById(R.id.claim_status_item_status);
            textInvoiceDate     = (TextView)  pItemView.findViewById(R.id.claim_status_item_invoice_date);
            textInvoiceNumber   = (TextView)  pItemView.findViewById(R.id.claim_status_item_invoice_number);
            textErrorMessage    = pItemView.findViewById(R.id.claim_status_item_error_message);
        }

        @Override
        public void setClaimDate(final String pText) {
            textClaimDate.setText(pText);
        }

        @Override
        public void setClaimStatus(final String pText) {
            textClaimStatus.setText(pText);
        }

        @Override
        public void setErrorMessage(final String pText) {
            // A null or empty message hides the view with GONE, so rows without errors take no
            // space for it; recycled rows are hidden again rather than showing an old message.
            if(pText != null && !pText.isEmpty()) {
                textErrorMessage.setVisibility(View.VISIBLE);
                textErrorMessage.setText(pText);
            } else {
                textErrorMessage.setVisibility(View.GONE);
            }
        }

        @Override
        public void setInvoiceDate(final String pText) {
            textInvoiceDate.setText(pText);
        }

        @Override
        public void setInvoiceNumber(final String pText) {
            textInvoiceNumber.setText(pText);
        }

        @Override
        public void setStatusTextColor(@NonNull String pStatus) {
            // Only the three known statuses change the colour. Any other string leaves the colour
            // from the previous bind, which a recycled holder may carry over. A null status throws
            // NullPointerException in the string switch.
            switch (pStatus) {
                case STATUS_SUCCESS:
                    textClaimStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.boring_green));
                    break;
                case STATUS_FAILURE:
                    textClaimStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.orange_red));
                    break;
                case STATUS_PENDING:
                    textClaimStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
                    break;
            }
        }

    }

}
