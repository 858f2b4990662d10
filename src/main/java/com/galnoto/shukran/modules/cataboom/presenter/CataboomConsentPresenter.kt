/*
 * Runs the consent screen's two network calls and passes their results to the view. Each method
 * builds a fresh CataboomInteractorImpl over a new CataboomAPIRepository, so no request state is
 * kept between calls. Results come back through an anonymous InteractorCallback. A success hands
 * the unwrapped data to the view. An error reaches the view only when isViewActive() returns true.
 */
package com.galnoto.shukran.modules.cataboom.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.CataboomInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CataboomAPIRepository
import com.galnoto.shukran.modules.cataboom.contract.CataboomConsentContract
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails
import com.galnoto.shukran.modules.commons.base.BasePresenter

class CataboomConsentPresenter(view: CataboomConsentContract.View) :
    BasePresenter<CataboomConsentContract.View>(view), CataboomConsentContract.Presenter {

    override fun getCataboomDetails(dataPath: String) {
        CataboomInteractorImpl(CataboomAPIRepository()).getCataboomDetails(
            dataPath,
            object :
                InteractorCallback<BaseResponseDataModel<CataboomConsentDetail>> {
                override fun onSuccess(
                    result: BaseResponseDataModel<CataboomConsentDetail>?,
                    reqcode: Int
                ) {
                    // A null result is dropped without telling the view; otherwise only the data
                    // field of the response wrapper is passed on.
                    result?.let { view?.onDataLoadComplete(it.data) }

                }

                override fun onError(code: Int, error: Errors, reqcode: Int) {
                    if (isViewActive()) view?.onResponseError(code, error, reqcode)

                }
            })

    }

    override fun updateDetails(consent: Boolean) {
        val headers: HashMap<String, String> = HashMap()
        // The boolean travels as a request header rather than a body: true becomes consent=YES and
        // false becomes consent=NO.
        headers["consent"] = if (consent) "YES" else "NO"
        CataboomInteractorImpl(CataboomAPIRepository()).updateDetails(headers,
            object :
                InteractorCallback<BaseResponseDataModel<CataboomUpdateDetails>> {
                override fun onSuccess(
                    result: BaseResponseDataModel<CataboomUpdateDetails>?,
                    reqcode: Int
                ) {
                    result?.let { view?.updateConsentResponse(it.data) }


                }

                override fun onError(code: Int, error: Errors, reqcode: Int) {
                    // This is the same guard as in getCataboomDetails, written as an early return,
                    // so errors that arrive while isViewActive() is false are discarded.
                    if (!isViewActive()) {
                        return
                    }
                    view?.onResponseError(code, error, reqcode)
                }
            })

    }
}
