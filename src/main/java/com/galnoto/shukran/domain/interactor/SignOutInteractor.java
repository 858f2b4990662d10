/*
 * Contract for the sign-out step; it takes no input other than the callback, which receives either
 * the sign-out response or an error.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;

/**
 * Contract for sign-out use case interactor
 */

public interface SignOutInteractor extends BaseInteractorImpl {

    void signOutUser(final InteractorCallback<SignOutResponse> interactorCallback);
}
