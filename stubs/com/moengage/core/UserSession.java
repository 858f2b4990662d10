// Stand-in for the MoEngage SDK's user session holder (SDK not served): the membership id the analytics
// calls are made for.
package com.moengage.core;

import android.app.Application;

public final class UserSession {
    private static UserSession instance;

    private String membershipId = "GUEST_USER";

    private UserSession() {
    }

    public static void init(Application application) {
        instance = new UserSession();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }
}
