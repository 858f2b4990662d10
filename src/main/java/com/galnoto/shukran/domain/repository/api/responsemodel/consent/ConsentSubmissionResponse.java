/*
 * Holds the two texts from a consent submission response, popup_text and confirmation_text, as
 * parsed by Gson. Each getter and setter touches one field, and a value is null when its key is
 * absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentSubmissionResponse {

    @Expose
    @SerializedName("popup_text")
    private String popupText;

    @Expose
    @SerializedName("confirmation_text")
    private String confirmationText;

    public String getConfirmationText(){
        return confirmationText;
    }

    public String getPopupText(){
        return popupText;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }
}
