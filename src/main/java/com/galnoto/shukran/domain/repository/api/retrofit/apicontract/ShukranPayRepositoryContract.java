/*
 * Declares the Shukran Pay calls for intro steps, view-status saving, transaction detail and
 * vouchers. Each call delivers its reply to the ResponseWrapper listener, because every method
 * returns void.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;

import java.util.HashMap;

/**
 * Contract to define the contract for Shukran Pay API's
 * 
 */

public interface ShukranPayRepositoryContract {

	/**
	 * The page number is an int but the page size is a String, a mix shared by the other paged
	 * calls here, so callers must pass the size as text.
	 */
	void getShukranPaySteps(String language,int pageNo, String pageSize, ResponseWrapper<ShukranPayIntroModel> responseListener);

	void saveViewStatus(int pageNo, String pageSize, ResponseWrapper<BaseResponseDataModel<ReadMessageBaseModel>> responseListener);

	/**
	 * Needs both an int dealId and a String id. The reply is a ShukranCardDetailModel with no
	 * wrapper.
	 */
	void getShukranTransactionDetails(String language, int dealId, String id, ResponseWrapper<ShukranCardDetailModel> responseListener);

	/**
	 * Voucher fields travel as an untyped HashMap alongside the paging values. The reply is an
	 * AddVoucherResponseModel wrapped in BaseResponseDataModel.
	 */
	void addVoucher(String language, HashMap voucherDetails, int page, String pageSize, ResponseWrapper<BaseResponseDataModel<AddVoucherResponseModel>> responseListener);

	void getAddVoucher(int page, String pageSize, ResponseWrapper<BaseResponseDataModel<VoucherData>> responseListener);

}
