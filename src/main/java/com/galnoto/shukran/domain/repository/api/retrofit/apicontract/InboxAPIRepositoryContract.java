/*
 * Declares inbox operations: listing conversations, reading a conversation's messages or a
 * promotion message, a sendInboxMessage call that takes only its callback, replying, emailing,
 * reading status and uploading a file. Every method returns void and reports through a
 * ResponseWrapper argument. Listing is keyed by langCode and message reads by a String
 * conversationId. The upload sends one OkHttp MultipartBody.Part.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxConversationMessageModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxNewReplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;

import okhttp3.MultipartBody;

public interface InboxAPIRepositoryContract {
    void getInboxList(String langCode, final ResponseWrapper<PaginatedResponseModel<InboxModel>> listResponseWrapper);
    void getInboxMessage(String conversationId, final ResponseWrapper<PaginatedResponseModel<InboxConversationMessageModel>> listResponseWrapper);
    void getInboxPromotionMessage(String conversationId, final ResponseWrapper<CommonDetails<CommonData>> listResponseWrapper);
    void sendInboxMessage( final ResponseWrapper<InboxNewReplyModel> listResponseWrapper);
    /**
     * sendReply and sendEmail take the same InboxMessageSendRequest and report the same response
     * type. Only sendReply adds an int pageNo.
     */
    void sendReply(int pageNo, InboxMessageSendRequest request, final ResponseWrapper<InboxMessageSendResponseModel> listResponseWrapper);
    void sendEmail(InboxMessageSendRequest request, final ResponseWrapper<InboxMessageSendResponseModel> listResponseWrapper);
    /**
     * getReadStatus and uploadFile both take an explicit accessToken, unlike the other inbox
     * calls, and both report ReadMessageBaseModel.
     */
    void getReadStatus(String accessToken, final ResponseWrapper<ReadMessageBaseModel> listResponseWrapper);
    /**
     * Differs from FileUploadRepositoryContract.uploadFile by the extra accessToken and by its
     * ReadMessageBaseModel result.
     */
    void uploadFile(String accessToken, MultipartBody.Part imageFile, final ResponseWrapper<ReadMessageBaseModel> listResponseWrapper);
}
