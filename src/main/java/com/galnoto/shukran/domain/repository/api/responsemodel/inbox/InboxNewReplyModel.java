package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

/**
 * Answer of GET /sendInboxMessage (no member is read by the app).
 */
public class InboxNewReplyModel {
}
