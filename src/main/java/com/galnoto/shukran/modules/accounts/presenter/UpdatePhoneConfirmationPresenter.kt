/*
 * Runs the phone-confirmation step by sending an Otp through VerifyAccountInteractorImpl and
 * routing the result to the view. On error, the view gets the code, error and type, and its
 * progress is hidden. On success, the UserInfo is saved, its toast and temp token go to the view,
 * and tracking and push merge keys are updated from the card number. The view state is set last.
 */
package com.galnoto.shukran.modules.accounts.presenter

import android.text.TextUtils

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.VerifyAccountInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.accounts.contract.UpdatePhoneConfirmationContract
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.branch.EventTracker
import com.galnoto.shukran.utils.push.MoEngageUtils
import com.galnoto.shukran.utils.push.PushIOUtils

class UpdatePhoneConfirmationPresenter(val mView: UpdatePhoneConfirmationContract.View) : BaseOnboardingPresenter<UpdatePhoneConfirmationContract.View>(mView), UpdatePhoneConfirmationContract.Presenter{

    /**
     * A new interactor and repository are built on each call, so nothing from an earlier request
     * is reused.
     */
    override fun onUpdateConfirmation(model: Otp) {
        VerifyAccountInteractorImpl(OnBoardingAPIRepository()).verifyAccount(model, object :
            InteractorCallback<BaseResponseDataModel<UserInfo>> {
            override fun onError(code: Int, error: Errors, errorType: Int) {
                if (isViewActive){
                    view?.let { it.onError(code, error, errorType) }
                    view?.let { it.hideDynamicProgress() }
                }
            }

            // A null model or null data still reaches onVerifySuccess, which then only hides the
            // progress.
            override fun onSuccess(model: BaseResponseDataModel<UserInfo>?, code: Int) {
                onVerifySuccess(model)
            }

        })
    }



    private fun onVerifySuccess(model: BaseResponseDataModel<UserInfo>?) {
        if (isViewActive){
            model?.data?.let { data ->
                onPhoneVerified(data)
                // Tracking and merge-key updates need both a card number and a context, and are
                // skipped silently if either is null.
                data.cardNumber?.let { cardNumber ->
                    view?.context?.let { context ->
                        EventTracker.sendMembershipId(context, cardNumber)
                        EventTracker.sendRegistration(context)
                        PushIOUtils.getInstance().updateMergeKey(context, cardNumber)
                        MoEngageUtils.getInstance().updateMergeKey(context, cardNumber)
                    }
                }
            }
            // This runs whether or not data came back, so progress is cleared on every active
            // success.
            view?.let { it.hideDynamicProgress() }
        }
    }

    private fun onPhoneVerified(userModel: UserInfo) {
        // Details are saved only when both user and token are non-null.
        userModel.user?.let {
            if (userModel.token != null) {
                val cmanager: ConfigurationManager = ConfigurationManager.getInstance()
                cmanager.saveUserDetails(userModel)
            }
        }

        if (isViewActive){
            if (userModel?.toastData != null) {
                    view?.updateToastBundle(
                        userModel.toastData?.header,
                        userModel.toastData?.message
                    )
            }

            // TextUtils.isEmpty treats null and an empty string alike, so the !! on the next line
            // only sees a non-empty token.
            if (!TextUtils.isEmpty(userModel.getToken())) {
                view?.updateBundleTempToken(userModel.getToken()!!)
            }
        }

        setViewState(userModel.state)
    }


}
