/*
 * Presents a coalition-partner linking widget: getData fetches a CoalitionModel, shows either the
 * inline phone form or the linked-account panel, and caches the model for later calls. Both
 * verifyNumber overloads and unlinkAccount build a new repository and interactor on each call and
 * report back through callbacks that touch the view only while isViewActive() holds. Most methods
 * rely on a model loaded by an earlier successful getData; without one, getCustomerState, getMode,
 * getPartner and unlinkAccount throw on their !! assertions, while getClickPath returns an empty
 * string and the parameterless verifyNumber does nothing.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import android.text.TextUtils
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.CoalitionVerifyInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.CoalitionViewInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.ComponentCoalitionView
import com.galnoto.shukran.modules.commons.widgets.contract.CoalitionViewContract
import com.galnoto.shukran.modules.commons.widgets.model.CoalitionModel
import com.galnoto.shukran.utils.ConfigurationManager

class CoalitionViewPresenter(mView: ComponentCoalitionView) : BasePresenter<ComponentCoalitionView>(mView),
    CoalitionViewContract.Presenter
{
    // Written only by getData's onSuccess, to the response data even when that is null, so an
    // empty success clears a model loaded earlier; onError leaves it unchanged.
    private var coalitionModel: CoalitionModel? = null

    override fun getClickPath(): String
    {
        return coalitionModel?.clickPath ?: ""
    }

    override fun getCustomerState(): String {
        // The !! throws NullPointerException when no model has been loaded yet, and so do getMode
        // and getPartner.
        return coalitionModel?.customerState!!
    }

    override fun getData(path : String)
    {
        val repository = PromotionsAPIRepository()
        val interactor = CoalitionViewInteractorImpl(repository)
        interactor.getData(path, object : InteractorCallback<BaseResponseDataModel<CoalitionModel>>
        {
            override fun onError(code: Int, errors: Errors?, extra: Int)
            {
                // Callbacks arrive after the request completes, so every view update is skipped
                // once the view is no longer active.
                if (isViewActive())
                {
                    view?.endShimmer()

                    view?.hideProgress()
                    view?.onError(code, errors, extra)
                }
            }

            override fun onSuccess(model: BaseResponseDataModel<CoalitionModel>?, code: Int)
            {
                if (isViewActive())
                {
                    view?.endShimmer()
                    view?.hideProgress()
                    val data = model?.data
                    data?.let {
                        // The inline form is shown only when state equals "Inline" ignoring case
                        // and the user is not a guest; for example state "inline" for a signed-in
                        // user sets titles and phone data, while any other state, or any guest,
                        // hides the inline views.
                        if (!it.state.equals(INLINE, true) || ConfigurationManager.getInstance().isGuestUser) {
                            view?.hideInlineViews()
                        } else {
                            view?.setTitles(it.title, it.subTitle)
                            view?.setPhoneData(it.phoneCountry, it.identifier)
                        }

                        // The linked panel appears only for customerState "LINKED_USER" in any
                        // letter case, using the first phone country's flag or an empty string
                        // when the list is empty; otherwise the linked layout is hidden directly
                        // by its id.
                        if (it.customerState.isNotEmpty() && it.customerState.equals("LINKED_USER", true)) {
                            view?.showLinkedAccountView(it.identifier, it.phoneCountries.firstOrNull()?.flag ?: "", it.unlink)
                        } else {
                            view?.findViewById<View>(R.id.linkedPartnerAccountLayout)?.visibility =
                                View.GONE
                        }
                        view?.setButtonData(it.buttonEnabled, it.buttonLabel)
                        view?.setConversionData(it.conversionInfo)
                    }
                    // Stored after the view is updated, so the accessors see the new model only
                    // from here on.
                    coalitionModel = data
                    // The "view" analytics event fires on every active success, even when the
                    // response carried no data.
                    view?.handleGAEvents("view", "NA")
                }
            }
        })
    }

    override fun getEventCategory(): String? {
        return coalitionModel?.googleAnalyticsModel?.eventLabel
    }

    override fun getMode(): String {
        return coalitionModel?.mode!!
    }

    override fun getPartner(): String {
        return coalitionModel?.partner!!
    }

    override fun verifyNumber(
        clickPath: String,
        countryCode: String,
        phoneNumber: String
    ) {
        // Checks run in order, and each failure returns before any request: empty input first,
        // then an exact length match against the loaded country's phoneNumberLimit. For example,
        // with a limit of 9, the 8-digit input "50123456" gives the invalid-input error, and so
        // does any input when no model or phoneCountry is loaded.
        if (TextUtils.isEmpty(phoneNumber))
        {
            view?.setEmptyInputError()
            return
        }
        if (coalitionModel?.phoneCountry == null
            || phoneNumber.length != coalitionModel?.phoneCountry?.phoneNumberLimit)
        {
            view?.setInvalidInputError()
            return
        }

        view?.setProgress(true, null)
        val repository = PromotionsAPIRepository()
        val interactor = CoalitionVerifyInteractorImpl(repository)
        interactor.verifyNumber(clickPath, CoalitionVerifyRequestModel(phoneNumber, countryCode),
            object : InteractorCallback<BaseResponseDataModel<CoalitionVerifyResponseModel>>
            {
                override fun onError(code: Int, errors: Errors?, extra: Int)
                {
                    if (isViewActive())
                    {
                        // Turning progress off with the stored buttonLabel restores the button
                        // text on both outcomes.
                        view?.setProgress(false, coalitionModel?.buttonLabel)
                        view?.onError(code, errors, extra)
                    }
                }

                override fun onSuccess(model: BaseResponseDataModel<CoalitionVerifyResponseModel>?, code: Int)
                {
                    if (isViewActive())
                    {
                        view?.setProgress(false, coalitionModel?.buttonLabel)
                        // Only data whose isValid is true calls onVerifySuccess; missing or
                        // invalid data clears progress and does nothing more.
                        val data = model?.data?.takeIf { it.isValid }
                        data?.let { view?.onVerifySuccess() }
                    }
                }
            })
    }

    override fun verifyNumber()
    {
        // Verifies the stored identifier at the model's actionPath, using the first phone
        // country's code or an empty string; this variant clears progress with hideProgress rather
        // than setProgress.
        coalitionModel?.let {
            val repository = PromotionsAPIRepository()
            val interactor = CoalitionVerifyInteractorImpl(repository)
            interactor.verifyNumber(it.actionPath, CoalitionVerifyRequestModel(it.identifier, it.phoneCountries.firstOrNull()?.code ?: ""),
                object : InteractorCallback<BaseResponseDataModel<CoalitionVerifyResponseModel>>
                {
                    override fun onError(code: Int, errors: Errors?, extra: Int)
                    {
                        if (isViewActive())
                        {
                            view?.hideProgress()
                            view?.onError(code, errors, extra)
                        }
                    }

                    override fun onSuccess(model: BaseResponseDataModel<CoalitionVerifyResponseModel>?, code: Int)
                    {
                        if (isViewActive())
                        {
                            view?.hideProgress()
                            if (model != null) {
                                model.data?.takeIf { it.isValid }?.let {
                                    // Unlike the form variant, this passes the verified response
                                    // data to the view.
                                    view?.onVerifySuccess(model.data)
                                }
                            }
                        }
                    }
                })
        }
    }

    override fun unlinkAccount()
    {
        val repository = PromotionsAPIRepository()
        val interactor = CoalitionViewInteractorImpl(repository)
        // The !! on the unlink actionPath and on the identifier throw before any request is sent
        // if the model or its unlink section is missing.
        interactor.unlinkAccount(coalitionModel?.unlink?.actionPath!!,
            CoalitionVerifyRequestModel(coalitionModel?.identifier!!, coalitionModel?.phoneCountries?.firstOrNull()?.code ?: ""),
            object : InteractorCallback<BaseResponseDataModel<CoalitionModel>>
            {
                override fun onError(code: Int, errors: Errors?, extra: Int)
                {
                    if (isViewActive())
                    {
                        view?.hideProgress()
                        view?.onError(code, errors, extra)
                    }
                }

                override fun onSuccess(model: BaseResponseDataModel<CoalitionModel>?, code: Int)
                {
                    if (isViewActive())
                    {
                        view?.hideProgress()
                        // The success body is ignored; only the callback signals the view.
                        view?.onUnlinkSuccess()
                    }
                }
            })
    }

    companion object {
        /**
         * Compared with the model's state ignoring case in getData.
         */
        const val INLINE = "Inline"
    }
}
