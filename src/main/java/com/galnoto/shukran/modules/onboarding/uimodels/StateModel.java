/*
 * Onboarding state object holding an integer action-origin code and a temporary token string, each
 * read and replaced through a getter and setter pair. It implements Parcelable, so Android
 * rebuilds instances through CREATOR, which calls the protected Parcel constructor.
 */
package com.galnoto.shukran.modules.onboarding.uimodels;

import android.os.Parcel;
import android.os.Parcelable;

public class StateModel implements Parcelable {
    private int actionOrigin;
    private String tempToken;

    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        @Override
        public StateModel createFromParcel(Parcel in) {
            return new StateModel(in);
        }

        @Override
        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }
    };

    protected StateModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero reports no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getActionOrigin() {
        return actionOrigin;
    }

    public String getTempToken() {
        return tempToken;
    }

    /**
     * Any int is accepted here; nothing checks it against the ORIGIN codes below.
     */
    public void setActionOrigin(int actionOrigin) {
        this.actionOrigin = actionOrigin;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    /**
     * holds reserve codes for action state
     */

    public static int ORIGIN_LOOK_UP = 10001;
    public static int ORIGIN_CREATE_ACCOUNT = 10002;

}
