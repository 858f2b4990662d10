/*
 * Runs file uploads in a started Android service. The static start methods pack an UploadFileData
 * and an action into an intent. onStartCommand hands each batch to a single-thread executor, where
 * AttachmentRunnable registers a FileUploadTracker under a new request id, compresses oversized
 * files and sends each file to the profile-picture or inbox-attachment interactor chosen by the
 * action. Every interactor callback reports through onUploadFileResult, which finds the tracker by
 * id and updates it. When a batch completes, its tracker is removed, the result goes out as a
 * local broadcast, and the service stops once no batches remain.
 */
package com.galnoto.shukran.modules.commons.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.UploadAttachmentInboxInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.UploadProfilePictureInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.FileUploadRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;
import com.galnoto.shukran.modules.accounts.data.UploadFileData;
import com.galnoto.shukran.utils.CollectionsUtil;
import com.galnoto.shukran.utils.ImageCompressionUtil;
import com.galnoto.shukran.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A {@link Service} subclass for handling asynchronous file upload request. This
 * class can upload file in background thread and returns the success/failure status
 * back to caller using a local broadcast intent.
 */
public class FileUploadingService extends Service {

    /**
     * Key under which both start methods store the serialized UploadFileData that onStartCommand
     * reads back.
     */
    private static final String EXTRA_FILE_DATA =
            "com.galnoto.shukran.modules.commons.service.extra.EXTRA_FILE_DATA";

    public static final String EXTRA_BUNDLE = "extra_bundle";

    /**
     * Holds the draft id that uploadImage reads for inbox uploads.
     */
    public static final String EXTRA_FILE_ID =
            "com.galnoto.shukran.modules.commons.service.extra.EXTRA_FILE_ID";
    public static final String EXTRA_INBOX_STATUS = "extra_inbox_status";

    public static final String EXTRA_PROFILE_IMAGE_URL = "extra_profile_image_url";

    /**
     * This extra and the failure list are only added to the inbox broadcast while retry is still
     * available.
     */
    public static final String EXTRA_UPLOAD_FAILURE_COUNT = "extra_upload_count";
    public static final String EXTRA_UPLOAD_FAILURE_FILE_LIST = "extra_upload_failure_list";

    public static final String EXTRA_RETRY_AVAILABLE = "extra_upload_retry";

    public static final String PROFILE_RESPONSE_ACTION = "profile_response_action";
    /**
     * Holds the same string as PROFILE_RESPONSE_ACTION, so a filter on either name matches the
     * same broadcasts.
     */
    public static final String INBOX_RESPONSE_ACTION = "profile_response_action";

    /**
     * Static, so ids keep rising across service instances in the same process; generateId is
     * synchronized when handing them out.
     */
    private static int requestIdGenerator;

    private ExecutorService executor;
    /**
     * Maps each request id to its batch tracker; when it becomes empty after a completion, the
     * service stops.
     */
    private SparseArray<FileUploadTracker> sparseArray;


    private static synchronized int generateId() {
        return requestIdGenerator++;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sparseArray = new SparseArray<>();
        // One thread, so batches are prepared one at a time in the order they arrive.
        executor = Executors.newSingleThreadExecutor();
        Logger.error(this, "service started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent yields no work, and START_STICKY still asks the system to restart the
        // service if it is killed.
        if (intent != null) {
            final String action = intent.getAction();
            UploadFileData uploadFileData = (UploadFileData) intent.getSerializableExtra(EXTRA_FILE_DATA);
            if (uploadFileData == null) return START_STICKY;
            // The whole extras bundle goes along so later steps can read EXTRA_FILE_ID and keep it
            // for the completion broadcast.
            uploadFileData.bundle = intent.getExtras();
            // An empty file list submits nothing, so no tracker is created for it.
            if (CollectionsUtil.isNotEmpty(uploadFileData.file))
                executor.submit(new AttachmentRunnable(action, uploadFileData));
        }
        return START_STICKY;
    }

    class AttachmentRunnable implements Runnable {
        String action;
        UploadFileData data;

        public AttachmentRunnable(String action, UploadFileData data) {
            this.action = action;
            this.data = data;
        }

        @Override
        public void run() {
            ArrayList<File> list = new ArrayList<>();
            // The tracker holds a new UploadFileData with an empty list and the same mime, not the
            // original files.
            UploadFileData data = new UploadFileData(list, this.data.mime);
            data.setOptionalData(this.data.bundle);
            // Total is the original file count, so every file must report exactly one result,
            // including one skipped after failed compression.
            FileUploadTracker tracker = new FileUploadTracker(data, this.data.file.size(), action);
            int id = nextRequestId();
            Logger.error(this, "mime " + this.data.mime);
            // Registered before any upload starts so the callbacks can find the tracker by id.
            sparseArray.put(id, tracker);
            for (File file : this.data.file) {
                // Files above MAX_FILE_SIZE are compressed first: a 2,500,000-byte file is
                // compressed, while a 900,000-byte file is sent as it is.
                if (file.length() > getMaxFileSize(FileUploadingService.this)) {
                    String path = ImageCompressionUtil.compressImage(file);
                    // An empty path is counted as a failure with code 100, which is outside 500 to
                    // 599 and so leaves retry available.
                    if (TextUtils.isEmpty(path)) {
                        notifyUploadFileResult(FileUploadingService.this, false, id, file, 100);
                        continue;
                    }
                    // The compressed copy is uploaded instead, and on success that copy is the
                    // file deleted.
                    file = new File(path);
                }
                startImageUpload(FileUploadingService.this, id, action, file, this.data.mime, this.data.bundle);
            }
        }
    }

    static long getMaxFileSize(FileUploadingService fileUploadingService) {
        return fileUploadingService.MAX_FILE_SIZE;
    }

    /**
     * EXTRA_INBOX_STATUS is true only when all files succeeded; the failure details and original
     * bundle are added only if no failure carried a 5xx code.
     */
    private void attachmentComplete(FileUploadTracker tracker) {
        Intent intent = new Intent(PROFILE_RESPONSE_ACTION);
        intent.putExtra(EXTRA_INBOX_STATUS, tracker.getUploadStatus());
        if (tracker.isRetryAvailable()) {
            intent.putExtra(EXTRA_UPLOAD_FAILURE_COUNT, tracker.getFailureCount());
            intent.putExtra(EXTRA_UPLOAD_FAILURE_FILE_LIST, tracker.getFailureFileList());
            intent.putExtra(EXTRA_BUNDLE, tracker.getData().bundle);
        }
        intent.putExtra(EXTRA_RETRY_AVAILABLE, tracker.isRetryAvailable());
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * The url may be null when the tracker had no bundle.
     */
    private void sendProfileUrl(String url) {
        Intent intent = new Intent(PROFILE_RESPONSE_ACTION);
        intent.putExtra(EXTRA_PROFILE_IMAGE_URL, url);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * 1 * 1000 * 1000 is 1,000,000 bytes, the limit checked before compression.
     */
    private long MAX_FILE_SIZE = 1 * 1000 * 1000;

    /**
     * The action must equal one of the two action strings matched in uploadImage for a file to be
     * sent.
     */
    public static void startUploading(Context context, UploadFileData data, String action) {
        Intent intent = new Intent(context, FileUploadingService.class);
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_FILE_DATA, data);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public static void startUploadingForInbox(Context context, UploadFileData uploadFileData,
                                              String action, String draftId) {
        Intent intent = new Intent(context, FileUploadingService.class);
        intent.setAction(action);
        Bundle bundle = new Bundle();
        // The draft id travels in the extras bundle and becomes the target of each attachment
        // upload.
        bundle.putString(EXTRA_FILE_ID, draftId);
        bundle.putSerializable(EXTRA_FILE_DATA, uploadFileData);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    private void onUploadFileResult(boolean uploadStatus, int id, File file, int errorCode) {
        Logger.error(this, id + " onUploadFileResult " + uploadStatus);
        FileUploadTracker tracker = sparseArray.get(id);
        // On success the local file is deleted, whether it is the original file or its compressed
        // copy.
        if (uploadStatus) {
            tracker.uploadSuccessFull();
            file.delete();
        } else {
            tracker.uploadFailed();
            tracker.addFailure(file);
            // Any 5xx code turns retry off for the whole batch: 503 turns it off, while 404 or 100
            // leave it on.
            if (errorCode >= 500 && errorCode < 600) {
                tracker.setRetryAvailability(false);
            }
        }
        if (tracker.isCompleted()) {
            // Removed before broadcasting so the emptiness check below sees only the batches still
            // pending.
            sparseArray.delete(id);
            String action = tracker.getAction();
            switch (action) {
                case "com.galnoto.shukran.modules.commons.service.profile.action.UPLOAD":
                    // The URL was put in the tracker's bundle by uploadProfilePicture when an
                    // upload succeeded.
                    sendProfileUrl(tracker.getData().bundle != null ?
                            tracker.getData().bundle.getString(EXTRA_PROFILE_IMAGE_URL) : null);
                    break;
                case "com.galnoto.shukran.modules.commons.service.inbox.action.UPLOAD":
                    attachmentComplete(tracker);
                    break;
            }
            // Stops only when no other batch is still waiting for results.
            if (sparseArray.size() == 0) {
                stopSelf();
            }
        }
    }

    private void uploadImage(int id, String action, File file, String mime, Bundle bundle) {
        Logger.error(this, action);
        switch (action) {
            case "com.galnoto.shukran.modules.commons.service.profile.action.UPLOAD":
                uploadProfilePicture(id, file, mime);
                break;
            case "com.galnoto.shukran.modules.commons.service.inbox.action.UPLOAD":
                // The bundle is the original intent extras, where startUploadingForInbox put the
                // draft id.
                String fileId = bundle.getString(EXTRA_FILE_ID);
                sendAttachments(id, file, mime, fileId);
                break;
            default:
                Logger.error(this, "default");
        }
    }

    private void sendAttachments(int id, File file, String mime, String draftId) {
        Logger.error(this, "add " + draftId);
        new UploadAttachmentInboxInteractorImpl(new InboxAPIRepository())
                .uploadFile(draftId, file, mime, new InteractorCallback<ReadMessageBaseModel>() {
                    @Override
                    public void onSuccess(ReadMessageBaseModel model, int responseCode) {
                        Logger.error(this, "sucess " + model);
                        // Success needs a model with a non-null status; otherwise it counts as a
                        // failure with code 100, keeping retry available.
                        if (model != null && model.getStatus() != null)
                            notifyUploadFileResult(FileUploadingService.this, true, id, file, 200);
                        else
                            notifyUploadFileResult(FileUploadingService.this, false, id, file, 100);
                    }

                    @Override
                    public void onError(int errorCode, Errors error, int responseCode) {
                        // The third callback argument is passed on as the code that can turn retry
                        // off.
                        notifyUploadFileResult(FileUploadingService.this, false, id, file, responseCode);
                    }
                });
    }

    /**
     * Uploads the profile picture and stores the returned image URL in the tracker's bundle.
     */
    private void uploadProfilePicture(int id, File file, String mime) {
        new UploadProfilePictureInteractorImpl(new FileUploadRepository()).
                uploadFile(mime, file, new InteractorCallback<ProfileImageResponse>() {
                    @Override
                    public void onSuccess(ProfileImageResponse response, int code) {
                        // An empty returned URL is counted as a failed upload.
                        if (TextUtils.isEmpty(response.getProfileUrl())) {
                            notifyUploadFileResult(FileUploadingService.this, false, id, file, 100);
                        } else {
                            // With several files in one profile batch, each success overwrites the
                            // stored URL, so the last success is the one broadcast.
                            FileUploadTracker tracker = (FileUploadTracker) getSparseArray(FileUploadingService.this).get(id);
                            if (tracker.getData().bundle == null)
                                tracker.getData().bundle = new Bundle();
                            tracker.getData().bundle.putString(EXTRA_PROFILE_IMAGE_URL, response.getProfileUrl());
                            Logger.error(this, response.getProfileUrl());
                            notifyUploadFileResult(FileUploadingService.this, true, id, file, 200);
                        }
                    }

                    @Override
                    public void onError(int statusCode, Errors errorMap, int errorCode) {
                        // As in sendAttachments, the third callback argument is the code passed
                        // on.
                        notifyUploadFileResult(FileUploadingService.this, false, id, file, errorCode);
                    }
                });
    }

    /**
     * Static pass-through used by AttachmentRunnable to get the next id.
     */
    static int nextRequestId() {
        return generateId();
    }

    /**
     * Returns a raw SparseArray, so callers cast each entry to FileUploadTracker.
     */
    static SparseArray getSparseArray(FileUploadingService fileUploadingService) {
        return fileUploadingService.sparseArray;
    }

    /**
     * Static entry used by AttachmentRunnable to start the upload for one file.
     */
    static void startImageUpload(FileUploadingService fileUploadingService, int id, String action,
                                 File file, String mime, Bundle bundle) {
        fileUploadingService.uploadImage(id, action, file, mime, bundle);
    }

    /**
     * Static entry used by the runnable and the interactor callbacks to report one file's result.
     */
    static void notifyUploadFileResult(FileUploadingService fileUploadingService,
                                       boolean status, int id, File file, int errorCode) {
        fileUploadingService.onUploadFileResult(status, id, file, errorCode);
    }
}
