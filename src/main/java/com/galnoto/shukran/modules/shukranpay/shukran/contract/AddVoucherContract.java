/*
 * Declares the contract between the add-voucher screen and its presenter: the presenter either
 * loads the voucher data or submits a voucher for a Shukran id, and the results come back through
 * the View callbacks, with failures reported through onError.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

import java.util.HashMap;

public interface AddVoucherContract {

    interface View extends BaseView {

        void onError(int errorType, Errors errors, int screenType);

        void addVoucherRespose(BaseResponseDataModel<AddVoucherResponseModel> addVoucherResponseModel);

        void setVoucherData(BaseResponseDataModel<VoucherData> addVoucherModel);

        void hideProgress();
    }

    interface Presenter extends ScopedPresenter {

        void getAddVoucher();

        /**
         * The map is passed unchanged to the interactor together with the id, so its keys must
         * match what that call expects.
         */
        void addVoucher(String shukranId, HashMap data);
    }

}
