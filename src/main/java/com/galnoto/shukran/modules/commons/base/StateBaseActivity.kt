/*
 * Gives stateful activities one way to drive a ViewStatesComponent and to react to load results.
 * Shimmer, completion, empty and error callbacks all go through updateViewState, which looks up
 * the component on first use and rebinds this activity as its contract. onError resets the state,
 * then chooses a screen state, a dialog, a snackbar or a sign-out by status code. A local
 * broadcast receiver, registered in onCreate and removed in onDestroy, triggers
 * doRefreshOnBackPress.
 */
package com.galnoto.shukran.modules.commons.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.PreferencesManager
import com.galnoto.shukran.utils.StringsRepository

/**
 * A base activity that handles the view states of stateful activities
 * through a [ViewStatesComponent].
 */
abstract class StateBaseActivity : BaseActivity(), DynamicViewContract, ViewStateContract {

    private lateinit var receiver: BroadcastReceiver
    /**
     * Found lazily by updateViewState and cleared in onDestroy.
     */
    private var mViewStatesComponent: ViewStatesComponent? = null

    /**
     * The state the [ViewStatesComponent] currently shows
     */
    var currentState = 1

    abstract override fun getViewStateLayout(state: Int): Int

    override fun getPresenter(): ScopedPresenter? {
        return null
    }

    override fun hideDynamicProgress() {
        super.hideDynamicProgress()
    }

    /**
     * Called with true each time the broadcast registered in onCreate arrives; it does nothing
     * unless a subclass overrides it.
     */
    open fun doRefreshOnBackPress(refresh: Boolean) {

    }

    /**
     * Unlike onError, this only shows a snackbar and leaves the view state alone; for 502 or 503
     * with non-null errors the message is first replaced by the not-connected string.
     */
    protected fun handleOnError(errorType: Int, errors: Errors?, statusCode: Int) {
        if ((statusCode == 502 || statusCode == 503) && errors != null) {
            errors.message =
                StringsRepository.getString(R.string.looks_like_you_are_not_connected, this)
        }
        showSnackbar(errors?.message, false)
    }

    override fun onConnectivityChange(isConnected: Boolean) {
        // Only a lost connection is handled; passing 503 sends onError to STATE_NO_INTERNET.
        if (!isConnected) {
            val errors = Errors()
            errors.message = StringsRepository.getString(R.string.looks_like_you_are_not_connected, this)
            onError(0, errors, 503)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                doRefreshOnBackPress(true)
            }
        }
        val filter = IntentFilter("filter_reload_on_back_press")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        mViewStatesComponent = null
        if (applicationContext != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onError(errorType: Int, errors: Errors?, statusCode: Int) {
        // Resetting first means codes that set no new state, such as 401, leave the view at
        // STATE_RESET.
        endShimmer()
        when (statusCode) {
            502, 503 -> updateViewState(ViewStatesComponent.STATE_NO_INTERNET)
            401 -> {
            }
            // Forbidden or conflict responses sign the user out: a local broadcast notifies
            // listeners, user data is cleared, sign-in is marked skipped and the activity closes.
            403, 409 -> {
                val intent = Intent("forbidden")

                // Broadcast the forbidden event locally.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                ConfigurationManager.getInstance().clearUserData()
                PreferencesManager.set(this, "sign_in_skipped", true)
                finish()
            }
            422 -> {
                showErrorDialog(errors)
            }
            // 1001 keeps the reset view and only shows the message; unlisted codes fall to the
            // server error state.
            1001 -> showSnackbar(errors?.message, false)
            10001, 10002 -> updateViewState(ViewStatesComponent.STATE_SIEBEL_SIGN_UP_ERROR)
            else -> updateViewState(ViewStatesComponent.STATE_SERVER_ERROR)
        }
    }

    override fun onNothingToLoad(errorMessage: String) {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT)
    }

    override fun onPageLoadCompleted() {
        endShimmer()
    }

    override fun onViewRendered(view: View?, state: Int) {
    }

    override fun showErrorDialog(errors: Errors?) {
        // With null errors no dialog is shown.
        if (errors != null) HelpDialog.Builder(supportFragmentManager)
            .setMessage(errors.message)
            .setButtonNegative(getString(R.string.ok))
            .showDialog()
    }

    override fun showProgress(progressId: Int): View? {
        return super.showProgress(progressId)
    }

    override fun startShimmer() {
        updateViewState(ViewStatesComponent.STATE_SHIMMER)
    }

    override fun endShimmer() {
        updateViewState(ViewStatesComponent.STATE_RESET)
    }

    /**
     * currentState is recorded even when the layout has no component, so it can differ from what
     * is on screen.
     */
    protected fun updateViewState(currentState: Int) {
        if (mViewStatesComponent == null) {
            mViewStatesComponent = findViewById(R.id.component_view_states)
        }
        this.currentState = currentState
        if (mViewStatesComponent != null) {
            mViewStatesComponent!!.setViewStateContract(this)
            mViewStatesComponent!!.changeViewState(currentState)
        }
    }

}
