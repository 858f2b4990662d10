/*
 * Setters one message row offers, so a presenter can fill it without knowing its views. A Context
 * is passed where the row needs resources.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import android.content.Context;

import java.util.ArrayList;

/**
 * One message row of an inbox thread.
 */
public interface InboxMessageRowContract {
    void setMessageBody(String body);

    void setMessagePic(String userPic, boolean isAdmin, Context context);

    void setMessageTime(int time);

    void setMessageFrom(String fromName);

    /**
     * InboxConversationMessagePresenter passes whether the message comes from an admin as isMail.
     */
    void setMessageTo(String toName, boolean isMail, Context context);

    void setMessageAttachments(ArrayList<String> attachments, Context context);
}
