/*
 * Declares profile saving, a lookup of the account-deletion terms and account deletion, each
 * result handed to a callback; both save overloads yield the same ProfileDetailsModel response.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;

import java.util.HashMap;

public interface ProfileDetailsInteractor extends BaseInteractorImpl {

    void saveProfileChanges(ProfileDetailsModel profileSaveModel, InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>> callback);

    /**
     * This overload takes a raw HashMap, so keys and value types are not checked at compile time.
     */
    void saveProfileChanges(HashMap profileSaveModel, InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>> callback);

    void getDeleteAccTerms(InteractorCallback<DeleteAccTerms> callback);

    /**
     * The callback comes before the language here, the reverse of the order used by the other
     * methods.
     */
    void deleteAccount(InteractorCallback<DeleteAccModel> callback,String currentLang);

}
