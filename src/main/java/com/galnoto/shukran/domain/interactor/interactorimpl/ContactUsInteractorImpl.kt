/*
 * Fetches the contact-us details from the accounts repository. It takes no parameters, so each
 * call asks for the same data, and the ContactUsModel arrives through the callback wrapped with
 * request id 183.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl

import com.galnoto.shukran.domain.interactor.ContactUsInteractor
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ContactUsModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository

class ContactUsInteractorImpl(
    private val repository: AccountsRepository
) : ContactUsInteractor {

    override fun getContactDetails(callback: InteractorCallback<BaseResponseDataModel<ContactUsModel>>) {
        // Nothing is cached here, so each call goes to the repository.
        repository.getContactUsData(ResponseWrapper(callback, getRequestId()))
    }

    override fun getRequestId(): Int {
        return 183
    }
}
