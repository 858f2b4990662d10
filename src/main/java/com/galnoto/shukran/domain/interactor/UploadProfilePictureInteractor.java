/*
 * Contract for uploading a picture file to a caller-supplied URL; it takes no type argument and
 * delivers a profile image response through the callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;

import java.io.File;

public interface UploadProfilePictureInteractor extends BaseInteractorImpl {
    void uploadFile(String url, File path, final InteractorCallback<ProfileImageResponse> interactorCallback);
}
