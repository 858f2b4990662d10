/*
 * One terms entry whose description arrives as a JSON array of strings rather than a single
 * string. The list is null when absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.faq;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsItem {

    @Expose
    @SerializedName("description")
    private List<String> description;

    public List<String> getDescription() {
        return description;
    }
}
