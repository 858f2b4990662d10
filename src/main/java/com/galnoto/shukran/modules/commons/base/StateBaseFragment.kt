/*
 * Maps page-load outcomes onto a ViewStatesComponent found in the layout and records the last
 * requested state in currentState. onError routes failures by HTTP code. 502 and 503 show the
 * no-internet state. 403 and 409 broadcast "forbidden", clear user data and finish the activity.
 * Unlisted codes show a server error. A local broadcast receiver, created in onCreate and
 * registered between onStart and onStop, calls doRefreshOnBackPress so subclasses can reload.
 * Progress overlays go either through a DynamicViewHandler that lives with the view or through the
 * hosting BaseActivity.
 */
package com.galnoto.shukran.modules.commons.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.PreferencesManager
import com.galnoto.shukran.utils.StringsRepository
import java.net.HttpURLConnection

abstract class StateBaseFragment : BaseToolBarFragment(), DynamicViewContract,
    ViewStateContract {

    private var dynamicViewHandler: DynamicViewHandler? = null

    protected var mViewStatesComponent: ViewStatesComponent? = null
    /**
     * Holds the last value passed to updateViewState, starting at 1; shouldReloadData compares it
     * against fixed numbers.
     */
    var currentState = 1
    private lateinit var receiver: BroadcastReceiver

    override fun endShimmer() {
        updateViewState(ViewStatesComponent.STATE_RESET)
    }

    override fun getPresenter(): ScopedPresenter? {
        return null
    }

    override fun getViewStateLayout(state: Int): Int {
        return 0
    }

    /**
     * For 502 and 503 the passed Errors object is changed in place, so the caller's message
     * becomes the not-connected text; other codes show their own message unchanged.
     */
    protected fun handleOnError(state: Int, error: Errors, code: Int) {

        when (code) {
            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE -> {

                error.message = StringsRepository.getString(
                    R.string.looks_like_you_are_not_connected,
                    context
                )
            }
        }

        showSnackbar(error.message, false)
    }

    override fun hideDynamicProgress() {
        dynamicViewHandler?.hide()
    }

    /**
     * Goes through the hosting activity rather than dynamicViewHandler; nothing happens when the
     * fragment is detached, and a host that is not a BaseActivity fails the cast.
     */
    protected open fun hideProgress() {
        (activity as BaseActivity?)?.hideDynamicProgress()
    }

    protected fun hideSoftKeyBoard() {
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            if (activity.currentFocus!!.windowToken != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Only reacts while userVisibleHint is true, so hidden pages keep their state; routing through
     * onError with 503 resets the shimmer and then shows the no-internet state.
     */
    protected override fun onConnectivityChange(connected: Boolean) {
        if (!connected && userVisibleHint) {
            val errors = Errors()
            errors.message = StringsRepository.getString(
                R.string.looks_like_you_are_not_connected, activity
            )
            onError(0, errors, HttpURLConnection.HTTP_UNAVAILABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance so onStart and onStop register and unregister the
        // same object; onStart relies on it being set already.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                doRefreshOnBackPress(true)
            }
        }
    }

    override fun onDestroyView() {
        // Dropped with the view; updateViewState looks the component up again on its next call.
        mViewStatesComponent = null
        dynamicViewHandler = null
        super.onDestroyView()
    }

    override fun onError(state: Int, errors: Errors, code: Int) {
        // The reset happens first, so for 401 and 1001 the reset state is what remains and what
        // currentState records; 1001 only adds a snackbar.
        endShimmer()
        when (code) {
            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE -> updateViewState(ViewStatesComponent.STATE_NO_INTERNET)
            HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_CONFLICT -> {
                activity?.run {
                    // Nothing runs when there is no activity or context; otherwise the broadcast
                    // is sent before user data is cleared and the activity finished.
                    context?.let {
                        val intent = Intent("forbidden")
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                        ConfigurationManager.getInstance().clearUserData()
                        PreferencesManager.set(this, "sign_in_skipped", true)
                        this.finish()
                    }
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {}
            1001 -> showSnackbar(errors.message, false)
            else -> updateViewState(ViewStatesComponent.STATE_SERVER_ERROR)
        }
    }

    override fun onNothingToLoad(errorMessage: String) {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT)
    }

    override fun onPageLoadCompleted() {
        endShimmer()
    }

    override fun showErrorDialog(errors: Errors?) {
        if (errors != null) HelpDialog.Builder(childFragmentManager)
            .setMessage(errors.message)
            .setButtonNegative(getString(R.string.ok))
            .showDialog()
    }

    override fun onStart() {
        super.onStart()
        // Registration is skipped when there is no view, which is why onStop tolerates a failed
        // unregister.
        view?.let { view ->
            LocalBroadcastManager.getInstance(view.context)
                .registerReceiver(receiver, IntentFilter("filter_reload_on_back_press"))
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            context?.run {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            }
        } catch (e: IllegalArgumentException) {
            // receiver was not registered with this context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new handler per view, tied to the current activity.
        dynamicViewHandler = DynamicViewHandler(activity)
    }

    override fun onViewRendered(bannerView: View?, pageCount: Int) {}

    protected fun shouldReloadData(): Boolean {
        // True only for states 7, 2, 4 and 5; any other value, including the initial 1, means no
        // reload.
        return currentState == 7 || currentState == 2 || currentState == 4 || currentState == 5
    }

    override fun showProgress(progressTextBody: Int): View? {
        // Returns null before onViewCreated or after onDestroyView, when no handler exists.
        return if (dynamicViewHandler != null) dynamicViewHandler!!.show(progressTextBody) else null
    }

    override fun startShimmer() {
        updateViewState(ViewStatesComponent.STATE_SHIMMER)
    }

    protected fun updateViewState(viewState: Int) {
        view?.run {

            // The component is found lazily by id, and the contract is set again on every call.
            if (mViewStatesComponent == null) {
                mViewStatesComponent = findViewById(R.id.view_state_layout)
            }

            mViewStatesComponent?.run {
                setViewStateContract(this@StateBaseFragment)
                changeViewState(viewState)
            }
        }
        // Recorded even when there is no view, so currentState can name a state that was never
        // shown.
        currentState = viewState
    }

    /**
     * Empty by default; the broadcast receiver calls it with true.
     */
    open fun doRefreshOnBackPress(isLoginSuccess: Boolean) {

    }

    /**
     * Passes the shared progress layout to the hosting activity.
     */
    protected open fun showProgress() {
        (activity as BaseActivity?)?.showProgress(R.layout.progress)
    }
}
