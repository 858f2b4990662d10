/*
 * Backs the compose screen for both a new message and a reply. It checks subject and body before
 * any request and sends through one of two interactors that share a callback. It also keeps the
 * photos to attach, capped at MAX_ATTACHMENTS. checkForImages, given the new message id, then
 * chooses between uploading photos and finishing.
 */
package com.galnoto.shukran.modules.inbox.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxMessageReplyInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxNewReplyInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxMessageSendResponseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.inbox.contracts.InboxNewReplyContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a new inbox message or a reply to a thread and keeps the photos to attach to it.
 */
public class InboxNewReplyPresenter extends BasePresenter<InboxNewReplyContract.View> implements InboxNewReplyContract.Presenter {

    /**
     * Cap on kept photos, checked by addInboxAttachments and pickPhoto.
     */
    public static final int MAX_ATTACHMENTS = 3;

    /**
     * setInboxAttachments replaces this list with a copy.
     */
    private ArrayList<File> attachments = new ArrayList<>();

    public InboxNewReplyPresenter(InboxNewReplyContract.View view) {
        super(view);
    }

    @Override
    public void onMessageUpdate(String message) {
        // Send is enabled only when the text has a character that is not whitespace; for example,
        // a text of two spaces disables it.
        getView().updateSendIcon(!TextUtils.isEmpty(message) && !TextUtils.isEmpty(message.trim()));
    }

    @Override
    public void addInboxAttachments(List<File> imageFiles) {
        // Adds in order until the cap is reached. With 2 kept and 3 offered, one is added, then
        // the snackbar shows and the other two are dropped. An empty list adds nothing and shows
        // no snackbar.
        for (File file : imageFiles) {
            if (attachments.size() >= MAX_ATTACHMENTS) {
                getView().snowSnackbarAttached();
                break;
            }
            attachments.add(file);
        }
    }

    @Override
    public void setInboxAttachments(ArrayList<File> imageFiles) {
        // Copies the given list, so later changes to the caller's list don't touch the kept one;
        // null clears it.
        attachments = imageFiles != null ? new ArrayList<>(imageFiles) : new ArrayList<>();
    }

    /**
     * A copy: the attachment adapter removes rows from the list it gets, while {@link #deletePhoto} removes
     * them here.
     */
    @Override
    public List<File> fetchImageAttachments() {
        return new ArrayList<>(attachments);
    }

    @Override
    public void checkForImages(String messageId) {
        // Given the sent message's id, it starts the upload if any photos are kept; otherwise it
        // lets the view finish straight away.
        if (!attachments.isEmpty()) {
            getView().startUploadingImage(messageId);
        } else {
            getView().handleResult();
        }
    }

    @Override
    public void clickedMessageReplied(int threadId, String subject, String body) {
        // A reply needs only a body, and the subject is passed as given. A blank body disables
        // send, and nothing is sent.
        if (TextUtils.isEmpty(body) || TextUtils.isEmpty(body.trim())) {
            getView().updateSendIcon(false);
            return;
        }
        getView().showProgress();
        new InboxMessageReplyInteractorImpl(new InboxAPIRepository())
                .sendReply(threadId, new InboxMessageSendRequest(subject, body), sentCallback());
    }

    @Override
    public void clickedMessageSend(String subject, String body) {
        // A new message needs a subject, checked first, and then a body; only the first missing
        // one is reported.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(subject.trim())) {
            getView().onSubjectError(-1);
            return;
        }
        if (TextUtils.isEmpty(body) || TextUtils.isEmpty(body.trim())) {
            getView().updateSendIcon(false);
            return;
        }
        getView().showProgress();
        new InboxNewReplyInteractorImpl(new InboxAPIRepository())
                .sendEmail(new InboxMessageSendRequest(subject, body), sentCallback());
    }

    /**
     * Shared by both sends. A null response still reaches onEmailSentSuccess, with a null message
     * and a null id.
     */
    private InteractorCallback<InboxMessageSendResponseModel> sentCallback() {
        return new InteractorCallback<InboxMessageSendResponseModel>() {
            @Override
            public void onSuccess(InboxMessageSendResponseModel response, int requestId) {
                if (isViewActive()) {
                    getView().onEmailSentSuccess(response != null ? response.getMessage() : null,
                            response != null ? response.getId() : null);
                }
            }

            @Override
            public void onError(int requestId, Errors errors, int errorCode) {
                if (isViewActive()) {
                    getView().onError(requestId, errors, errorCode);
                }
            }
        };
    }

    @Override
    public void pickPhoto() {
        // At the cap, the snackbar shows instead of the picker.
        if (attachments.size() >= MAX_ATTACHMENTS) {
            getView().showSnackbar();
        } else {
            getView().showBottomSheetFragment();
        }
    }

    @Override
    public void deletePhoto(File file) {
        // Removes by File.equals, which compares paths; a file that is not kept changes nothing.
        attachments.remove(file);
    }

    @Override
    public void allAttachmentsRemoved() {
        // Only forwards to the view; the kept list is not cleared here.
        getView().allAttachmentsRemoved();
    }
}
