/*
 * Gson model of three notification settings, push, SMS and email, each held as a String exactly as
 * the JSON carries it.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileCommunications {
    @Expose
    @SerializedName("push_notifications")
    public String pushNotifications;

    @Expose
    @SerializedName("sms_notifications")
    public String smsNotifications;

    @Expose
    @SerializedName("email_notifications")
    public String emailNotifications;

}
