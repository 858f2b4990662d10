package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ProfileCommunications {
    @ApiExposed
    @ApiField("push_notifications")
    public String pushNotifications;

    @ApiExposed
    @ApiField("sms_notifications")
    public String smsNotifications;

    @ApiExposed
    @ApiField("email_notifications")
    public String emailNotifications;

}
