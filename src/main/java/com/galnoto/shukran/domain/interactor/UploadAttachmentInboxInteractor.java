/*
 * Contract for uploading a file to a caller-supplied URL, with a type string passed alongside it,
 * delivering the resulting message model through the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;

import java.io.File;

public interface UploadAttachmentInboxInteractor extends BaseInteractorImpl {
    void uploadFile(String url, File path, String type, final InteractorCallback<ReadMessageBaseModel> interactorCallback);
}
