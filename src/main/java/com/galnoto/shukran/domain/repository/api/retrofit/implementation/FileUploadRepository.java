/*
 * Uploads a single multipart file part through a FileUploadService created in the constructor. The
 * request goes with the caller's wrapper to RetrofitAPIHelper.enqueue, and the reply arrives as a
 * ProfileImageResponse.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.FileUploadRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.FileUploadService;

import okhttp3.MultipartBody;

public class FileUploadRepository extends BaseAPIRepository implements FileUploadRepositoryContract {

    private FileUploadService apiService;


    public FileUploadRepository() {
        apiService = createService(FileUploadService.class);
    }


    @Override
    public void uploadFile(MultipartBody.Part fileUploadBody, ResponseWrapper<ProfileImageResponse> wrapper) {
        // The part is built by the caller and sent as given; this method adds no fields of its
        // own.
        RetrofitAPIHelper.enqueue(apiService.uploadFile(fileUploadBody), wrapper);
    }
}
