/*
 * Gson model of a nationality with its name and id, both read as strings, plus a selection flag
 * that no JSON key maps to.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NationalityModel {

    @Expose
    @SerializedName("name")
    private String nationality;

    @Expose
    @SerializedName("id")
    private String nationalityId;

    private boolean itemSelected;

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
