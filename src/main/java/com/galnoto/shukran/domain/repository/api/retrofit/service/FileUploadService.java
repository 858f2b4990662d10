/*
 * Declares a Retrofit endpoint that posts one multipart part to the profile image update path.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileImageResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadService {

    /**
     * The part is passed unnamed, so its own headers must carry the form-data name.
     */
    @Multipart
    @POST("user/update/image")
    Call<ProfileImageResponse> uploadFile(@Part MultipartBody.Part part);

}
