/*
 * Each method asks the Retrofit service for a Call and hands it, with the caller's
 * ResponseWrapper, to RetrofitAPIHelper.enqueue, which starts it asynchronously and returns at
 * once. Nothing is returned to the caller: success or failure arrives later through the wrapper,
 * whose type parameter fixes the model Gson builds. The service is created once in the constructor
 * and shared by all five calls.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ShukranPayRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.ShukranPayService;

import java.util.HashMap;

/**
 * Shukran Pay wallet API: intro steps, view status, transaction details and vouchers.
 * The int and second String of each call are the "has-location" and "hash" headers.
 */
public class ShukranPayApiRepository extends BaseAPIRepository implements ShukranPayRepositoryContract {

    private ShukranPayService apiService;

    public ShukranPayApiRepository() {
        // Built through the inherited createService before any method can run, so the calls below
        // never see a null service.
        apiService = createService(ShukranPayService.class);
    }

    @Override
    public void getShukranPaySteps(String url, int hasLocation, String hash, ResponseWrapper<ShukranPayIntroModel> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.getShukranPaySteps(url, hasLocation, hash), wrapper);
    }

    @Override
    public void saveViewStatus(int hasLocation, String hash, ResponseWrapper<BaseResponseDataModel<ReadMessageBaseModel>> wrapper) {
        // Takes no URL argument, unlike the steps, details and add-voucher calls, so the caller
        // cannot choose its path.
        RetrofitAPIHelper.enqueue(apiService.saveViewStatus(hasLocation, hash), wrapper);
    }

    @Override
    public void getShukranTransactionDetails(String url, int hasLocation, String hash, ResponseWrapper<ShukranCardDetailModel> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.getShukranTransactionDetails(url, hasLocation, hash), wrapper);
    }

    @Override
    public void addVoucher(String url, HashMap voucherDetails, int hasLocation, String hash, ResponseWrapper<BaseResponseDataModel<AddVoucherResponseModel>> wrapper) {
        // The voucher details are a raw HashMap passed through unchanged; its keys and values are
        // whatever the caller put in.
        RetrofitAPIHelper.enqueue(apiService.addVoucher(url, voucherDetails, hasLocation, hash), wrapper);
    }

    @Override
    public void getAddVoucher(int hasLocation, String hash, ResponseWrapper<BaseResponseDataModel<VoucherData>> wrapper) {
        // Also takes no URL; the voucher data comes back wrapped in the base data model.
        RetrofitAPIHelper.enqueue(apiService.getAddVoucher(hasLocation, hash), wrapper);
    }
}
