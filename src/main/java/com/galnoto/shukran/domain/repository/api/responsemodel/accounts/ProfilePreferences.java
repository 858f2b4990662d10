/*
 * Gson model with two public strings, the preferred language and country, each mapped to a JSON
 * key of the same name.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePreferences {
    @Expose
    @SerializedName("language")
    public String language;

    @Expose
    @SerializedName("country")
    public String country;

}
