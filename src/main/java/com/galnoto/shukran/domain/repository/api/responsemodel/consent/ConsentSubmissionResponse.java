package com.galnoto.shukran.domain.repository.api.responsemodel.consent;

import od.a_2;
import od.c_2;

public class ConsentSubmissionResponse {

    @a_2
    @c_2("popup_text")
    private String popupText;

    @a_2
    @c_2("confirmation_text")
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
