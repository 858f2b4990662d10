/*
 * Links the compose screen for a new message or a reply with its presenter. The presenter checks
 * input, keeps the photo list and sends. The view shows progress, errors and the photo picker,
 * then uploads photos against the returned message id.
 */
package com.galnoto.shukran.modules.inbox.contracts;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * New inbox message or reply, with photo attachments.
 */
public interface InboxNewReplyContract {

    interface View extends BaseView {
        /**
         * Shown when a photo is picked while the attachment limit is already reached.
         */
        void showSnackbar();

        /**
         * Called when adding photos reaches the attachment limit.
         */
        void snowSnackbarAttached();

        void allAttachmentsRemoved();

        void handleResult();

        void hideProgress();

        void showProgress();

        void onEmailSentSuccess(String successMsg, String messageId);

        void onError(int errorId, Errors errors, int tag);

        /**
         * tag is -1 when the subject is empty.
         */
        void onSubjectError(int tag);

        void showBottomSheetFragment();

        /**
         * Uploads the kept photos for the message with this id. checkForImages calls it only when
         * photos exist.
         */
        void startUploadingImage(String emailId);

        void updateSendIcon(boolean isEnable);
    }

    interface Presenter extends ScopedPresenter {
        void onMessageUpdate(String message);

        void addInboxAttachments(List<File> imageFiles);

        void setInboxAttachments(ArrayList<File> imageFiles);

        List<File> fetchImageAttachments();

        void checkForImages(String messageId);

        void clickedMessageReplied(int threadId, String subject, String body);

        void clickedMessageSend(String subject, String body);

        void pickPhoto();

        void deletePhoto(File file);

        void allAttachmentsRemoved();
    }
}
