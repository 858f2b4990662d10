/*
 * Declares the two sides of the logged-in user tier widget. The presenter receives skeleton
 * component data, can refresh, and submits a consent choice. The view receives profile name data,
 * inbox status, the consent submission result and errors; each of these arrives wrapped in a
 * BaseResponseDataModel, except errors, which come as an Errors object with operation codes.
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

public interface TierInfoLoggedInUserContract {
    public interface View extends BaseView {
        void setProfileDetails(BaseResponseDataModel<ProfileNameModel> model);
        void setInboxStatus (BaseResponseDataModel<InboxStatus> inboxStatus);
        void onError(int operation, Errors errors, int recallOperation);
        void onConsentSubmission(BaseResponseDataModel<ConsentSubmissionResponse> model);
    }


    public interface Presenter extends ScopedPresenter {
        void setSkeletonData(CommonComponentData commonComponentData);
        void refresh();
        void submitConsent(ConsentPopupResponse consentPopupResponse);
    }


}
