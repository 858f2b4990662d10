/*
 * Static helpers that the onboarding screens use to show errors and messages: request failures and
 * plain messages go to a HelpDialog with a single OK button, validator results map to string
 * resources, and field errors and flag images are set on views that may be null.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Error display shared by the onboarding forms
 */
final class OnboardingViewHelper {

    /**
     * The private constructor keeps the class as a holder of static methods only.
     */
    private OnboardingViewHelper() {
    }

    /**
     * Shows the server's error message of a request (or a generic one) in a dialog
     */
    static void showError(FragmentActivity activity, Errors errors, int statusCode) {
        // Status 502 or 503 replaces any server message with the not-connected text. Otherwise a
        // null Errors or an empty message falls back to the generic text, so status 500 with no
        // message shows something-went-wrong.
        String message = errors != null ? errors.message : null;
        if (statusCode == 502 || statusCode == 503) {
            message = StringsRepository.getString(R.string.onboarding_not_connected, activity);
        } else if (TextUtils.isEmpty(message)) {
            message = StringsRepository.getString(R.string.onboarding_something_went_wrong, activity);
        }
        showMessage(activity, message);
    }

    static void showMessage(FragmentActivity activity, String message) {
        // Nothing is shown once the activity is finishing or its fragment manager has saved state,
        // because a dialog fragment can no longer be added normally then.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        new HelpDialog.Builder(activity.getSupportFragmentManager())
                .setMessage(message)
                .setButtonNegative(StringsRepository.getString(R.string.onboarding_ok, activity))
                .showDialog();
    }

    /**
     * The message of a Validator result: EMPTY_FIELD gives emptyMessage, any other failure invalidMessage
     */
    static String getValidationMessage(Context context, int validatedMessageCode, int emptyMessage, int invalidMessage) {
        // Example: with code EMPTY_FIELD and resources A and B it returns the text of A; any other
        // code returns the text of B.
        return StringsRepository.getString(validatedMessageCode == Validator.EMPTY_FIELD ? emptyMessage : invalidMessage, context);
    }

    static void setError(TextInputLayout inputLayout, String message) {
        if (inputLayout != null) {
            inputLayout.setError(message);
        }
    }

    static void loadFlag(ImageView imageView, String url) {
        // A null view or an empty URL loads nothing and leaves the view's current image in place.
        if (imageView != null && !TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
