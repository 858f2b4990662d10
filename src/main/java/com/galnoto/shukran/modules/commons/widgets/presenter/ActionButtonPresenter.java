/*
 * Drives one action button widget. setComponentData reads an ActionButtonModel, labels the button,
 * resolves the path it acts on and wires the click handler. A click first sends analytics, then
 * asks the inline navigation manager for an Intent. Two special app paths open the login flow or a
 * React Native landing screen. Web links open in a browser or the in-app web view. Any other path
 * with no Intent goes to the events API, whose AttendEvent reply updates the view. The resolved
 * path and the model stay in fields between setup and click.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ActionButtonInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.EventsApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.widgets.contract.ActionButtonContract;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.webview.WebViewActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.ShukranInlineNavigationManager;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

public class ActionButtonPresenter extends BasePresenter<ActionButtonContract.View> implements ActionButtonContract.Presenter{


    /**
     * Path the click acts on. It is set in setComponentData and stays null until then.
     */
    private String mActionPath;
    /**
     * Model from the last setComponentData call. It is read again at click time for the next path,
     * the external flag, the title and the GA data.
     */
    private ActionButtonModel model;

    /**
     * Constructor of the presenter class
     *
     * @param view View associated with presenter
     */
    public ActionButtonPresenter(ActionButtonContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int operation, Errors errors, int recallOperation) {

    }

    @Override
    public void setComponentData(CommonComponentData<ActionButtonModel> data) {
        // Null data or a null payload only logs an error, which leaves the button with no text
        // change and no click listener.
        if (data != null && data.getData() != null) {
            model = data.getData();
            if(model.getTitle() != null) {
                getView().getActionButton().setText(model.getTitle());
            }

            // Fall back to the click path when no action path is given.
            mActionPath = !TextUtils.isEmpty(model.getActionPath())?model.getActionPath():model.getClickPath();
            // The lambda reads the field at click time, so it uses the path resolved here. For
            // example, an empty action path with the click path "app:look_up" gives "app:look_up".
            getView().getActionButton().setOnClickListener(view -> onActionButtonClick(mActionPath));

            // An empty resolved path hides the button, so the click code is never reached with an
            // empty path from this button.
            if(TextUtils.isEmpty(mActionPath)) {
                getView().getActionButton().setVisibility(View.GONE);
            }else {

                // Already marked as attending: show the button green and disabled.
                if(model.getIsMarkedAttending()) {
                    getView().getActionButton().setBackgroundResource(R.drawable.green_round_bg);
                    getView().getActionButton().setEnabled(false);
                }
            }
        } else {
            Log.e(TAG, "Data in Action Button component is null");
        }
    }



    /**
     * Each call builds a fresh interactor on the events repository and passes the path along with
     * the request. Failures are dropped, and a success reaches the view only while the view is
     * still active.
     */
    private void actionAPICall(String actionPath) {
        ActionButtonInteractorImpl actionButtonInteractorImpl = new ActionButtonInteractorImpl(new EventsApiRepository());
        actionButtonInteractorImpl.sendAction(actionPath,new InteractorCallback<AttendEvent>() {
            @Override
            public void onError(int operation, Errors errors, int recallOperation) {

            }

            @Override
            public void onSuccess(AttendEvent response, int operation) {
                if (isViewActive()) {
                    getView().updateState(response);
                }
            }
        },actionPath);
    }

    /**
     * Returns null when no Intent applies, and also after it has itself opened an internal web
     * link in WebViewActivity.
     */
    private Intent getIntent(String path) {
        Intent intent = null;
        if (isViewActive()) {
            intent =
                    ShukranInlineNavigationManager.getInstance().getIntent(path, getView().getContext());

            if(intent != null) {
                // The next path replaces the tapped path in the click_path extra only for an
                // internal target (isExternal() returns 0) that has a next path. Otherwise the
                // tapped path is passed.
                if(model.getNextPath() != null && model.isExternal() == 0) {
                    intent.putExtra("click_path", model.getNextPath());
                } else {
                    intent.putExtra("click_path", path);
                }
            }

            if(intent == null) {
                // Handles web links the navigation manager did not map. External ones
                // (isExternal() is non-zero) get a browser ACTION_VIEW Intent. Internal ones are
                // started here in the web view, and null is returned.
                if (path.startsWith("http") || path.startsWith("https")) {
                    if(model.isExternal() != 0) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    } else {
                        WebViewActivity.Companion.newWebActivity(path, getView().getContext());
                    }
                }
            }
        }
        return intent;
    }

    /**
     * GA category and label from the model take priority. When either is empty, the screen name
     * picks a fallback event, and a blank or unrecognized screen name sends nothing.
     */
    private void sendEvent() {
        if (isViewActive()) {
            if (model != null && !TextUtils.isEmpty(model.getGaData().getEventCategory()) && !TextUtils.isEmpty(model.getGaData().getEventLabel())) {
                AnalyticsUtil.INSTANCE.sendClicks(getView().getContext(), model.getGaData().getEventCategory(), "Tapped", model.getGaData().getEventLabel());
            } else {
                String contentName = getView().getScreenName();
                if (TextUtils.isEmpty(contentName))
                    return;
                // On the "Offer" screen the model title is the event label. On the "Event" screen
                // the label is the fixed text "Attend Event".
                if (contentName.contentEquals("Offer")) {
                    AnalyticsUtil.INSTANCE.sendClicks(getView().getContext(), "Offer", "Tapped", model.getTitle());
                } else if(contentName.contentEquals("Event")) {
                    AnalyticsUtil.INSTANCE.sendClicks(getView().getContext(), "Offer", "Tapped","Attend Event");
                }
            }
        }
    }

    @Override
    public void onActionButtonClick(String path) {
        sendEvent();
        // Always uses the field rather than the argument. getIntent may already have opened the
        // web view for an internal link before the branches below run.
        Intent intent = getIntent(mActionPath);
        if(intent != null) {
            // For this path the mapped Intent only selects the branch and is not started. The
            // login screen opens through OnBoardingUtil with a bundle that carries the model's
            // next path.
            if(mActionPath.equalsIgnoreCase("app:look_up")) {
                Bundle bundle = new Bundle();
                bundle.putString(OnBoardingBaseActivity.StateActionConstants.KEY_NAVIGATION_PATH,
                        model.getNextPath());
                intent.putExtra("state_bundle", bundle);
                OnBoardingUtil.showAppropriateLoginScreen(getView().getContext(), false, bundle,true);
            } else if(mActionPath.equalsIgnoreCase("app:adcb_landing")) {
                String userTier = ConfigurationManager.getCustomerTier(getView().getContext());
                String userId = ConfigurationManager.getShukranID(getView().getContext());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isloggedInUser", ConfigurationManager.getInstance().getLoggedInUser());
                bundle.putBoolean("isAdcbUser", ConfigurationManager.getInstance().getAdcbUser());
                bundle.putString("isFrom", "crm_deeplink");
                bundle.putString("userTier", userTier);
                bundle.putString("shukranId", userId);
                Intent intentToCbccLanding = ReactNativeActivity.createReactActivityIntent(getView().getContext(), "CBCCLandingScreen",bundle);
                getView().getContext().startActivity(intentToCbccLanding);
            } else {
                getView().getContext().startActivity(intent);
            }
        } else if (!mActionPath.startsWith("http")) {
            actionAPICall(path);
        }
    }
}
