package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.LoyaltyConvertShukranInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LoyaltyConversionRequestModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.PartnerConverterContract
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionModel
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionResponseModel

/**
 * Partner points <-> Shukran conversion of [com.galnoto.shukran.modules.commons.widgets.ComponentPartnerConversionView]:
 * the amounts the user can pick and the conversion call.
 */
class PartnerPointConverterViewPresenter(mView: PartnerConverterContract.View) :
    BasePresenter<PartnerConverterContract.View>(mView), PartnerConverterContract.Presenter {

    /**
     * Converts the chosen amount through the direction's action path; the result opens the success screen,
     * the OTP screen when the partner asks for it, or the failure screen.
     */
    override fun onConvertButtonClicked(points: String, actionPath: String, identificationToken: String) {
        val request = LoyaltyConversionRequestModel()
        request.chosenPoints = points.trim().toIntOrNull() ?: 0
        LoyaltyConvertShukranInteractorImpl(PromotionsAPIRepository()).convertPoints(actionPath, identificationToken, request,
            object : InteractorCallback<BaseResponseDataModel<PartnerConversionResponseModel>> {
                override fun onSuccess(model: BaseResponseDataModel<PartnerConversionResponseModel>?, requestId: Int) {
                    if (!isViewActive()) return
                    getView()?.hideProgress()
                    val data = model?.data
                    when {
                        data == null -> getView()?.showErrorScreen(null)
                        data.state.contains(FORCE_OTP, true) -> getView()?.showOTPScreen(data.identificationToken)
                        data.success -> getView()?.onConvertApiSuccess(data.title, data.description, data.state,
                            data.googleAnalyticsModel?.action ?: "")
                        else -> getView()?.showErrorScreen(data.description)
                    }
                }

                override fun onError(requestId: Int, errors: Errors?, errorCode: Int) {
                    if (!isViewActive()) return
                    getView()?.hideProgress()
                    getView()?.showErrorScreen(errors?.errorDetail)
                }
            })
    }

    /**
     * The amounts offered for the current direction (partner points for P2S, Shukrans for S2P), limited to the
     * balance the user has in the source programme; the S2P options kept are handed back to the view.
     */
    override fun filterPoints(model: PartnerConversionModel?, isP2SConversion: Boolean): ArrayList<String>? {
        if (model == null) return null
        val points = ArrayList<String>()
        if (isP2SConversion) {
            val data = model.p2SConversionData ?: return null
            val total = data.totalPoints.toIntOrNull()
            data.conversionOptions.filter { total == null || (it.partnerPoints.toIntOrNull() ?: 0) <= total }
                .forEach { points.add(it.partnerPoints) }
        } else {
            val data = model.s2PConversionData ?: return null
            val options = data.conversionOptions.filter { (it.shukranPoints.toIntOrNull() ?: 0) <= data.totalPoints }
            getView()?.updateConversionOptionsList(options)
            options.forEach { points.add(it.shukranPoints) }
        }
        return points
    }

    companion object {
        private const val FORCE_OTP = "GENERIC_FORCE_OTP"
    }
}
