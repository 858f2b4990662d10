package com.galnoto.shukran.domain.repository.api.retrofit.service;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface InboxService {
    @GET
    @Headers("Accept: */*")
    Call<PaginatedResponseModel<InboxModel>> getInboxList(@Url String url);

    @GET
    @Headers("Accept: */*")
    Call<CommonDetails<CommonData>> getInboxPromotionMessage(@Url String url);

    @GET
    @Headers("Accept: */*")
    Call<PaginatedResponseModel<InboxConversationMessageModel>> getInboxMessage(@Url String url);

    @POST("messages/create")
    Call<InboxMessageSendResponseModel> sendEmail(@Body InboxMessageSendRequest inboxMessageSendRequest);

    /**
     * threadId is the int written into the path, e.g. 42 gives messages/reply/42.
     */
    @POST("messages/reply/{threadId}")
    Call<InboxMessageSendResponseModel> sendReply(@Path("threadId") int id,@Body InboxMessageSendRequest inboxMessageSendRequest);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @GET("/sendInboxMessage")
    @Headers("Accept: */*")
    Call<InboxNewReplyModel> sendInboxMessage();

    @POST
    Call<ReadMessageBaseModel> getReadStatus(@Url String url);

    @Multipart
    @POST("messages/upload/media/{messageId}")
    Call<ReadMessageBaseModel> uploadFile(@Path("messageId") String messageId,@Part MultipartBody.Part part);

}
