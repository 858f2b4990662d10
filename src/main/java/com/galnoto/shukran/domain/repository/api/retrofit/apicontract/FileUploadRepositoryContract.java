/*
 * Declares a single upload of one OkHttp MultipartBody.Part with no token argument, reporting a
 * ProfileImageResponse through the callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;

import okhttp3.MultipartBody;

public interface FileUploadRepositoryContract {
    void uploadFile( MultipartBody.Part file, final ResponseWrapper<ProfileImageResponse> responseWrapper);

}
