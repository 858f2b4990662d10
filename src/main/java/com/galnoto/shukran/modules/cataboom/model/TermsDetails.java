package com.galnoto.shukran.modules.cataboom.model;

import od.a_2;
import od.c_2;

public class TermsDetails {

    @a_2
    @c_2("content")
    private String content;
    @a_2
    @c_2("information_text")
    private String informationText;
    @a_2
    @c_2("privacy_policy")
    private String privacyPolicy;
    @a_2
    @c_2("privacy_policy_url")
    private String privacyPolicyUrl;
    @a_2
    @c_2("terms_of_use")
    private String termsOfUse;
    @a_2
    @c_2("terms_of_use_url")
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
