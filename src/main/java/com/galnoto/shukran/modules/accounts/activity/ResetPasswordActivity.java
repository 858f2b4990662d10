/*
 * Lets a member choose a new password after following a reset link. onCreate hands the link data
 * from the starting intent to a ResetPasswordPresenter. The reset button clears old field errors,
 * shows a progress overlay and passes both typed passwords to the presenter, which answers through
 * the View callbacks below. Every callback first takes the progress down, then shows a field
 * error, a snackbar or a toast, and success closes the screen.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.accounts.contract.ResetPasswordContract;
import com.galnoto.shukran.modules.accounts.presenter.ResetPasswordPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText;
import com.galnoto.shukran.utils.ShukranLinksManager;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Sets a new password from the reset-password link (its "token" comes in the deep-link data).
 */
public class ResetPasswordActivity extends StateBaseActivity implements ResetPasswordContract.View, View.OnClickListener {

    private TypefacedEditText editNewPassword, editConfirmPassword;
    private TextInputLayout inputNewPassword, inputConfirmPassword;
    /**
     * Created in onCreate and returned by getPresenter, so the base activity and this screen use
     * the same instance.
     */
    private ResetPasswordContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_reset_password);
        // The presenter must exist before the next line hands it the link data read from the
        // intent that started this activity.
        presenter = new ResetPasswordPresenter(this);
        presenter.setDeeplinkData(ShukranLinksManager.getInstance().getData(getIntent()));
        editNewPassword = findViewById(R.id.edit_reset_new_password);
        editConfirmPassword = findViewById(R.id.edit_reset_confirm_password);
        inputNewPassword = findViewById(R.id.txt_input_reset_new_password);
        inputConfirmPassword = findViewById(R.id.txt_input_reset_confirm_password);
        findViewById(R.id.btn_password_reset).setOnClickListener(this);
        findViewById(R.id.img_cross).setOnClickListener(this);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_password_reset) {
            // Errors from the previous attempt are cleared first, so only problems reported for
            // this attempt stay on the fields.
            inputNewPassword.setError(null);
            inputConfirmPassword.setError(null);
            showProgress(R.layout.progress);
            hideSoftKeyBoard();
            // Both texts go to the presenter as typed; any problem with them comes back through
            // the error callbacks below.
            presenter.onResetPassword(editNewPassword.getText().toString(), editConfirmPassword.getText().toString());
        } else if (view.getId() == R.id.img_cross) {
            finish();
        }
    }

    @Override
    public void onPasswordChangedError(String message) {
        hideDynamicProgress();
        // A null message still removes the progress but shows no snackbar.
        if (message != null) {
            showSnackbar(message, false);
        }
    }

    /**
     * This screen has no current-password field, so this callback only removes the progress.
     */
    @Override
    public void onCurrentPasswordError(int message) {
        hideDynamicProgress();
    }

    @Override
    public void onNewPasswordError(int message) {
        hideDynamicProgress();
        // A code of -1 picks the length message; any other code, whatever its value, shows the
        // empty-field text.
        inputNewPassword.setError(StringsRepository.getString(message == -1 ? R.string.password_length_error
                : R.string.error_new_password_empty, this));
    }

    @Override
    public void onConfirmPasswordError(int message) {
        hideDynamicProgress();
        // Same code mapping as for the new password, but the error is placed on the confirm field.
        inputConfirmPassword.setError(StringsRepository.getString(message == -1 ? R.string.password_length_error
                : R.string.error_new_password_empty, this));
    }

    @Override
    public void onPasswordMismatch() {
        hideDynamicProgress();
        // The mismatch is shown under the confirm field, leaving the new-password field without an
        // error.
        inputConfirmPassword.setError(StringsRepository.getString(R.string.password_mismatch_error, this));
    }

    @Override
    public void onTokenError() {
        hideDynamicProgress();
        // The link's token was refused, so the message says the link is invalid and the screen
        // stays open.
        showSnackbar(StringsRepository.getString(R.string.reset_password_link_invalid, this), false);
    }

    @Override
    public void onPasswordChangedSuccess() {
        hideDynamicProgress();
        Toast.makeText(this, StringsRepository.getString(R.string.password_reset_successfully, this), Toast.LENGTH_SHORT).show();
        // The toast is shown before finish, so it stays visible after the screen closes.
        finish();
    }

    @Override
    public void handleDeletedProfileError(int requestCode, Errors errors, int responseCode) {
        hideDynamicProgress();
        // Only 403 and 409 go on to the base activity's error handling; other codes end here with
        // just the progress removed.
        if (responseCode == 403 || responseCode == 409) {
            super.onError(requestCode, errors, responseCode);
        }
    }
}
