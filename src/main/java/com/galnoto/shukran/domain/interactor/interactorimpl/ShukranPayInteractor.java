/*
 * Declares five payment-related operations that an implementation forwards to a repository, each
 * taking a callback typed to its result. The interface extends BaseInteractorImpl, so implementers
 * must satisfy that type as well.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;

import java.util.HashMap;

public interface ShukranPayInteractor extends BaseInteractorImpl {
    /**
     * hashMap is a raw HashMap, so the compiler checks neither its key type nor its value type.
     */
    void addVoucher(String locale, HashMap hashMap, int page, String storeId, InteractorCallback<BaseResponseDataModel<AddVoucherResponseModel>> callback);

    /**
     * The result arrives as a ShukranCardDetailModel directly, not inside a BaseResponseDataModel
     * as with the other voucher and status calls.
     */
    void getShukranCardDetails(String locale, int page,String storeId, InteractorCallback<ShukranCardDetailModel> callback);

    void getAddVoucher(int page,String storeId, InteractorCallback<BaseResponseDataModel<VoucherData>> callback);

    /**
     * The parameters are named messageId and locale here. Java matches overriding methods by
     * parameter position and type only, so an implementation may use other names.
     */
    void saveViewStatus(int messageId, String locale, InteractorCallback<BaseResponseDataModel<ReadMessageBaseModel>> callback);

    /**
     * Unlike getAddVoucher, this call takes a locale along with page and storeId.
     */
    void getShukranPaySteps(String locale, int page, String storeId, InteractorCallback<ShukranPayIntroModel> callback);
}
