/*
 * Declares the card-linking screen. The presenter looks up a card number or requests an access
 * token for a card without identifiers, while the view supplies the temporary token and context
 * and shows progress and card errors. Both sides extend the shared onboarding contract.
 */
package com.galnoto.shukran.modules.onboarding.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

public interface LinkCardContract {

    interface View extends BaseOnboardingContract.BaseOnboardingViewContract {

        Context getContext();

        void showProgress();

        void onCardError(int requestCode, Errors error, int statusCode);

        void hideDynamicProgress();

        String getTempToken();
    }

    interface Presenter extends BaseOnboardingContract.Presenter {

        void lookupCard(String cardNumber);

        void getAccessTokenForNoIdentifiers();
    }
}
