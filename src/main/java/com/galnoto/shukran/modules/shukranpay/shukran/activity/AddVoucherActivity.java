/*
 * Screen where the user enters a voucher number and submits it. On creation it binds the views,
 * creates the presenter and asks it for the screen content, which comes back through
 * setVoucherData and fills in the texts and voucherData. Tapping the add button sends the typed
 * number with the stored button action to the presenter. The reply arrives in addVoucherRespose or
 * onError; each hides the progress indicator and may show a dialog. Leaving through onBackPressed
 * also sends a local broadcast to the details screen.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.shukranpay.shukran.contract.AddVoucherContract;
import com.galnoto.shukran.modules.shukranpay.shukran.presenter.AddVoucherPresenter;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.HashMap;

/**
 * One onClick handles both the close text and the add button, told apart by view id.
 */
public class AddVoucherActivity extends BaseActivity implements View.OnClickListener, AddVoucherContract.View {
    private TextView tvClose, textHeader, textAddVoucher, editTextVoucher;
    private Button buttonAddVoucher;
    private TextInputLayout inputVoucherNo;
    private AddVoucherContract.Presenter presenter;
    /**
     * Screen content from setVoucherData; it stays null until that content arrives, and until then
     * the add button submits nothing.
     */
    private VoucherData voucherData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voucher);
        setData();
    }

    private void setData() {
        tvClose = findViewById(R.id.tv_close);
        textHeader = findViewById(R.id.text_header);
        textAddVoucher = findViewById(R.id.textAddVoucher);
        editTextVoucher = findViewById(R.id.editTextVoucher);
        inputVoucherNo = findViewById(R.id.input_voucher_no);
        buttonAddVoucher = findViewById(R.id.buttonAddVoucher);
        // The presenter must exist before getAddVoucher below and before any click can reach
        // addVoucher.
        presenter = new AddVoucherPresenter(this);
        tvClose.setOnClickListener(this);
        buttonAddVoucher.setOnClickListener(this);
        // Asks for the titles, hint, button label and button action; they arrive later through
        // setVoucherData.
        presenter.getAddVoucher();
        // The button's enabled state changes only on text edits, so before the first edit it keeps
        // the state the layout gives it.
        editTextVoucher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The add button is only enabled once at least 16 characters are entered
                if (charSequence.length() >= 16) {
                    // For example, typing a 16th character enables the button, and deleting back
                    // to 15 disables it again.
                    buttonAddVoucher.setEnabled(true);
                } else {
                    buttonAddVoucher.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onConnectivityChange(boolean connected) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();

        } else if (view.getId() == R.id.buttonAddVoucher) {
            hideSoftKeyBoard();
            // The analytics event is sent before the guard below, so a tap is recorded even when
            // nothing is submitted.
            sendEvents("Tapped", "shukran pay add voucher");
            // If the content has not loaded, the method returns before showing progress, so no
            // spinner is left running.
            if (voucherData == null || voucherData.getButton_action() == null || editTextVoucher.getText() == null) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("voucher_no", editTextVoucher.getText().toString());
            // Progress starts just before the request; both addVoucherRespose and onError hide it.
            showProgress();
            presenter.addVoucher(voucherData.getButton_action(), params);
        }
    }

    @Override
    public void setVoucherData(BaseResponseDataModel<VoucherData> voucherState) {
        // A reply with no data leaves the current texts and voucherData unchanged.
        if (voucherState.getData() != null) {
            this.voucherData = voucherState.getData();
            textHeader.setText(voucherState.getData().getTitle());
            textAddVoucher.setText(voucherState.getData().getDesc());
            inputVoucherNo.setHint(voucherState.getData().getVoucher_number());
            inputVoucherNo.setHint(voucherState.getData().getVoucher_number());
            buttonAddVoucher.setText(voucherState.getData().getButton_label());
        }
    }

    @Override
    public void addVoucherRespose(BaseResponseDataModel<AddVoucherResponseModel> addVoucherResponseModelBaseResponse) {
        hideProgress();
        // With no data the spinner is hidden but no dialog appears, and the user stays on this
        // screen.
        if (addVoucherResponseModelBaseResponse.getData() == null) {
            return;
        }
        sendEvents("Tapped", "voucher success");
        AddVoucherResponseModel addVoucherResponseModel = addVoucherResponseModelBaseResponse.getData();
        // The done button calls onBackPressed, which closes the screen and sends the reload
        // broadcast. The dialog is not cancelable, so this button is its only way out.
        DialogInterface.OnClickListener okPressed = (dialog, which) -> onBackPressed();
        new AlertDialog.Builder(this)
                .setTitle(addVoucherResponseModel.getTitle())
                .setCancelable(false)
                .setOnDismissListener(dialog -> dialog.dismiss())
                .setMessage(addVoucherResponseModel.getDescription())
                .setPositiveButton(getString(R.string.done_add_voucher), okPressed)
                .show();
    }

    @Override
    public void onError(int taskId, Errors errors, int type) {
        hideProgress();
        // An error with no message only hides progress; no event is sent and no dialog is shown.
        if (errors.message != null) {
            sendEvents("Tapped", "voucher error");
            DialogInterface.OnClickListener okPressed = (dialog, which) -> dialog.dismiss();
            // The button label is errors.buttonTitle when present, otherwise the ok string.
            new AlertDialog.Builder(this)
                    .setMessage(errors.message)
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> dialog.dismiss())
                    .setPositiveButton(errors.buttonTitle != null ? errors.buttonTitle : getString(R.string.ok), okPressed)
                    .show();
        }
    }

    private void sendEvents(String action, String label) {
        // Every event from this screen uses the "Shukran Pay" category with the given action and
        // label.
        AnalyticsUtil.INSTANCE.sendEvents(getApplicationContext(),"Shukran Pay",action,label);

    }

    protected void showProgress() {
        super.showProgress(R.layout.progress);
    }

    @Override
    public void hideProgress() {
        hideDynamicProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The broadcast is sent after the screen closes, whether through the back key or the
        // success dialog's done button.
        sendBroadcastToShukranPayDetails();
    }

    // Asks the details screen to reload its data
    private void sendBroadcastToShukranPayDetails() {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("filter_reload_on_back_press"));
    }
}
