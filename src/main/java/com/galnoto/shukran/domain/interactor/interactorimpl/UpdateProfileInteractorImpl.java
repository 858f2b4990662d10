/*
 * Forwards profile-related account requests to the injected accounts repository, wrapping each
 * caller callback in a ResponseWrapper that carries a request id. Both profile-save overloads, one
 * taking a ProfileDetailsModel and one taking a raw HashMap, use the id returned by getRequestId.
 * Account deletion and fetching the deletion terms each pass their own fixed id instead. No state
 * is held beyond the repository reference set in the constructor.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ProfileDetailsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.AccountsApiRepositoryContract;

import java.util.HashMap;

public class UpdateProfileInteractorImpl implements ProfileDetailsInteractor {

    public UpdateProfileInteractorImpl(AccountsApiRepositoryContract repositoryContract) {
        this.contract=repositoryContract;
    }

    public AccountsApiRepositoryContract contract;

    @Override
    public int getRequestId() {
        // Only the two profile-save overloads tag their requests with this id; the delete and
        // terms calls use their own constants.
        return HttpConstants.RequestIds.REQ_SAVE_PROFILE_CHANGES;

    }

    @Override
    public void saveProfileChanges(ProfileDetailsModel profileData, InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>> callback) {
        contract.saveProfileChanges(profileData, new ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>>(callback, getRequestId()));

    }

    @Override
    public void saveProfileChanges(HashMap eventList, InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>> callback) {
        // The raw HashMap goes to the repository as is, so its keys and values are not checked or
        // typed here.
        contract.saveProfileChanges(eventList, new ResponseWrapper<BaseResponseDataModel<ProfileDetailsModel>>(callback, getRequestId()));
    }

    @Override
    public void deleteAccount(InteractorCallback<DeleteAccModel> callback, String currentCreatedDate) {
        // The date string is passed to the repository first, the reverse of the order in which
        // this method receives its arguments.
        contract.deleteAccount(currentCreatedDate, new ResponseWrapper<DeleteAccModel>(callback, HttpConstants.RequestIds.REQ_DELETE_ACC));
    }

    @Override
    public void getDeleteAccTerms(InteractorCallback<DeleteAccTerms> callback) {
        contract.getDeleteAccTerms(new ResponseWrapper<DeleteAccTerms>(callback, HttpConstants.RequestIds.REQ_DELETE_ACC_TERMS));

    }

}
