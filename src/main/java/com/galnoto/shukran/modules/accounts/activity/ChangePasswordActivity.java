/*
 * Runs a screen where the user changes their password. onCreate inflates the layout, builds a
 * ChangePasswordPresenter bound to this view, and then wires up the fields and buttons. Tapping
 * the change button shows a progress view, hides the keyboard and passes both field texts to the
 * presenter. The presenter answers through the error or success callbacks below, and each of them
 * hides the progress first. On success a toast is shown and the screen closes, while the cross
 * icon closes it without submitting.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.accounts.contract.ChangePasswordContract;
import com.galnoto.shukran.modules.accounts.presenter.ChangePasswordPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText;
import com.galnoto.shukran.utils.StringsRepository;

public class ChangePasswordActivity extends StateBaseActivity implements ChangePasswordContract.View,
        View.OnClickListener {

    private TypefacedEditText editCurrentPassword, editNewPassword;

    private TextInputLayout inputCurrentPassword, inputNewPassword;

    private ChangePasswordContract.Presenter presenter;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     * The floating labels take the edit text's font so they match, and keep their default font
     * when it is null.
     */
    private void initializeView() {
        editCurrentPassword = findViewById(R.id.edit_current_password);
        editNewPassword = findViewById(R.id.edit_new_password);
        inputCurrentPassword = findViewById(R.id.txt_input_current_password);
        inputNewPassword = findViewById(R.id.txt_input_new_password);
        Button btnChangePassword = findViewById(R.id.btn_password_change);
        Typeface typeface = editCurrentPassword.getFontTypeface();
        if (typeface != null) {
            inputCurrentPassword.setTypeface(typeface);
            inputNewPassword.setTypeface(typeface);
        }
        ImageView imageViewCross = findViewById(R.id.img_cross);
        btnChangePassword.setOnClickListener(this);
        imageViewCross.setOnClickListener(this);

    }

    /**
     * Gives the base class the presenter, which stays null until onCreate assigns it.
     */
    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Returns 0 for every view state.
        return 0;
    }

    @Override
    public void handleDeletedProfileError(int requestCode, Errors errors, int responseCode) {

        // Only 403 and 409 are passed on to the base onError. Any other code is ignored here.
        switch (responseCode) {
            case 403:
            case 409:
                super.onError(requestCode, errors, responseCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_password_change) {
            // The progress view is shown before the presenter call, and every result callback
            // hides it again.
            showProgress(R.layout.progress);
            hideSoftKeyBoard();
            presenter.onPasswordChange(editCurrentPassword.getText().toString(),
                    editNewPassword.getText().toString());
        } else if (view.getId() == R.id.img_cross) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_change_password);
        // The presenter is created before initializeView sets the click listeners, so a tap never
        // reaches a null presenter.
        presenter = new ChangePasswordPresenter(this);
        initializeView();
    }

    @Override
    public void onCurrentPasswordError(int resId) {
        hideDynamicProgress();
        // Despite its name, resId carries a negative marker and not a resource id. Only -2 is
        // handled, so any other value just hides the progress and leaves the field unchanged.
        switch (resId) {
            case -2: // empty field
                inputCurrentPassword.setError(StringsRepository.getString(R.string.error_current_password_empty, this));
                break;
        }

    }

    @Override
    public void onNewPasswordError(int resId) {
        hideDynamicProgress();
        switch (resId) {
            // -1 means too short and -2 means empty. Any other value leaves the field as it is.
            case -1: // too short
                inputNewPassword.setError(StringsRepository.getString(R.string.password_length_error, this));
                break;
            case -2: // empty field
                inputNewPassword.setError(StringsRepository.getString(R.string.error_new_password_empty, this));
                break;
        }
    }

    @Override
    public void onPasswordChangedError(String message) {
        hideDynamicProgress();
        // The message passed in is shown under the current password field.
        inputCurrentPassword.setError(message);
    }

    @Override
    public void onPasswordChangedSuccess() {
        hideDynamicProgress();
        Toast.makeText(this, StringsRepository.getString(R.string.password_changed_successfully, this), Toast.LENGTH_SHORT).show();
        finish();
    }

}
