/*
 * Holds a card type's background color, logo and type as three strings read from bg_color, logo
 * and type. Values are kept as received, and the color string is not parsed or checked here, so a
 * malformed color shows up only where it is used.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardType {
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("type")
    private String type;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
