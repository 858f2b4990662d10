/*
 * Uploads an image attachment for an inbox message. The file is wrapped as a multipart form part
 * under the "message_image" field and sent together with the inbox id through the inbox
 * repository. The result reaches the caller through a ResponseWrapper tagged with the
 * attachment-upload request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.UploadAttachmentInboxInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

public class UploadAttachmentInboxInteractorImpl implements UploadAttachmentInboxInteractor {
    private InboxAPIRepository repository;
    public static final String PROFILE_INBOX_IMAGE_KEY_AVATAR = "message_image";

    public UploadAttachmentInboxInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    /**
     * The part uses the file's own name as its filename and the given MIME type as its content
     * type; MediaType.get throws IllegalArgumentException for a malformed type string, such as
     * "image" with no subtype.
     */
    private static MultipartBody.Part prepareFilePart(File imageFile, String mimeType) {
        RequestBody requestFile = RequestBody.create(MediaType.get(mimeType), imageFile);
        return MultipartBody.Part.createFormData(PROFILE_INBOX_IMAGE_KEY_AVATAR, imageFile.getName(), requestFile);
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.UPLOAD_IMAGE_ATTACHMENT;
    }

    @Override
    public void uploadFile(String inboxId, File imageFile, String mimeType, InteractorCallback<ReadMessageBaseModel> callback) {
        MultipartBody.Part file = prepareFilePart(imageFile, mimeType);
        repository.uploadFile(inboxId, file, new ResponseWrapper<ReadMessageBaseModel>(callback, getRequestId()));
    }
}
