/*
 * Describes a tier change returned inside ShukranCard: whether to show the tier popup, a tier
 * activity string and a nested TierBenefits. The fields cannot be changed after Gson fills them,
 * and showTierPopup is null when its key is missing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TierChangeDetails {
    @SerializedName("show_tier_popup")
    @Expose
    private Boolean showTierPopup;

    @SerializedName("tier_activity")
    @Expose
    private String tierActivity;

    @SerializedName("tier_benefits")
    @Expose
    private TierBenefits tierBenefits;

    public Boolean getShowTierPopup() {
        return showTierPopup;
    }

    public String getTierActivity() {
        return tierActivity;
    }

    public TierBenefits getTierBenefits() {
        return tierBenefits;
    }
}
