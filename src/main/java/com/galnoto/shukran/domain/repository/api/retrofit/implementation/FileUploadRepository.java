package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.FileUploadRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.FileUploadService;

import dm.z_2;

public class FileUploadRepository extends BaseAPIRepository implements FileUploadRepositoryContract {

    private FileUploadService apiService;


    public FileUploadRepository() {
        apiService = createService(FileUploadService.class);
    }


    @Override
    public void uploadFile(z_2.c_2 fileUploadBody, ResponseWrapper<ProfileImageResponse> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.uploadFile(fileUploadBody), wrapper);
    }
}
