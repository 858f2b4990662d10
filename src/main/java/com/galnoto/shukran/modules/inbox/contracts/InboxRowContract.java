package com.galnoto.shukran.modules.inbox.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;

/**
 * One thread row of the inbox list.
 */
public interface InboxRowContract {
    void setInboxData(InboxModel inbox, Context context);
}
