/*
 * Shows the signed-out My Account screen, fills its rows with localized text and routes taps to
 * the right place. onCreate builds the presenter, onCreateView inflates the guest layout, and
 * onViewCreated looks up the child views, sets their text and registers this fragment as the click
 * listener for each row. Fields inherited from MyAccountFragmentBase (switchPush and the country
 * and language value views) must be assigned before setTextForViews runs, because that step reads
 * them. Taps that this class does not handle, and the language dialog's result, go back to the
 * base class.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.GuestHeaderViewMyAcc;
import com.galnoto.shukran.modules.home.contracts.MyAccountGuestContract;
import com.galnoto.shukran.modules.home.presenter.MyAccountGuestPresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StatusBarUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

/**
 * Acts as the presenter's view, as the click listener for its rows and as the callback that
 * receives a language chosen in the dialog.
 */
public class MyAccountGuestFragment extends MyAccountFragmentBase implements MyAccountGuestContract.View, MyAccountFragmentBase.OnLanguageChangeListener {

    MyAccountGuestContract.Presenter guestAccPresenter;
    TextView tvCommunicationPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so it can call back into isActive and
        // setCountry.
        guestAccPresenter = new MyAccountGuestPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class is called for its side effects; the view it returns is not used. The
        // guest layout is inflated instead, with attachToRoot false because the fragment system
        // attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_accounts_guest, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups need the inflated hierarchy, which exists only once onCreateView has returned.
        initializeView(view);
    }

    private void initializeView(View view) {

        LinearLayout layoutPrefComm = view.findViewById(R.id.include_accounts_title_preferences_communication);
        // Several included layouts reuse ids such as txt_accounts_title, so each lookup starts
        // from its include container; a search from the root would return the first match in the
        // tree.
        TextView communicationTitle = layoutPrefComm.findViewById(R.id.txt_accounts_title);

        LinearLayout layoutPush = view.findViewById(R.id.include_accounts_preferences_push);
        TextView pushText = layoutPush.findViewById(R.id.txt_preferences);

        View commPref = view.findViewById(R.id.include_accounts_communication_preferences);
        // switchPush is inherited and is used by setClickListeners, so it must be set before
        // setTextForViews is called below.
        switchPush = layoutPush.findViewById(R.id.switch_push);

        LinearLayout layoutAppPref = view.findViewById(R.id.include_accounts_title_preferences_app);
        TextView appTitle = layoutAppPref.findViewById(R.id.txt_accounts_title);

        View lytCountry = view.findViewById(R.id.include_accounts_preferences_country);
        TextView countryField = lytCountry.findViewById(R.id.txt_country_field);
        TextView communicationDetails=commPref.findViewById(R.id.txt_accounts_details);
        txtAccountCountryValue = lytCountry.findViewById(R.id.txt_country_value);

        View lytLanguage = view.findViewById(R.id.include_accounts_preferences_language);
        // The language row reuses the country row layout, so its label and value share the country
        // ids inside their own container.
        TextView languageField = lytLanguage.findViewById(R.id.txt_country_field);
        txtAccountLanguageValue = lytLanguage.findViewById(R.id.txt_country_value);

        LinearLayout helpLayout = view.findViewById(R.id.include_accounts_title_details_help);
        TextView helpTitle = helpLayout.findViewById(R.id.txt_accounts_title);

        View lytHelp = view.findViewById(R.id.include_accounts_details_help);
        TextView helpText = lytHelp.findViewById(R.id.txt_accounts_details);

        View lytContactUs = view.findViewById(R.id.include_accounts_details_contact);
        TextView contactText = lytContactUs.findViewById(R.id.txt_accounts_details);

        View lytTnc = view.findViewById(R.id.include_terms_of_use);
        View lytPrivacyPolicy = view.findViewById(R.id.include_privacy_policy);
        TextView termsText = lytTnc.findViewById(R.id.txt_terms_of_use);
        TextView privacyText = lytPrivacyPolicy.findViewById(R.id.txt_privacy_policy);


        GuestHeaderViewMyAcc guestView = view.findViewById(R.id.accounts_guest);
        guestView.setTag("Account");
        View inShukran = guestView.findViewById(R.id.img_shukran);
        inShukran.setVisibility(View.GONE);
        communicationTitle.setText(StringsRepository.getString(R.string.communication_preference_header, getContext()));
        pushText.setText(StringsRepository.getString(R.string.communication_push, getContext()));
        appTitle.setText(StringsRepository.getString(R.string.app_preference_header, getContext()));
        countryField.setText(StringsRepository.getString(R.string.app_country_title, getContext()));
        communicationDetails.setText(StringsRepository.getString(R.string.communication_preference_header, getContext()));
        languageField.setText(StringsRepository.getString(R.string.app_language_title, getContext()));

        helpTitle.setText(StringsRepository.getString(R.string.help_header, getContext()));
        helpText.setText(StringsRepository.getString(R.string.help_support, getContext()));
        contactText.setText(StringsRepository.getString(R.string.help_contact, getContext()));

        guestView.updateSubtitleText(StringsRepository.getString(R.string.txt_accout_guest_sub_title, getContext()),
                StringsRepository.getString(R.string.title_my_account, getContext()));
        termsText.setText(StringsRepository.getString(R.string.accounts_terms_of_use, getContext()));
        privacyText.setText(StringsRepository.getString(R.string.accounts_privacy_policy, getContext()));

        // Rows not matched in onClick fall through to the base class handler.
        lytCountry.setOnClickListener(this);
        commPref.setOnClickListener(this);
        lytLanguage.setOnClickListener(this);
        lytHelp.setOnClickListener(this);
        lytContactUs.setOnClickListener(this);
        lytPrivacyPolicy.setOnClickListener(this);
        lytTnc.setOnClickListener(this);

        setTextForViews(view);
        // The shop row is made visible and clickable only when this configuration flag is on;
        // otherwise its visibility stays as the layout sets it.
        if (ConfigurationManager.getInstance().getIsOurBrandsEnabled()) {
            View shopOurBrands = view.findViewById(R.id.include_accounts_details_shop);
            shopOurBrands.setVisibility(View.VISIBLE);
            shopOurBrands.setOnClickListener(this);
            TextView shopOurBrandsText = shopOurBrands.findViewById(R.id.txt_accounts_details);
            shopOurBrandsText.setText(StringsRepository.getString(R.string.shop_our_brands, getContext()));
        }
    }

    private void setClickListeners() {
        // Each toggle of the push switch passes the new checked state to setNotification.
        switchPush.setOnCheckedChangeListener((buttonView, isChecked) -> setNotification(isChecked));
        switchPush.doSetListener();
    }

    /**
     * Calls run in order: version text, country, language and, last, the switch listener.
     */
    private void setTextForViews(View view) {
        setVersionText(view);
        setCountry(ConfigurationManager.getInstance().getCountryName());
        setLanguage(ConfigurationManager.getInstance().getAppLanguage());
        setClickListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar colour is reset on every visibility change, but the screen-view event is
        // sent only when the page becomes visible.
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        if (isVisibleToUser) {
            AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), "myaccount");
        }
    }

    @Override
    public void onClick(View v) {
        // Only two ids are handled here; country, help, contact, terms, privacy and shop taps go
        // to super.onClick.
        switch (v.getId()) {
            case R.id.include_accounts_communication_preferences:

                Bundle propsBundle = new Bundle();
                // Opens the React Native component registered as "CommunicationChannels" with an
                // empty props bundle.
                Intent intent = ReactNativeActivity.createReactActivityIntent(getContext(), "CommunicationChannels", propsBundle);
                getContext().startActivity(intent);
                break;
            case R.id.include_accounts_preferences_language:
                // Passing this as the listener makes the chosen language come back through
                // onLanguageChange.
                createDialog(this);
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    public boolean isActive() {
        // Reports true only while the fragment is attached to an activity, so the presenter can
        // tell whether it may update the view.
        return isAdded();
    }

    @Override
    public void onLanguageChange(String lang) {
        // Hands the selected language code to the base class switchLanguage.
        switchLanguage(lang);
    }

    @Override
    public void setCountry(String countryName) {
        // Relies on txtAccountCountryValue having been found in initializeView before the first
        // call.
        txtAccountCountryValue.setText(countryName);
    }
}
