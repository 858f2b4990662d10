package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.UploadAttachmentInboxInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;

import dm.d0_2;
import dm.y_2;
import dm.z_2;

import java.io.File;

public class UploadAttachmentInboxInteractorImpl implements UploadAttachmentInboxInteractor {
    private InboxAPIRepository repository;
    public static final String PROFILE_INBOX_IMAGE_KEY_AVATAR = "message_image";

    public UploadAttachmentInboxInteractorImpl(InboxAPIRepository repository) {
        this.repository = repository;
    }

    private static z_2.c_2 prepareFilePart(File imageFile, String mimeType) {
        d0_2 requestFile = d0_2.create(y_2.g(mimeType), imageFile);
        return z_2.c_2.b(PROFILE_INBOX_IMAGE_KEY_AVATAR, imageFile.getName(), requestFile);
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.UPLOAD_IMAGE_ATTACHMENT;
    }

    @Override
    public void uploadFile(String inboxId, File imageFile, String mimeType, InteractorCallback<ReadMessageBaseModel> callback) {
        z_2.c_2 file = prepareFilePart(imageFile, mimeType);
        repository.uploadFile(inboxId, file, new ResponseWrapper<ReadMessageBaseModel>(callback, getRequestId()));
    }
}
