/*
 * Uploads a profile picture. The image file becomes a multipart form part named "avatar", which
 * the file upload repository sends, and the response comes back through a ResponseWrapper tagged
 * with the profile-image request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.UploadProfilePictureInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.FileUploadRepository;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

public class UploadProfilePictureInteractorImpl implements UploadProfilePictureInteractor {
    private FileUploadRepository repository;
    public static final String PROFILE_IMAGE_KEY_AVATAR = "avatar";

    public UploadProfilePictureInteractorImpl(FileUploadRepository repository) {
        this.repository = repository;
    }

    /**
     * The part is built like the inbox attachment part but under the "avatar" field name; OkHttp
     * reads the file's contents when the body is written, not when this part is created.
     */
    private static MultipartBody.Part prepareFilePart(File imageFile, String mimeType) {
        RequestBody requestFile = RequestBody.create(MediaType.get(mimeType), imageFile);
        return MultipartBody.Part.createFormData(PROFILE_IMAGE_KEY_AVATAR, imageFile.getName(), requestFile);
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.UPLOAD_PROFILE_IMAGE;
    }

    @Override
    public void uploadFile(String mimeType, File imageFile, InteractorCallback<ProfileImageResponse> callback) {
        // Unlike the inbox upload, this method takes the MIME type before the file, so callers
        // must keep that argument order.
        MultipartBody.Part file = prepareFilePart(imageFile, mimeType);
        repository.uploadFile(file, new ResponseWrapper<ProfileImageResponse>(callback, getRequestId()));
    }
}
