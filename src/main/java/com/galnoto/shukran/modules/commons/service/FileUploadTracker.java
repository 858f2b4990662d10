/*
 * Counts successes and failures for one batch of file uploads against a fixed total, keeps the
 * files that failed, and records whether a retry may be offered. The batch counts as complete once
 * the two counts together reach the total.
 */
package com.galnoto.shukran.modules.commons.service;

import com.galnoto.shukran.modules.accounts.data.UploadFileData;

import java.io.File;
import java.util.ArrayList;

/**
 * Utility to track the file uploading status.
 */
public class FileUploadTracker {
    private UploadFileData data;
    /**
     * Both counters only ever go up, each by one per reported result.
     */
    private int success = 0, failure = 0;
    private int total;
    private String action;
    /**
     * Starts true and changes only through setRetryAvailability.
     */
    private boolean isRetryAvailable = true;
    /**
     * Created on the first failure, so getFailureFileList returns null when no file has failed.
     */
    private ArrayList<File> failureList;

    public FileUploadTracker(UploadFileData data, int total, String action) {
        this.data = data;
        this.total = total;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public UploadFileData getData() {
        return data;
    }

    public void uploadSuccessFull() {
        success++;
    }

    public int getFailureCount() {
        return failure;
    }

    public ArrayList<File> getFailureFileList() {
        return failureList;
    }

    public void addFailure(File file) {
        if (failureList == null) {
            failureList = new ArrayList<>();
        }
        failureList.add(file);
    }

    public boolean isRetryAvailable() {
        return isRetryAvailable;
    }

    public void setRetryAvailability(boolean retryAvailability) {
        isRetryAvailable = retryAvailability;
    }

    public void uploadFailed() {
        failure++;
    }

    public boolean isCompleted() {
        // The counts must add up to exactly total; with total 3, two successes and one failure
        // make the batch complete.
        return (success + failure == total);
    }

    @Override
    public String toString() {
        return "FileUploadTracker{" +
                ", success=" + success +
                ", failure=" + failure +
                '}';
    }

    public boolean getUploadStatus() {
        // True only when every file succeeded; with total 3, two successes and one failure give
        // false.
        return success == total;
    }
}
