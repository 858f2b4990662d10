/*
 * Contract for the home screen. The presenter fetches user eligibility, and the view shows or
 * hides the play-game entry using the returned UserEligibility.
 */
package com.galnoto.shukran.modules.home.contracts;

import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface HomeContract {
    interface Presenter extends ScopedPresenter {
        void getUserEligibility();
    }

    interface View extends BaseView {
        void showPlayGame(boolean isShow, UserEligibility mPlayGame);
    }
}
