/*
 * Requests profile details from the concrete AccountsRepository with no argument but the callback,
 * which is wrapped with id 131.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.GetProfileDataInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;

public class GetProfileDataInteractorImpl implements GetProfileDataInteractor {
    /**
     * Held from construction; getProfileData is its only user.
     */
    private AccountsRepository repository;

    public GetProfileDataInteractorImpl(AccountsRepository repository){
        this.repository=repository;
    }

    @Override
    public void getProfileData(InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>> callback) {

        // The id 131 is written here as a literal and is also returned by getRequestId(), so both
        // must be changed together to stay equal.
        repository.getProfileData(new ResponseWrapper<>(callback,131));
    }

    @Override
    public int getRequestId() {
        return 131;
    }
}
