/*
 * Shows the signed-in member's account screen and sends the member's changes to a
 * MyAccountPresenter. onViewCreated binds and labels the rows, then asks the presenter for profile
 * data. The presenter answers through the MyAccountContract.View callbacks: setUserType and
 * setComponentData fill the header, save tier details, attach the switch listeners and may open a
 * consent dialog. Row taps and switch changes go back to the presenter, to analytics, or to other
 * activities. Results from those activities come back through onActivityResult.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.google.android.material.snackbar.Snackbar;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.GameModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.modules.accounts.activity.ChangePasswordActivity;
import com.galnoto.shukran.modules.accounts.activity.ProfileDetailActivity;
import com.galnoto.shukran.modules.accounts.activity.ReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.activity.RetroClaimActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranCalculatorActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammesActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.ListenerAwareSwitchCompat;
import com.galnoto.shukran.modules.home.contracts.MyAccountContract;
import com.galnoto.shukran.modules.home.presenter.MyAccountPresenter;
import com.galnoto.shukran.modules.webview.NoTitleWebViewActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.FingerPrintUtil;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StatusBarUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.galnoto.shukran.utils.push.PushIOUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * Acts as the view side of the account contract and as the base class's language-change listener.
 * View fields are filled in initializeView and cleared in onDestroyView. The presenter and the
 * profile model stay set across view recreation.
 */
public class MyAccountFragment extends MyAccountFragmentBase implements
        MyAccountFragmentBase.OnLanguageChangeListener, MyAccountContract.View {
    /**
     * Request code for the trip to system Settings that the fingerprint enroll dialog starts;
     * onActivityResult sends it to handleFingerPrintResult.
     */
    public static final int REQUEST_CODE_SETTINGS = 8347;
    private TextView txtCondition;
    /**
     * These consent-dialog views, and the other dialog text fields near them, are assigned only by
     * showConsentDialog; onConsentSubmission later switches them to the thank-you state.
     */
    private Button btnAcceptConsent, btnLater, btnDone;
    private TextView txtThankyouMsg;
    private TextView txtDialogMsg;
    private TextView txtDialogSuccessMsg;
    /**
     * Created once in onCreate, so it lives longer than any single view hierarchy of this
     * fragment.
     */
    private MyAccountContract.Presenter mPresenter;
    /**
     * Passed to ProfileDetailActivity; a RESULT_OK under this code carries the edited profile back
     * as the "profile_details" extra.
     */
    private static final int REQUEST_CODE_PROFILE_DETAIL = 1;
    private ListenerAwareSwitchCompat switchEmail;
    private ListenerAwareSwitchCompat switchSms;
    private ImageView imageProfilePic;
    /**
     * Header include that holds the profile picture, name, membership number and gold label; its
     * background colour shows the tier.
     */
    private View memberType;
    /**
     * Latest profile from the presenter or from ProfileDetailActivity. It stays null until the
     * first load, and several actions do nothing until it is set.
     */
    private ProfileDetailsModel mProfileDetailsModel;
    private View preferencefingerPrint;
    private View viewShukranBadges;
    private ListenerAwareSwitchCompat switchFingerPrint;
    /**
     * Holds the consent dialog so its Later and Done buttons can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Returns the host activity rather than a plain Context. This is why getContext() can be cast
     * to AppCompatActivity and FragmentActivity further down.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Gives the base class the presenter made in onCreate; it is null if asked for before onCreate
     * runs.
     */
    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so the same presenter serves every view that onCreateView inflates
        // later.
        mPresenter = new MyAccountPresenter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the profile request starts, because the presenter's callbacks
        // write straight into these fields.
        initializeView(view);
        checkViewState();
    }


    /**
     * Hides the whole fingerprint row when FingerPrintUtil says the setting should not be offered.
     * Otherwise it checks the switch only if the user turned fingerprint on before; if not, the
     * switch keeps its layout default. It runs before setCheckListeners, so this setChecked does
     * not send an update.
     */
    private void checkForFingerPrint() {
        if (FingerPrintUtil.isShowFingerPrintSettings(getContext())) {
            if (FingerPrintUtil.isUserEnabledFp(getContext()))
                switchFingerPrint.setChecked(true);
        } else {
            preferencefingerPrint.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the profile; this is also the retry action of the no-internet state.
     */
    private void checkViewState() {
        mPresenter.getProfileData();
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        super.onViewRendered(view, viewState);
        // 4 is the error view state: offer a retry
        if (viewState == ViewStatesComponent.STATE_NO_INTERNET) {
            view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_error_action).setOnClickListener(
                    v -> checkViewState());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references into the destroyed view hierarchy; onViewCreated finds them again
        // for the next view.
        memberType = null;
        imageProfilePic = null;
        preferencefingerPrint = null;
        switchEmail = switchSms = null;
        switchFingerPrint = null;
    }

    /**
     * Every row include reuses the same child ids (switch_push, txt_accounts_details,
     * txt_country_value, txt_preferences). So each child is looked up inside its own row
     * container, not from the root view. For example, switchEmail and switchSms are both
     * R.id.switch_push, found under different parents.
     */
    private void initializeView(View view) {
        memberType = view.findViewById(R.id.include_accounts_header_signin);
        this.imageProfilePic = memberType.findViewById(R.id.img_profile_pic);
        View details = view.findViewById(R.id.include_accounts_details_profile);
        View detailsReceipts = view.findViewById(R.id.include_accounts_details_receipts);
        View detailsCommPref = view.findViewById(R.id.include_accounts_communication_preferences);
        View detailsGold = view.findViewById(R.id.include_accounts_details_gold);
        View detailsCalc = view.findViewById(R.id.include_accounts_details_calculator);
        View detailsClaims = view.findViewById(R.id.include_accounts_details_claims);
        View detailsPassword = view.findViewById(R.id.include_accounts_details_password);
        LinearLayout preferencepush = view.findViewById(R.id.include_accounts_preferences_push);
        // switchPush, txtAccountCountryValue and txtAccountLanguageValue are fields inherited from
        // the base class, not declared here.
        switchPush = preferencepush.findViewById(R.id.switch_push);
        View preferenceEmail = view.findViewById(R.id.include_accounts_preferences_email);
        switchEmail = preferenceEmail.findViewById(R.id.switch_push);
        View preferenceSms = view.findViewById(R.id.include_accounts_preferences_sms);
        switchSms = preferenceSms.findViewById(R.id.switch_push);
        preferencefingerPrint = view.findViewById(R.id.include_accounts_preferences_fingerprint);
        switchFingerPrint = preferencefingerPrint.findViewById(R.id.switch_push);
        View preferenceCountry = view.findViewById(R.id.include_accounts_preferences_country);
        txtAccountCountryValue = preferenceCountry.findViewById(R.id.txt_country_value);
        View preferenceLanguage = view.findViewById(R.id.include_accounts_preferences_language);
        txtAccountLanguageValue = preferenceLanguage.findViewById(R.id.txt_country_value);
        View detailsHelp = view.findViewById(R.id.include_accounts_details_help);
        View detailsTerms = view.findViewById(R.id.include_terms_of_use);
        View detailsPrivacy = view.findViewById(R.id.include_privacy_policy);
        View detailsContact = view.findViewById(R.id.include_accounts_details_contact);
        View detailsSignOut = view.findViewById(R.id.include_accounts_details_sign_out);

        // The push switch starts from the local push setting. The email and SMS switches instead
        // wait for the profile response.
        switchPush.setChecked(ConfigurationManager.getInstance().shouldEnablePush(getContext()));

        TextView titleDetails = view.findViewById(R.id.include_accounts_title_details).findViewById(R.id.txt_accounts_title);
        TextView titleCommPref = view.findViewById(R.id.include_accounts_title_preferences_communication).findViewById(R.id.txt_accounts_title);
        TextView titleAppPref = view.findViewById(R.id.include_accounts_title_preferences_app).findViewById(R.id.txt_accounts_title);
        TextView titleHelp = view.findViewById(R.id.include_accounts_title_details_help).findViewById(R.id.txt_accounts_title);
        viewShukranBadges = view.findViewById(R.id.include_shukran_badges);
        TextView txtShukranBadges = viewShukranBadges.findViewById(R.id.txt_accounts_details);

        TextView txtDetailsProfile = details.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsReceipts = detailsReceipts.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsCommPref = detailsCommPref.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsGold = detailsGold.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsCalc = detailsCalc.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsClaims = detailsClaims.findViewById(R.id.txt_accounts_details);
        TextView txtDetailsPassword = detailsPassword.findViewById(R.id.txt_accounts_details);

        TextView txtCommPrefPush = preferencepush.findViewById(R.id.txt_preferences);
        TextView txtCommPrefEmail = preferenceEmail.findViewById(R.id.txt_preferences);
        TextView txtCommPrefSms = preferenceSms.findViewById(R.id.txt_preferences);

        TextView txtAppFingerPrint = preferencefingerPrint.findViewById(R.id.txt_preferences);
        TextView txtAppRegion = preferenceCountry.findViewById(R.id.txt_country_field);
        TextView txtAppLanguage = preferenceLanguage.findViewById(R.id.txt_country_field);

        TextView txtHelpSupport = detailsHelp.findViewById(R.id.txt_accounts_details);
        TextView txtHelpTerms = detailsTerms.findViewById(R.id.txt_terms_of_use);
        TextView txtHelpPrivacy = detailsPrivacy.findViewById(R.id.txt_privacy_policy);
        TextView txtHelpContact = detailsContact.findViewById(R.id.txt_accounts_details);
        TextView txtHelpSignOut = detailsSignOut.findViewById(R.id.txt_accounts_details);

        // All labels come from StringsRepository with this context rather than from plain
        // getString, so the text follows the app's chosen language.
        titleDetails.setText(StringsRepository.getString(R.string.accounts_details_header, getContext()));
        txtDetailsProfile.setText(StringsRepository.getString(R.string.accounts_your_profile, getContext()));
        txtDetailsReceipts.setText(StringsRepository.getString(R.string.accounts_receipts, getContext()));
        txtDetailsCommPref.setText(StringsRepository.getString(R.string.communication_preference_header, getContext()));
        txtDetailsGold.setText(StringsRepository.getString(R.string.title_shukran_gold, getContext()));
        txtDetailsCalc.setText(StringsRepository.getString(R.string.accounts_calculator, getContext()));
        txtDetailsClaims.setText(StringsRepository.getString(R.string.accounts_claims, getContext()));
        txtDetailsPassword.setText(StringsRepository.getString(R.string.accounts_password, getContext()));

        titleCommPref.setText(StringsRepository.getString(R.string.communication_preference_header, getContext()));
        txtCommPrefPush.setText(StringsRepository.getString(R.string.communication_push, getContext()));
        txtCommPrefEmail.setText(StringsRepository.getString(R.string.communication_email, getContext()));
        txtCommPrefSms.setText(StringsRepository.getString(R.string.communication_sms, getContext()));

        titleAppPref.setText(StringsRepository.getString(R.string.app_preference_header, getContext()));
        txtAppFingerPrint.setText(StringsRepository.getString(R.string.enable_finger_print, getContext()));
        txtAppRegion.setText(StringsRepository.getString(R.string.app_country_title, getContext()));
        txtAppLanguage.setText(StringsRepository.getString(R.string.app_language_title, getContext()));

        titleHelp.setText(StringsRepository.getString(R.string.help_header, getContext()));
        txtHelpSupport.setText(StringsRepository.getString(R.string.help_support, getContext()));
        txtHelpTerms.setText(StringsRepository.getString(R.string.accounts_terms_of_use, getContext()));
        txtHelpPrivacy.setText(StringsRepository.getString(R.string.accounts_privacy_policy, getContext()));
        txtHelpContact.setText(StringsRepository.getString(R.string.help_contact, getContext()));
        txtHelpSignOut.setText(StringsRepository.getString(R.string.help_sign_out, getContext()));
        txtShukranBadges.setText(StringsRepository.getString(R.string.account_shukran_badges, getContext()));

        setVersionText(view);

        // Country and language values come from ConfigurationManager, so they show before the
        // profile request finishes.
        setCountry(ConfigurationManager.getInstance().getCountryName());
        setLanguage(ConfigurationManager.getInstance().getAppLanguage());

        // All rows use this fragment as click listener and onClick tells them apart by id. The
        // country, help, contact, privacy, terms and shop rows have no case there, so they fall
        // through to the base class.
        details.setOnClickListener(this);
        detailsPassword.setOnClickListener(this);
        detailsSignOut.setOnClickListener(this);
        detailsReceipts.setOnClickListener(this);
        detailsCommPref.setOnClickListener(this);
        detailsGold.setOnClickListener(this);
        preferenceCountry.setOnClickListener(this);
        preferenceLanguage.setOnClickListener(this);
        detailsCalc.setOnClickListener(this);
        detailsClaims.setOnClickListener(this);
        detailsHelp.setOnClickListener(this);
        detailsContact.setOnClickListener(this);
        detailsPrivacy.setOnClickListener(this);
        detailsTerms.setOnClickListener(this);
        viewShukranBadges.setOnClickListener(this);

        checkForFingerPrint();

        // The shop row is revealed and wired only when the brands feature is enabled; otherwise it
        // keeps its layout visibility and has no listener.
        if (ConfigurationManager.getInstance().getIsOurBrandsEnabled()) {
            View detailsShop = view.findViewById(R.id.include_accounts_details_shop);
            TextView txtDetailsShop = detailsShop.findViewById(R.id.txt_accounts_details);
            detailsShop.setVisibility(View.VISIBLE);
            detailsShop.setOnClickListener(this);
            txtDetailsShop.setText(StringsRepository.getString(R.string.shop_our_brands, getContext()));
        }
    }

    /**
     * Called through the base class's OnLanguageChangeListener. The presenter's success comes back
     * as onLanguageChangeSuccess, which switches the app language.
     */
    @Override
    public void onLanguageChange(String language) {
        showProgress();
        mPresenter.updateLanguage(language);
    }


    /**
     * Attaches the switch lambdas. setNotifications calls it each time profile data arrives, after
     * the presenter has been given the stored email and SMS flags, so those flags are in place
     * before any toggle can send an update.
     */
    private void setCheckListeners() {
        switchPush.setOnCheckedChangeListener((buttonView, isChecked) -> setNotification(isChecked));
        // Each email toggle shows progress, sends the new state to the presenter, logs "Email
        // Notifications On/Off" and sets the email_notification user property to Yes or No.
        switchEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showProgress();
            mPresenter.updateEmailNotification(switchEmail.isChecked());
            String value = isChecked ? "On" : "Off";
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", "Email Notifications " + value);
            setFirebaseUserProperty("email_notification", isChecked ? "Yes" : "No");
        });
        switchSms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showProgress();
            mPresenter.updateSmsNotification(switchSms.isChecked());
            String value = isChecked ? "On" : "Off";
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", "SMS Notifications " + value);
            setFirebaseUserProperty("sms_notification", isChecked ? "Yes" : "No");
        });
        // Turning the switch on saves the enabled status right away only when
        // showEnrollFingerPrintMessage returns false. When it returns true the status is left as
        // it was, and the dialog action opens system Settings under REQUEST_CODE_SETTINGS. The
        // click lambda's dialog parameter hides the fragment's dialog field here. Turning the
        // switch off always saves disabled. The Touch ID analytics event is sent either way.
        switchFingerPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getContext() != null) {

                if (isChecked) {
                    if (!FingerPrintUtil.showEnrollFingerPrintMessage((AppCompatActivity) getContext(), (dialog, view) -> {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), REQUEST_CODE_SETTINGS);
                        dialog.dismiss();
                    }))
                        FingerPrintUtil.setFingerPrintStatus(getContext(), true);
                } else {
                    FingerPrintUtil.setFingerPrintStatus(getContext(), false);

                }
            }
            String value = isChecked ? "On" : "Off";
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", "Touch ID " + value);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PROFILE_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited profile replaces the local copy and goes to the presenter. A
                    // local "refresh_inbox_state" broadcast then tells inbox listeners to reload.
                    this.mProfileDetailsModel = data.getParcelableExtra("profile_details");
                    mPresenter.setProfileModel(mProfileDetailsModel);
                    // On change of profile data refresh inbox
                    Intent refreshInboxIntent = new Intent("refresh_inbox_state");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(refreshInboxIntent);
                }
                break;
            case REQUEST_CODE_SETTINGS:
                handleFingerPrintResult();
                break;

            // Result of the country picker. The chosen id is read from the
            // "newly_selected_country_id" extra, and the update runs only when that extra is
            // present.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        showProgress();
                        mPresenter.updateCountry(data.getExtras().getInt("newly_selected_country_id"));
                    }
                }
                break;
            default:
                // Other request codes are passed to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on return from system Settings. Fingerprint is saved as enabled only if the
     * FingerprintManager service exists and now has at least one enrolled fingerprint. Otherwise
     * the switch is unchecked; once setCheckListeners has run, that fires the off branch of its
     * listener.
     */
    @SuppressLint("NewApi")
    private void handleFingerPrintResult() {
        if (getContext() != null) {
            FingerprintManager fingerprintManager =
                getContext().getSystemService(FingerprintManager.class);
            if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) {
                FingerPrintUtil.setFingerPrintStatus(getContext(), true);
            } else {
                switchFingerPrint.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays empty for cases that should not log a click; the check after the switch then skips
        // analytics.
        String eventValue = "";
        switch (v.getId()) {
            case R.id.include_accounts_details_sign_out:
                showProgress();
                eventValue = "Sign-Out";
                // Progress is hidden again in onSignedOut or onSignedOutError, depending on how
                // the presenter's request ends.
                mPresenter.doSignOut();
                break;
            case R.id.include_accounts_details_receipts:
                PushIOUtils.getInstance().initInAppMessagingEventScreen(getContext(), "Receipts");
                startActivity(new Intent(getContext(), ReceiptsAndTransactionsActivity.class));
                eventValue = "Transactions";
                break;
            case R.id.include_accounts_communication_preferences:
                // Opens the communication-channels screen through a React Native activity with an
                // empty bundle. No analytics event is sent for this row.
                Bundle bundle = new Bundle();
                Intent intet = ReactNativeActivity.createReactActivityIntent(getContext(), "CommunicationChannels", bundle);
                getContext().startActivity(intet);
                break;
            case R.id.include_accounts_details_profile:
                sendEvents("Tapped", "Profile", "myaccount/profile");
                // Passes the current model back in, so before the first profile load the model is
                // null and ProfileDetailActivity is not opened. The Profile analytics is still
                // sent.
                callback(REQUEST_CODE_PROFILE_DETAIL, mProfileDetailsModel);
                eventValue = "Profile";
                break;
            case R.id.include_accounts_details_gold:
                startActivity(new Intent(getContext(), ShukranGoldActivity.class));
                eventValue = "Shukran Gold";
                break;
            case R.id.include_accounts_details_calculator:
                startActivity(new Intent(getContext(), ShukranCalculatorActivity.class));
                eventValue = "Calculator";
                break;
            case R.id.include_accounts_details_claims:
                startActivity(new Intent(getContext(), RetroClaimActivity.class));
                eventValue = "Claim Your Shukrans";
                break;
            case R.id.include_accounts_details_password:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                eventValue = "Change Password";
                break;
            case R.id.include_accounts_preferences_language:
                // Opens the language picker from the base class, with this fragment as the
                // listener that gets the chosen language.
                createDialog(this);
                eventValue = "Language";
                break;
            case R.id.include_shukran_badges:
                startActivity(new Intent(getContext(), ShukranProgrammesActivity.class));
                eventValue = "Shukran_Badges";
                break;
            default:
                super.onClick(v);
                break;
        }
        if (!TextUtils.isEmpty(eventValue))
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Account", "Tapped", eventValue);
    }

    /**
     * Sends an "Account" event with the given category and name, and a screen-view event for the
     * given screen path.
     */
    private void sendEvents(String category, String eventName, String screenName) {
        AnalyticsUtil.INSTANCE.sendEvents(getContext(), "Account", category, eventName);
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), screenName);
    }

    /**
     * Copies profile fields into analytics user properties. tireType 1 maps to "Gold" and any
     * other value to "Silver"; each notification flag maps 1 to "Yes" and any other value to "No".
     * Needs mProfileDetailsModel to be set, which setComponentData does first.
     */
    private void setFirebaseEvents() {
        setFirebaseUserProperty("user_type", mProfileDetailsModel.customerEnrolmentType);
        setFirebaseUserProperty("member_type", mProfileDetailsModel.memberType);
        setFirebaseUserProperty("tier_type", mProfileDetailsModel.tireType == 1 ? "Gold" : "Silver");
        setFirebaseUserProperty("push_notification", mProfileDetailsModel.pushNotifications == 1 ? "Yes" : "No");
        setFirebaseUserProperty("sms_notification", mProfileDetailsModel.smsNotifications == 1 ? "Yes" : "No");
        setFirebaseUserProperty("email_notification", mProfileDetailsModel.emailNotifications == 1 ? "Yes" : "No");
    }

    /**
     * Any non-zero notification value counts as enabled; for example, an emailNotifications of 1
     * gives true. After that, the check listeners are attached and the custom switches are told to
     * set their listeners.
     */
    private void setNotifications() {
        mPresenter.setEmailNotification(mProfileDetailsModel.getEmailNotifications() != 0);
        mPresenter.setSmsNotification(mProfileDetailsModel.getSmsNotifications() != 0);
        setCheckListeners();
        initializeSwitchListeners();
    }

    /**
     * Shows the badges row only when the profile says the member has programmes.
     */
    private void setProgramsViewState(boolean hasProgrammes) {
        viewShukranBadges.setVisibility(hasProgrammes ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a consent dialog that cannot be cancelled: its text is shown and the thank-you views
     * are hidden. It saves the time it was shown, in milliseconds, as "consent_popup_time", so
     * setUserType can hold back the next popup. Since the time is saved when the dialog is shown,
     * choosing Later still restarts the wait.
     */
    private void showConsentDialog(ConsentPopupResponse data) {
        String message = getContext().getString(R.string.consent_login_title);

        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(getContext());
        Long mNow = System.currentTimeMillis();

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.dialog_consent_for_login, null);
        mBuilder.setView(mView);

        txtDialogMsg = mView.findViewById(R.id.txt_dialog_msg);
        txtCondition = mView.findViewById(R.id.txt_condition);
        btnAcceptConsent = mView.findViewById(R.id.btn_accept);
        btnLater = mView.findViewById(R.id.button_later);
        btnDone = mView.findViewById(R.id.button_done);
        txtThankyouMsg = mView.findViewById(R.id.txt_thankyou_msg);
        txtDialogSuccessMsg = mView.findViewById(R.id.txt_dialog_success_msg);

        txtThankyouMsg.setVisibility(View.GONE);
        txtDialogSuccessMsg.setVisibility(View.GONE);
        btnDone.setVisibility(View.GONE);
        txtDialogMsg.setVisibility(View.VISIBLE);
        txtCondition.setVisibility(View.VISIBLE);
        btnAcceptConsent.setVisibility(View.VISIBLE);
        btnLater.setVisibility(View.VISIBLE);

        txtDialogMsg.setText(message);
        txtCondition.setText(getContext().getString(R.string.consent_login_message));

        dialog = mBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        PreferencesManager.set(getContext(),
                "consent_popup_time", mNow.toString());

        btnAcceptConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accept does not close the dialog. The presenter's answer arrives in
                // onConsentSubmission, which switches the same dialog to its thank-you state, and
                // Done then closes it.
                mPresenter.submitConsent(data);
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Tells each custom switch to set its listener; called from setNotifications after
     * setCheckListeners.
     */
    public void initializeSwitchListeners() {
        switchPush.doSetListener();
        switchSms.doSetListener();
        switchEmail.doSetListener();
        switchFingerPrint.doSetListener();
    }

    @Override
    public void onLanguageChangeSuccess(String language) {
        switchLanguage(language);
    }

    @Override
    public void onError(int requestCode, Errors error, int errorType) {
        // The base class's error view is used only while the profile has never loaded. A Snackbar
        // with the error message is shown whenever the view exists, so an error after loading
        // leaves the content visible.
        if (!mPresenter.isDataLoaded()) {
            super.onError(requestCode, error, errorType);
        }
        if (getView() != null)
            Snackbar.make(getView().findViewById(R.id.root), error.message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onNothingToLoad(int requestCode, String error, int errorType) {
        // 2 is the empty view state
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    /**
     * Does nothing for null. Otherwise it saves the model, hands it to the presenter, fills the
     * header and badges row, sets analytics properties, applies the notification flags with their
     * listeners, and logs the My Account view. The header must be filled while the view exists,
     * because memberType is read directly.
     */
    @Override
    public void setComponentData(ProfileDetailsModel data) {
        if (data != null) {
            mProfileDetailsModel = data;
            mPresenter.setProfileData(mProfileDetailsModel);
            setProfileType(mProfileDetailsModel.getTireType());
            setProfileImage(mProfileDetailsModel.getProfileUrl());
            setProfileName(mProfileDetailsModel.getUserName());
            setMembership(String.valueOf(mProfileDetailsModel.getCardNo()));
            setProgramsViewState(mProfileDetailsModel.getHasProgrammes());
            setFirebaseEvents();
            setNotifications();
            sendEvents("View", "My Account", "myaccount");
        }
    }

    @Override
    public void setProfileError(String error) {

    }

    /**
     * Ignored while the fragment is detached. Tier status, tier benefits and the card number are
     * saved only when tierStatus is non-null. In that case getTierBenefits() is unboxed, so it has
     * to be non-null too.
     */
    @Override
    public void setUserType(ProfileDetailsModel data) {
        if (isAdded()) {
            mProfileDetailsModel = data;
            setComponentData(mProfileDetailsModel);
            if (mProfileDetailsModel != null) {
                if (mProfileDetailsModel.tierStatus != null) {
                    Constants.tierStatusValue = mProfileDetailsModel.tierStatus;
                    PreferencesManager.set(getContext(),
                        "tier_benefits", mProfileDetailsModel.getTierBenefits().booleanValue());
                    PreferencesManager.set(getContext(),
                        "TIER_STATUS", mProfileDetailsModel.getTierStatus());
                    PreferencesManager.set(getContext(),
                        "SHUKRAN_ID", String.valueOf(mProfileDetailsModel.getCardNo()));
                }

            }
            // The consent popup is considered only when the profile asks for it and the user is
            // not a guest. With no saved time, or an empty one, it shows at once. Otherwise it
            // shows only once the whole minutes since the last showing exceed getPopupDuration().
            // For example, 3,000,000 ms elapsed is 50 minutes, which beats a duration of 30;
            // 119,999 ms rounds down to 1 minute.
            if (mProfileDetailsModel != null && mProfileDetailsModel.getConsentPopup() != null &&
                Boolean.TRUE.equals(mProfileDetailsModel.getConsentPopup().getConsentPopupResponse()) && !ConfigurationManager.getInstance().isGuestUser()) {
                if (PreferencesManager.getString(getContext(), "consent_popup_time") != null &&
                    !Objects.equals(PreferencesManager.getString(getContext(), "consent_popup_time"), "")) {
                    long mNow = System.currentTimeMillis();
                    long mTimeSinceLastPopup = TimeUnit.MILLISECONDS.toMinutes(mNow - Long.parseLong(PreferencesManager.getString(getContext(),
                        "consent_popup_time")));
                    if (mTimeSinceLastPopup > mProfileDetailsModel.getConsentPopup().getPopupDuration()) {
                        showConsentDialog(mProfileDetailsModel.getConsentPopup());
                    }
                } else {
                    showConsentDialog(mProfileDetailsModel.getConsentPopup());
                }

            }

        }
    }

    /**
     * Opens the game URL in a web activity with no title bar, and does nothing when the URL is
     * null.
     */
    @Override
    public void loadGame(GameModel data) {
        if (data.getCataboom_url() != null) {
            NoTitleWebViewActivity.Companion.newNoTitleWebActivity(data.cataboom_url, getContext());
        }
    }

    /**
     * Relies on the dialog views captured by showConsentDialog. When the response has data, the
     * dialog swaps its prompt and buttons for the confirmation text and the Done button; with no
     * data it stays as it was.
     */
    @Override
    public void onConsentSubmission(BaseResponseDataModel<ConsentSubmissionResponse> response) {
        if (response.getData() != null) {
            txtThankyouMsg.setVisibility(View.VISIBLE);
            txtDialogSuccessMsg.setVisibility(View.VISIBLE);
            btnDone.setVisibility(View.VISIBLE);
            txtDialogMsg.setVisibility(View.GONE);
            txtCondition.setVisibility(View.GONE);
            btnAcceptConsent.setVisibility(View.GONE);
            btnLater.setVisibility(View.GONE);
            txtThankyouMsg.setText(response.getData().getConfirmationText());
            txtDialogMsg.setText(response.getData().getPopupText());
            btnLater.setText(getContext().getString(R.string.done));
        }

    }

    /**
     * An empty or null URL keeps whatever tier placeholder setProfileType set.
     */
    public void setProfileImage(String URL) {
        if (!TextUtils.isEmpty(URL))
            GlideImageLoader.loadCircularImage(imageProfilePic, URL);
    }

    public void setProfileName(String name) {
        TextView txtProfileName = memberType.findViewById(R.id.txt_profile_name);
        txtProfileName.setText(name);
    }

    /**
     * The card number is put into the localised membership-number string, and this happens only
     * while a context is attached.
     */
    public void setMembership(String membership_id) {

        TextView txtMembershipID = memberType.findViewById(R.id.txt_member_id);
        if (getContext() != null)
            txtMembershipID.setText(
                StringsRepository.getString(R.string.account_membership_number, getContext(), membership_id));
    }

    /**
     * Tier 1 gets the gold background, the gold avatar and the gold label. Any other value,
     * including 0, gets the silver look with the label hidden.
     */
    public void setProfileType(int profileType) {
        TextView txtGoldMembership = memberType.findViewById(R.id.txt_gold);
        if (profileType == 1) {
            memberType.setBackgroundColor(getResources().getColor(R.color.camel_25));
            imageProfilePic.setBackground(getResources().getDrawable(R.drawable.rounded_bg_profile));
            imageProfilePic.setImageResource(R.drawable.ic_person_gold);
            txtGoldMembership.setVisibility(View.VISIBLE);
        } else {
            memberType.setBackgroundColor(getResources().getColor(R.color.profile_silver));
            imageProfilePic.setBackground(getResources().getDrawable(R.drawable.rounded_silver_profile));
            imageProfilePic.setImageResource(R.drawable.ic_person_silver);
            txtGoldMembership.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the switch and also sends the preference to MoEngage when a context is attached; the
     * SMS version below works the same way.
     */
    @Override
    public void setEmailNotificationView(boolean enabled) {
        switchEmail.setChecked(enabled);
        if (getContext() != null)
            MoEngageUtils.Companion.getInstance().setEmailNotificationPreference(getContext(), enabled);
    }

    @Override
    public void setCountry(String country) {
        txtAccountCountryValue.setText(country);
    }

    /**
     * The row offers the other language: a null or "en" code shows the change-to-Arabic label, and
     * any other code shows change-to-English.
     */
    @Override
    public void setLanguage(String currentLanguage) {
        if ((currentLanguage != null) && !(currentLanguage.equalsIgnoreCase("en")))
            txtAccountLanguageValue.setText(
                StringsRepository.getString(R.string.change_to_english, getContext()));
        else
            txtAccountLanguageValue.setText(
                StringsRepository.getString(R.string.change_to_arabic, getContext()));
    }

    @Override
    public void setSmsNotificationView(boolean enabled) {
        switchSms.setChecked(enabled);
        if (getContext() != null)
            MoEngageUtils.Companion.getInstance().setSMSNotificationPreference(getContext(), enabled);
    }

    /**
     * Each time the page becomes visible it logs a "myaccount" screen view. For gold members only
     * (tireType 1), it also paints the status bar camel_25.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mProfileDetailsModel != null) {
            if (isVisibleToUser && mProfileDetailsModel.getTireType() == 1) {
                StatusBarUtil.setStatusBarColor(getActivity(), R.color.camel_25);
            }
        }
        if (isVisibleToUser) {
            AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), "myaccount");
        }
    }

    /**
     * Saves the model and then opens the profile detail screen with the given request code.
     */
    public void callback(int requestCode, ProfileDetailsModel profileDetailsModel) {
        this.mProfileDetailsModel = profileDetailsModel;
        startActivityForResult(requestCode);
    }

    /**
     * Overload that takes only the request code. It opens ProfileDetailActivity with the model as
     * the "profile_details" extra, and only when a model exists; otherwise it does nothing after
     * the in-app messaging event.
     */
    private void startActivityForResult(int requestCode) {
        PushIOUtils.getInstance().initInAppMessagingEventScreen(getContext(), "Profile");
        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
        if (mProfileDetailsModel != null) {
            intent.putExtra("profile_details", mProfileDetailsModel);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sign-out success shows the server message, clears the stored user data, marks sign-in as
     * skipped and returns to home.
     */
    @Override
    public void onSignedOut(SignOutResponse response) {
        hideProgress();
        FragmentActivity activityTemp = (FragmentActivity) getContext();
        Toast.makeText(activityTemp, response.getMessage(), Toast.LENGTH_SHORT).show();
        ConfigurationManager.getInstance().clearUserData();
        PreferencesManager.set(activityTemp, "sign_in_skipped", true);
        resetToHome();
    }

    /**
     * A failed sign-out still clears local user data and returns home the same way, just without
     * the toast.
     */
    @Override
    public void onSignedOutError(Errors errObj) {
        hideProgress();
        ConfigurationManager.getInstance().clearUserData();
        PreferencesManager.set(getContext(), "sign_in_skipped", true);
        resetToHome();
    }

}
