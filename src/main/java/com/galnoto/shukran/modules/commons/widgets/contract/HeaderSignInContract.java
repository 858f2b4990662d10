/*
 * View and presenter contract for the signed-in header. The presenter takes skeleton data and can
 * be asked to refresh. The view receives the profile name and the inbox status, each wrapped in
 * BaseResponseDataModel, or an error with its code, its Errors body and the request type.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.ProfileNameModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface HeaderSignInContract {
    interface View extends BaseView {
        void onError(int errorCode, Errors errors, int requestType);

        void setProfileDetails(BaseResponseDataModel<ProfileNameModel> data);

        void setInboxStatus(BaseResponseDataModel<InboxStatus> data);

        void onConsentSubmission(BaseResponseDataModel<ConsentSubmissionResponse> data);
    }

    interface Presenter extends ScopedPresenter{
        void setSkeletonData(CommonComponentData skeletonData);

        void refresh();

        /**
         * Returns nothing, so a ConsentSubmissionResponse can only reach the view through
         * onConsentSubmission.
         */
        void submitConsent(ConsentPopupResponse model);
    }
}
