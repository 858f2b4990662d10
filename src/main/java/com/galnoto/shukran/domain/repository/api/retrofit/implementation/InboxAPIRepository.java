/*
 * Adapts the inbox service interface to the callback style of the inbox contract. Each public
 * method asks the Retrofit service proxy, built once in the constructor, for a Call, then hands
 * that Call with the caller's ResponseWrapper to RetrofitAPIHelper.enqueue. No method returns
 * data, so results reach the caller only through the wrapper it passed in. The service field is
 * the only state shared between methods, and every request goes through the same instance.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.InboxAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.InboxService;

import okhttp3.MultipartBody;
import retrofit2.Call;

public class InboxAPIRepository extends BaseAPIRepository implements InboxAPIRepositoryContract {
    private static final String TAG = "InboxAPIRepository";
    /**
     * Assigned once in the constructor and read by every method below, so each request method
     * depends on it being set before use.
     */
    private InboxService apiService;

    public InboxAPIRepository() {
        apiService = createService(InboxService.class);
    }

    /**
     * Overrides the inherited host with a fixed address ending in a slash.
     */
    @Override
    public String getHostUrl() {
        return "https://api.loyalty.example/api/v1/";
    }

    /**
     * The page number arrives as a String and is forwarded untouched, so any parsing or range
     * checking of it is left to the service and server.
     */
    @Override
    public void getInboxList(String pageNo, ResponseWrapper<PaginatedResponseModel<InboxModel>> responseWrapper) {
        Call<PaginatedResponseModel<InboxModel>> result = apiService.getInboxList(pageNo);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Fetches one conversation by id as a paginated model, yet takes no page argument, so this
     * method can only ask for whatever page the service returns by default.
     */
    @Override
    public void getInboxMessage(String id, ResponseWrapper<PaginatedResponseModel<InboxConversationMessageModel>> responseWrapper) {
        Call<PaginatedResponseModel<InboxConversationMessageModel>> result = apiService.getInboxMessage(id);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void getInboxPromotionMessage(String id, ResponseWrapper<CommonDetails<CommonData>> responseWrapper) {
        Call<CommonDetails<CommonData>> result = apiService.getInboxPromotionMessage(id);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Requests the read status of one message id; the response type ReadMessageBaseModel is the
     * same one uploadFile returns.
     */
    @Override
    public void getReadStatus(String id, ResponseWrapper<ReadMessageBaseModel> responseWrapper) {
        Call<ReadMessageBaseModel> result = apiService.getReadStatus(id);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Takes the same request type and returns the same response model as sendReply, but goes to a
     * different service call and carries no conversation id.
     */
    @Override
    public void sendEmail(InboxMessageSendRequest inboxMessageSendRequest, ResponseWrapper<InboxMessageSendResponseModel> responseWrapper) {
        Call<InboxMessageSendResponseModel> sendEmailResponse = apiService.sendEmail(inboxMessageSendRequest);

        RetrofitAPIHelper.enqueue(sendEmailResponse, responseWrapper);
    }

    /**
     * The service call takes no arguments, so nothing from the caller goes into this request; only
     * the wrapper is used.
     */
    @Override
    public void sendInboxMessage(ResponseWrapper<InboxNewReplyModel> responseWrapper) {
        Call<InboxNewReplyModel> result = apiService.sendInboxMessage();

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Unlike the String ids used elsewhere in this class, the conversation id here is an int,
     * passed before the request body.
     */
    @Override
    public void sendReply(int id, InboxMessageSendRequest inboxReplyMessageSendRequest, ResponseWrapper<InboxMessageSendResponseModel> responseWrapper) {
        Call<InboxMessageSendResponseModel> result = apiService.sendReply(id, inboxReplyMessageSendRequest);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The multipart part must already be fully built by the caller; this method only pairs it with
     * the message id in one request.
     */
    @Override
    public void uploadFile(String id, MultipartBody.Part multipartBodyFile, ResponseWrapper<ReadMessageBaseModel> responseWrapper) {
        Call<ReadMessageBaseModel> result = apiService.uploadFile(id, multipartBodyFile);

        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }
}
