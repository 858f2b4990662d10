/*
 * Holds the content of one delete-account block: a title, a sub-title, a confirmation message, an
 * action path and a list of DeleteInfo entries, filled from snake_case keys. DeleteAccMainData
 * carries it under its data key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccData {

    /**
     * actionPath is kept as received text, and nothing here checks or resolves it.
     */
    @Expose
    @SerializedName("action_path")
    private String actionPath;
    @Expose
    @SerializedName("confirmation_message")
    private String confirmationMessage;
    /**
     * The list starts null and stays null when the JSON has no delete_info_list, so callers must
     * check for null before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("delete_info_list")
    private List<DeleteInfo> deleteInfoList = null;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("title")
    private String title;


    public String getActionPath() {
        return actionPath;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public List<DeleteInfo> getDeleteInfoList() {
        return deleteInfoList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
    }

    /**
     * The setter stores the given list reference as is, so later changes to that list show through
     * the getter.
     */
    public void setDeleteInfoList(List<DeleteInfo> deleteInfoList) {
        this.deleteInfoList = deleteInfoList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
