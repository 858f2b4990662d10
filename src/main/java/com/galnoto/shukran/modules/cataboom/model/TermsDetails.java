/*
 * Holds the terms block of the consent detail response, parsed by Gson from the "terms_details"
 * object. It pairs display text with link targets: privacy policy and terms of use each have a
 * label field and a separate URL field. All six fields are exposed, nullable strings, and the
 * getters and setters only read and write them.
 */
package com.galnoto.shukran.modules.cataboom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsDetails {

    /**
     * content and information_text are kept as text exactly as received; nothing here parses or
     * formats them.
     */
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("information_text")
    private String informationText;
    /**
     * Label for the privacy policy link; its target is held separately in privacyPolicyUrl.
     */
    @Expose
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @Expose
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;
    /**
     * Label for the terms of use link; its target is held separately in termsOfUseUrl.
     */
    @Expose
    @SerializedName("terms_of_use")
    private String termsOfUse;
    @Expose
    @SerializedName("terms_of_use_url")
    private String termsOfUseUrl;

    public String getContent() {
        return content;
    }

    public String getInformationText() {
        return informationText;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInformationText(String informationText) {
        this.informationText = informationText;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setTermsOfUse(String termsOfUse) {
        this.termsOfUse = termsOfUse;
    }

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        this.termsOfUseUrl = termsOfUseUrl;
    }
}
