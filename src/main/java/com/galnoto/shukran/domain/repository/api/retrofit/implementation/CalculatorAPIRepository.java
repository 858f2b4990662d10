/*
 * Requests the loyalty balance, the calculator brand list, earn and spend conversions, co-branded
 * card earnings and inline point calculations. Each method asks the CalculatorService created in
 * the constructor for a request. It then hands that request with the caller's ResponseWrapper to
 * RetrofitAPIHelper.enqueue, so results come back only through that wrapper. Methods share nothing
 * but the service instance and can be called in any order.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.CalculatorService;

public class CalculatorAPIRepository extends BaseAPIRepository implements CalculatorApiRepositoryContract {
    private static final String TAG = "HomeAPIRepository";
    private CalculatorService apiService;

    public CalculatorAPIRepository() {
        apiService = createService(CalculatorService.class);
    }


    @Override
    public void getBalance(ResponseWrapper<ShukranBalance> wrapper) {
        // Takes no request data; the balance arrives as a ShukranBalance.
        RetrofitAPIHelper.enqueue(apiService.getBalance(), wrapper);
    }

    @Override
    public void getBrands(ResponseWrapper<BaseResponseDataListModel<CalculatorBrandData>> wrapper) {
        // The contract name getBrands maps onto the service's getBrandList, and the response is a
        // list model of CalculatorBrandData.
        RetrofitAPIHelper.enqueue(apiService.getBrandList(), wrapper);
    }

    @Override
    public void getEarnedShukran(EarnShukranBody requestBody, ResponseWrapper<BaseResponseDataListModel<EarnConversionData>> wrapper) {
        // The EarnShukranBody is sent as given, and results arrive as a list of
        // EarnConversionData.
        RetrofitAPIHelper.enqueue(apiService.getPointsEarned(requestBody), wrapper);
    }

    @Override
    public void pointsToCurrency(SpendShukranBody requestBody, ResponseWrapper<BaseResponseDataModel<SpendConversionData>> wrapper) {
        // Unlike the earn call, the reply holds a single SpendConversionData inside
        // BaseResponseDataModel rather than a list.
        RetrofitAPIHelper.enqueue(apiService.pointsToCurrency(requestBody), wrapper);
    }

    @Override
    public void getCoBrandedCardEarnedShukran(ResponseWrapper<BaseResponseDataModel<CoBrandedConversionResponse>> wrapper) {
        // Sends no request body, only the wrapper, and receives one CoBrandedConversionResponse.
        RetrofitAPIHelper.enqueue(apiService.getCoBrandedCardPointsEarned(), wrapper);
    }

    @Override
    public void calculatePointsInline(String selectedLanguage, PostParamsModel shukranCalculatorPosting, ResponseWrapper<BaseResponseDataListModel<ShukranPoints>> wrapper) {
        // The only method in this class that sends a language, passed alongside the
        // PostParamsModel; results are a list of ShukranPoints.
        RetrofitAPIHelper.enqueue(apiService.calculateInlinePoints(selectedLanguage, shukranCalculatorPosting), wrapper);
    }


}
