package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;

import dm.z_2;

public interface FileUploadRepositoryContract {
    void uploadFile( z_2.c_2 file, final ResponseWrapper<ProfileImageResponse> responseWrapper);

}
