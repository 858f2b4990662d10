/*
 * Declares six calculator operations: a brand list, converting an earn body, converting a spend
 * body to currency, reading a balance, a co-branded card earn figure and an inline points
 * calculation. Every method returns void and reports through a ResponseWrapper callback. Inputs
 * come as dedicated earn and spend body types or as a generic PostParamsModel, and outputs are
 * wrapped as lists or single objects depending on the endpoint.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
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

public interface CalculatorApiRepositoryContract {
    public  void getBrands( final ResponseWrapper<BaseResponseDataListModel<CalculatorBrandData>> listResponseWrapper) ;
    /**
     * Earn conversion yields a list of EarnConversionData, so one body can produce several
     * entries. pointsToCurrency yields a single wrapped SpendConversionData.
     */
    public  void getEarnedShukran(EarnShukranBody earnShukranBody, final ResponseWrapper<BaseResponseDataListModel<EarnConversionData>> listResponseWrapper) ;
    public  void pointsToCurrency(SpendShukranBody spendShukranBody, final ResponseWrapper<BaseResponseDataModel<SpendConversionData>> listResponseWrapper) ;
    /**
     * Takes no token or body, and the balance type is passed to the callback directly, not inside
     * a base response model.
     */
    public  void getBalance(  final ResponseWrapper<ShukranBalance> listResponseWrapper) ;

    /**
     * Takes nothing but the callback and reports a single wrapped CoBrandedConversionResponse.
     */
    public void getCoBrandedCardEarnedShukran(
            final ResponseWrapper<BaseResponseDataModel<CoBrandedConversionResponse>> responseWrapper
    );

    /**
     * Unlike the other calculator methods, this takes a locale and a generic PostParamsModel body
     * and reports a wrapped list of points entries.
     */
    public void calculatePointsInline(
            String locale,
            PostParamsModel body,
            final ResponseWrapper<BaseResponseDataListModel<ShukranPoints>> responseWrapper
    );
}
