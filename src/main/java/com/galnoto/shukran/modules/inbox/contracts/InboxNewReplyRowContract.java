package com.galnoto.shukran.modules.inbox.contracts;

/**
 * One attached photo of a new message or reply.
 */
public interface InboxNewReplyRowContract {
}
