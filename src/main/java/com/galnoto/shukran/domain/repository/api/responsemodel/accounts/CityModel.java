/*
 * Gson model of a city with its display name and id, both read as strings, plus a selection flag
 * that has no JSON key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityModel {

    @Expose
    @SerializedName("name")
    private String city;
    @Expose
    @SerializedName("id")
    private String cityId;

    private boolean itemSelected;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
