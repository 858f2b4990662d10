/*
 * Declares the points calculator endpoints: the brand list and the user balance, two POST
 * conversions built from EarnShukranBody and SpendShukranBody, and co-brand card figures from a
 * fixed path. calculateInlinePoints stands apart by taking a caller-built URL with a
 * PostParamsModel body.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CalculatorBrandData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnShukranBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.SpendShukranBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse.ShukranPoints;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CalculatorService {

    @GET("brands/all")
    Call<BaseResponseDataListModel<CalculatorBrandData>> getBrandList();

    /**
     * The balance comes back as a bare ShukranBalance, not inside a data wrapper.
     */
    @GET("user/balance")
    Call<ShukranBalance> getBalance();

    /**
     * The earn call returns a list of conversion entries, while the spend call below returns a
     * single one.
     */
    @POST("calculator/earning/points")
    Call<BaseResponseDataListModel<EarnConversionData>> getPointsEarned(@Body EarnShukranBody earnShukranData);

    @POST("calculator/spending/points")
    Call<BaseResponseDataModel<SpendConversionData>> pointsToCurrency(@Body SpendShukranBody earnShukranData);

    @GET("calculator/co-brand-cards")
    Call<BaseResponseDataModel<CoBrandedConversionResponse>> getCoBrandedCardPointsEarned();

    @POST()
    Call<BaseResponseDataListModel<ShukranPoints>> calculateInlinePoints(@Url String url, @Body PostParamsModel postParamsModel);
}
