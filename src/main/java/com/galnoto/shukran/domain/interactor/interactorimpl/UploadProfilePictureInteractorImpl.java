package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.UploadProfilePictureInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.FileUploadRepository;

import dm.d0_2;
import dm.y_2;
import dm.z_2;

import java.io.File;

public class UploadProfilePictureInteractorImpl implements UploadProfilePictureInteractor {
    private FileUploadRepository repository;
    public static final String PROFILE_IMAGE_KEY_AVATAR = "avatar";

    public UploadProfilePictureInteractorImpl(FileUploadRepository repository) {
        this.repository = repository;
    }

    private static z_2.c_2 prepareFilePart(File imageFile, String mimeType) {
        d0_2 requestFile = d0_2.create(y_2.g(mimeType), imageFile);
        return z_2.c_2.b(PROFILE_IMAGE_KEY_AVATAR, imageFile.getName(), requestFile);
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.UPLOAD_PROFILE_IMAGE;
    }

    @Override
    public void uploadFile(String mimeType, File imageFile, InteractorCallback<ProfileImageResponse> callback) {
        z_2.c_2 file = prepareFilePart(imageFile, mimeType);
        repository.uploadFile(file, new ResponseWrapper<ProfileImageResponse>(callback, getRequestId()));
    }
}
