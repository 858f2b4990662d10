/*
 * Keeps the current onboarding State, plus a back stack of earlier states, and turns server
 * response codes into state changes or screen launches. Subclasses call setState or
 * setStateWithBackStack first, because mState is lateinit and getState or setViewState would throw
 * if they ran before any state was set. setStateWithBackStack records the outgoing state before
 * switching, and getBackStackState hands those entries back one at a time. setViewState reads the
 * response code, and for some codes the current state, to decide between a new state, a view
 * callback and an activity launch.
 */
package com.galnoto.shukran.modules.commons.base

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity.StateActionConstants
import com.galnoto.shukran.modules.onboarding.State
import com.galnoto.shukran.modules.onboarding.contracts.BaseOnboardingContract
import com.galnoto.shukran.utils.OnBoardingUtil
import com.galnoto.shukran.utils.ShukranInlineNavigationManager

import java.util.Stack

/**
 * Base Presenter for onboarding data related methods
 */
abstract class BaseOnboardingPresenter<T : BaseOnboardingContract.BaseOnboardingViewContract?>
    (private val view: T) : BasePresenter<T>(view), BaseOnboardingContract.Presenter {
    /**
     * Unset until the first setState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mState: State
    private val mStateStack = Stack<State>()

    /**
     * Popping removes the entry, so each call steps back one level; an empty stack yields null
     * rather than throwing.
     */
    override fun getBackStackState(): State? {
        return if (mStateStack.empty()) null else mStateStack.pop()
    }

    override fun getState(): State {
        return mState
    }

    override fun setState(state: State) {
        mState = state
        // The view is told only after mState is assigned, so callbacks that call getState see the
        // new value.
        view?.onStateSetSucceed(state)
    }

    override fun setStateWithBackStack(state: State) {
        when (state) {
            // These entry states wipe the history, so going back can never return to a state from
            // before them.
            State.INIT_MOBILE, State.LOOKUP_MOBILE, State.LOOKUP_CARD -> mStateStack.clear()
            else ->
                // Push the current state into the stack only if it is not already on top of the stack, so no
                // duplicates of the same state are added.
                if (mStateStack.empty() || mStateStack.peek() != getState()) mStateStack.push(getState())
        }
        // Example: current INIT_EMAIL, stack empty, new VERIFIED_EMAIL gives stack [INIT_EMAIL];
        // then setting X from VERIFIED_EMAIL pushes VERIFIED_EMAIL, giving [INIT_EMAIL,
        // VERIFIED_EMAIL].
        setState(state)
    }

    @JvmOverloads
    protected fun setViewState(responseState: String, data: ConfirmData? = null) {
        when (responseState) {
            // An available account only moves the flow forward from the mobile or email init and
            // lookup states; from any other state the code is ignored.
            SERVER_LOOK_UP_ACCOUNT_AVAILABLE -> when (mState) {
                State.INIT_MOBILE, State.LOOKUP_MOBILE -> setStateWithBackStack(State.VERIFIED_MOBILE)
                State.INIT_EMAIL, State.LOOKUP_EMAIL -> setStateWithBackStack(State.VERIFIED_EMAIL)
                else -> {
                }
            }
            // Both codes open the same verification screen with the current state bundle.
            SERVER_LOOK_UP_ACCOUNT_AVAILABLE_NOT_VERIFIED, SERVER_LOOK_UP_ACCOUNT_FORCE_OTP ->
                OnBoardingUtil.showVerificationActivity(
                    view?.activity,
                    view?.stateBundle
                )
            SERVER_LOOK_UP_ACCOUNT_AVAILABLE_PROFILE_NOT_COMPLETED -> {
                OnBoardingUtil.showCompleteYourProfileActivity(
                    view?.activity,
                    view?.stateBundle,
                    false
                )
            }
            SERVER_LOOK_UP_ACCOUNT_NOT_AVAILABLE -> when (mState) {
                // In lookup states the view offers a retry for that state; from any other state
                // the user is sent to account creation.
                State.LOOKUP_MOBILE, State.LOOKUP_EMAIL, State.LOOKUP_CARD -> view?.showLookUpTryAgain(mState)
                else -> OnBoardingUtil.showCreateAccountActivity(
                    view?.activity,
                    view?.stateBundle
                )
            }
            SERVER_CARD_AVAILABLE_NO_IDENTIFIERS ->
                view?.onCardNoIdentifierError()
            // Nothing happens when the view is null; a missing bundle falls back to finishing the
            // activity and starting home.
            SERVER_SHOW_HOME -> if (view != null) {
                val stateBundle = view?.stateBundle
                if (stateBundle != null) {
                    // An affinity flag equal to 1 means this activity finishes its whole task
                    // instead of opening home.
                    if (stateBundle.containsKey(StateActionConstants.KEY_IS_ON_BOARDING_STARTED_AFFINITY)
                        && stateBundle.getInt(StateActionConstants.KEY_IS_ON_BOARDING_STARTED_AFFINITY) == 1
                    ) {
                        if (stateBundle.containsKey(StateActionConstants.KEY_NAVIGATION_PATH)) {
                            val nextIntent =
                                ShukranInlineNavigationManager.getInstance()
                                    .getIntent(
                                        stateBundle.getString(StateActionConstants.KEY_NAVIGATION_PATH),
                                        view?.activity
                                    )
                            if (nextIntent != null) {
                                // click_path is set only when a data path exists, and FROM_ADCB is
                                // forwarded only inside that branch and only when its value is not
                                // the empty string.
                                if (stateBundle.containsKey(StateActionConstants.KEY_DATA_PATH) && stateBundle[StateActionConstants.KEY_DATA_PATH] != null) {
                                    nextIntent.putExtra(
                                        "click_path",
                                        stateBundle[StateActionConstants.KEY_DATA_PATH]!!
                                            .toString()
                                    )
                                    if (stateBundle.containsKey(StateActionConstants.FROM_ADCB) && stateBundle[StateActionConstants.FROM_ADCB] != "") {
                                        nextIntent.putExtra(
                                            StateActionConstants.FROM_ADCB,
                                            stateBundle[StateActionConstants.FROM_ADCB]!!
                                                .toString()
                                        )
                                    }
                                }
                                view?.activity!!.startActivity(nextIntent)
                            }
                        }
                        // The reload broadcast and finishAffinity run even when no navigation path
                        // or intent was found.
                        LocalBroadcastManager.getInstance(view?.activity!!)
                            .sendBroadcast(Intent("filter_reload_on_back_press"))
                        view?.activity!!.finishAffinity()
                    } else {
                        // finish is called before startHomeActivity, which still receives the
                        // finishing activity and its bundle.
                        view?.activity!!.finish()
                        OnBoardingUtil.startHomeActivity(
                            view?.activity,
                            true,
                            view?.stateBundle
                        )
                    }
                } else {
                    view?.activity!!.finish()
                    OnBoardingUtil.startHomeActivity(view?.activity, true, view?.stateBundle)
                }
            }
            // Only this branch uses data; for every other code it is ignored.
            SERVER_DUPLICATE_CONFIRMATION -> view?.handleDuplicatePhoneUpdate(data)
            SERVER_IDENTIFIERS_CHANGED -> view?.handleSpeceficActions(responseState)
            else -> {
            }
        }
    }

    /**
     * setViewState compares the response codes below to the server's strings exactly; a code with
     * no matching branch, EMAIL_VERIFY_LINK_SENT included, falls to the empty else and changes
     * nothing.
     */
    companion object {
        const val SERVER_LOOK_UP_ACCOUNT_AVAILABLE = "ACCOUNT_AVAILABLE"
        const val SERVER_LOOK_UP_ACCOUNT_AVAILABLE_PROFILE_NOT_COMPLETED =
            "ACCOUNT_AVAILABLE_PROFILE_NOT_COMPLETED"
        const val SERVER_LOOK_UP_ACCOUNT_AVAILABLE_NOT_VERIFIED = "ACCOUNT_AVAILABLE_NOT_VERIFIED"
        const val SERVER_LOOK_UP_ACCOUNT_FORCE_OTP = "FORCE_OTP"
        const val SERVER_LOOK_UP_ACCOUNT_NOT_AVAILABLE = "ACCOUNT_NOT_AVAILABLE"
        const val SERVER_DUPLICATE_CONFIRMATION = "CONFIRM_DUPLICATE"
        const val SERVER_CARD_AVAILABLE_NO_IDENTIFIERS = "CARD_AVAILABLE_NO_IDENTIFIERS"
        const val SERVER_IDENTIFIERS_CHANGED = "IDENTIFIERS_CHANGED"

        // email verification link sent
        const val SERVER_EMAIL_VERIFY_LINK_SENT = "EMAIL_VERIFY_LINK_SENT"
        const val SERVER_SHOW_HOME = "SHOW_HOME"
        const val LOOK_UP_TYPE_PHONE = "phone"
        const val LOOK_UP_TYPE_EMAIL = "email"
        const val LOOK_UP_TYPE_CARD = "card"
    }
}
