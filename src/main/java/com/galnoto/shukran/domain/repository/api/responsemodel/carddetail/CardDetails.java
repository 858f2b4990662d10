/*
 * Groups a Card, a CoBrandedCardDetails read from the partner_cards key and a ProgressDataModel
 * from a widgets package into one card detail object.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail;

import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDetails {
    @Expose
    @SerializedName("card")
    private Card card;
    /**
     * The field name differs from the JSON key partner_cards, so changing the annotation, not the
     * field name, changes the mapping.
     */
    @Expose
    @SerializedName("partner_cards")
    private CoBrandedCardDetails coBrandedCardDetails;
    /**
     * Each of the three members is null when its key is absent, so callers check before use.
     */
    @Expose
    @SerializedName("progress")
    private ProgressDataModel progress;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public ProgressDataModel getProgress() {
        return progress;
    }

    public void setProgress(ProgressDataModel progress) {
        this.progress = progress;
    }

    public CoBrandedCardDetails getCoBrandedCardDetails() {
        return coBrandedCardDetails;
    }

    public void setCoBrandedCardDetails(CoBrandedCardDetails coBrandedCardDetails) {
        this.coBrandedCardDetails = coBrandedCardDetails;
    }
}
