/*
 * Contract for posting parameters to a caller-supplied URL to get tier information; it extends
 * CarouselInteractor rather than the base interactor directly, so implementations must also
 * provide that interface's methods.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface TierInfoLoggedInUseCarouselInteractor extends CarouselInteractor{
    void getTierInfoData(final String url, final PostParamsModel postParamsModel, final InteractorCallback<TierInfoLoggedInUserResponse> interactorCallback);
}
