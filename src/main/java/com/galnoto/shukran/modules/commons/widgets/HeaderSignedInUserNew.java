package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.ProfileNameModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderSignInContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.HeaderSignedInUserPresenter;
import com.galnoto.shukran.modules.inbox.activity.InboxActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StatusBarUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.analytics.EventParams;
import com.galnoto.shukran.utils.push.PushIOUtils;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HeaderSignedInUserNew extends RelativeLayout implements View.OnClickListener, HeaderSignInContract.View, ShukranComponentContract<CommonComponentData> {
    private ImageView imgInbox, imgInboxState;
    private TextView tvUserName;
    RelativeLayout container_image, parentLayout;
    private HeaderSignInContract.Presenter presenter;
    private AlertDialog dialog;
    private Button btnAcceptConsent, btnLater, btnDone;
    private TextView txtDialogMsg, txtCondition, txtDialogSuccessMsg, txtThankyouMsg;

    public HeaderSignedInUserNew(Context context) {
        super(context);
        if (context instanceof ComponentCallbackContract)
            componentCallbackContract = (ComponentCallbackContract) context;
        setupView(context);
    }

    public HeaderSignedInUserNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderSignedInUserNew(Context context, AttributeSet attrs, int defStyleAttr, int i) {
        super(context, attrs, defStyleAttr, i);
        setupView(context);
    }

    public HeaderSignedInUserNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setClickListener() {
        imgInbox.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
    }

    private ComponentCallbackContract componentCallbackContract;
    private ComponentViewStateHandler viewStateHandler;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_header_signed_in_inbox:
                PushIOUtils.getInstance().initInAppMessagingEventScreen(getContext(), "Inbox");
                Intent intent = new Intent(getContext(), InboxActivity.class);
                getContext().startActivity(intent);
                AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Home", "Tapped", "Messages");
                break;
            case R.id.text_header_signed_in_username:
                componentCallbackContract.onClick(R.id.text_header_signed_in_username);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int what, Errors errors, int serviceType) {

    }


    protected void setupView(Context context) {
        inflate(context, R.layout.component_header_signed_in_user_new, this);
        viewStateHandler = new ComponentViewStateHandler(this,null);
        imgInbox = (ImageView) findViewById(R.id.img_header_signed_in_inbox);
        tvUserName = (TextView) findViewById(R.id.text_header_signed_in_username);
        imgInboxState=findViewById(R.id.img_inbox_state);
        container_image=findViewById(R.id.container_image);
        parentLayout=findViewById(R.id.parentLayout);
        presenter = new HeaderSignedInUserPresenter(this);
        setClickListener();
        viewStateHandler.startShimmer();
        if(StringsRepository.getString(R.string.isInboxEnabled,getContext())!=null) {
            if (StringsRepository.getString(R.string.isInboxEnabled, getContext()).equals("true")) {
                container_image.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this,screenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this,callBack);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void setComponentData(CommonComponentData componentData) {
        if(presenter!= null)
            presenter.setSkeletonData(componentData);
    }

    /**
     * Reloads the header data through the presenter.
     */
    public void refresh(){
        presenter.refresh();
    }

    /**
     * Sets the profile details on the header views and shows the consent popup when it is due.
     *
     * @param userDetails profile details response
     */
    @Override
    public void setProfileDetails(BaseResponseDataModel<ProfileNameModel> userDetails) {
        if (userDetails != null && userDetails.getData() != null && !TextUtils.isEmpty(userDetails.getData().getName())) {
            if (userDetails.getData().getTier_status() != null) {
                Constants.tierStatusValue =userDetails.getData().getTier_status();
                PreferencesManager.set(getContext(), "tier_benefits", userDetails.getData().isTier_benefits());
                setUserBackgroundColor(userDetails.getData().getTier_status());
                AnalyticsUtil.INSTANCE.sendEvents(getContext(), EventParams.getTierEvent(), "view", "na");
            }
            tvUserName.setText(StringsRepository.getString(R.string.hi_username, tvUserName.getContext(), userDetails.getData().getName()));
            if(userDetails != null && userDetails.getData() != null && userDetails.getData().getConsentPopup() != null) {
                if (Objects.equals(userDetails.getData().getConsentPopup().getConsentPopupResponse(), true) && !ConfigurationManager.getInstance().isGuestUser()) {
                    if(PreferencesManager.getString(getContext(), "consent_popup_time") == null || Objects.equals(PreferencesManager.getString(getContext(), "consent_popup_time"), "")){
                        showConsentDialog(userDetails.getData().getConsentPopup());
                    }else{
                        Long currTime = System.currentTimeMillis();
                        if(TimeUnit.MILLISECONDS.toMinutes(currTime - Long.parseLong(PreferencesManager.getString(getContext(), "consent_popup_time"))) > userDetails.getData().getConsentPopup().getPopupDuration()){
                            showConsentDialog(userDetails.getData().getConsentPopup());
                        }
                    }
                }
            }
        }
        viewStateHandler.endShimmer();
    }

    /**
     * Sets the user tier background color
     *
     * @param tierStatus
     */
    private void setUserBackgroundColor(String tierStatus) {
        if (tierStatus != null)
            parentLayout.setBackgroundColor(StatusBarUtil.setTierBackgroundColor(this, tierStatus));
    }

    /**
     * Shows or hides the unread indicator of the inbox
     *
     * @param inboxStatus Inbox messages status
     */
    @Override
    public void setInboxStatus(BaseResponseDataModel<InboxStatus> inboxStatus) {
        if (inboxStatus.getData() != null && inboxStatus.getData().getUnread() != null && inboxStatus.getData().getUnread().equalsIgnoreCase("true")) {
            imgInboxState.setVisibility(VISIBLE);
        } else {
            imgInboxState.setVisibility(GONE);
        }
    }

    private void showConsentDialog(ConsentPopupResponse consentPopupData){

        String title = getContext().getString(R.string.consent_login_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        Long consentPopupTime= System.currentTimeMillis();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.dialog_consent_for_login, null);
        builder.setView(dialogLayout);

        txtDialogMsg = dialogLayout.findViewById(R.id.txt_dialog_msg);
        txtCondition = dialogLayout.findViewById(R.id.txt_condition);
        btnAcceptConsent = dialogLayout.findViewById(R.id.btn_accept);
        btnLater = dialogLayout.findViewById(R.id.button_later);
        btnDone = dialogLayout.findViewById(R.id.button_done);
        txtThankyouMsg = dialogLayout.findViewById(R.id.txt_thankyou_msg);
        txtDialogSuccessMsg = dialogLayout.findViewById(R.id.txt_dialog_success_msg);

        //Handling the views
        txtThankyouMsg.setVisibility(GONE);
        txtDialogSuccessMsg.setVisibility(GONE);
        btnDone.setVisibility(GONE);
        txtDialogMsg.setVisibility(VISIBLE);
        txtCondition.setVisibility(VISIBLE);
        btnAcceptConsent.setVisibility(VISIBLE);
        btnLater.setVisibility(VISIBLE);

        txtDialogMsg.setText(title);
        txtCondition.setText(getContext().getString(R.string.consent_login_message));

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        PreferencesManager.set(getContext(), "consent_popup_time", consentPopupTime.toString());

        btnAcceptConsent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                 presenter.submitConsent(consentPopupData);
            }
        });

        btnLater.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onConsentSubmission(BaseResponseDataModel<ConsentSubmissionResponse> userDetails) {
        if (userDetails.getData() != null) {

            txtThankyouMsg.setVisibility(VISIBLE);
            txtDialogSuccessMsg.setVisibility(VISIBLE);
            btnDone.setVisibility(VISIBLE);
            txtDialogMsg.setVisibility(GONE);
            txtCondition.setVisibility(GONE);
            btnAcceptConsent.setVisibility(GONE);
            btnLater.setVisibility(GONE);

            txtThankyouMsg.setText(userDetails.getData().getConfirmationText());
            txtDialogSuccessMsg.setText(userDetails.getData().getPopupText());
            btnDone.setText(getContext().getString(R.string.done));
        }
    }
}
