/*
 * Declares one Retrofit POST for inline points calculation. It sends a PostParamsModel body to a
 * caller-supplied address and returns a list-wrapped ShukranPoints response.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShukransService {

    @POST
    Call<BaseResponseDataListModel<ShukranPoints>> calculateInlinePoints(@Url String url, @Body PostParamsModel lineDataList);
}
