/*
 * Loads the contact details once in onCreate and keeps them in a lateinit model. It then serves
 * the phone, email and timings to the view when asked. The view gets onSuccess only after the
 * model is set, so the getters belong after that signal; calling them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.galnoto.shukran.modules.accounts.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ContactUsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ContactUsModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository
import com.galnoto.shukran.modules.accounts.contract.ContactUsContract
import com.galnoto.shukran.modules.commons.base.BasePresenter

internal class ContactUsPresenter(private val view: ContactUsContract.View?) : BasePresenter<ContactUsContract.View>(view),
    ContactUsContract.Presenter {

    /**
     * Set only on the success path of onCreate, and only when the response carries data.
     */
    private lateinit var model: ContactUsModel

    override fun onCreate() {

        view?.showShimmer()
        ContactUsInteractorImpl(AccountsRepository())
            .getContactDetails(object : InteractorCallback<BaseResponseDataModel<ContactUsModel>> {
                override fun onSuccess(
                    resultModel: BaseResponseDataModel<ContactUsModel>?,
                    code: Int
                ) {
                    val data = resultModel?.data
                    if (data != null) {
                        model = data
                        view?.onSuccess()
                    } else {
                        // A response without data is reported as an error: the received code
                        // becomes the errorCode, with an empty Errors and 0 as the last argument.
                        onError(code, Errors(), 0)
                    }
                }

                override fun onError(errorCode: Int, errors: Errors?, code: Int) {
                    view?.onError(errorCode, errors, code)
                }
            })
    }

    override fun getNumber(): String? {
        return model.phone
    }

    override fun getEmail(): String? {
        return model.email
    }

    override fun getTimings() {
        // Makes one setTiming call per entry, in list order; an empty list makes no calls.
        model.timings.forEach {
            view?.setTiming(it.time, it.day)
        }
    }
}
