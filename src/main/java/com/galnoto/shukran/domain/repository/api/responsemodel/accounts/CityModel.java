package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class CityModel {

    @ApiExposed
    @ApiField("name")
    private String city;
    @ApiExposed
    @ApiField("id")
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
