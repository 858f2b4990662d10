/*
 * Screen for claiming past invoices: the user picks an invoice date and types an invoice number,
 * then submits them to a RetroClaimSubmitPresenter. Touching the date field opens a
 * DatePickerFragment, which reports back through onDateSet and onDismissDialog. The claim button
 * shows progress and passes both raw strings to presenter.validateInputs. The presenter answers
 * through the view callbacks below, and each of those except onValidationSuccess hides progress.
 * Navigation requests such as terms, how-to, contact us and leaving after success go to the host
 * activity through mCallbacks, which exists only between onAttach and onDetach.
 */
package com.galnoto.shukran.modules.accounts.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimSubmitContract;
import com.galnoto.shukran.modules.accounts.presenter.RetroClaimSubmitPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.modules.onboarding.fragment.DatePickerFragment;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.Calendar;

/**
 * Lint's accessibility warning is suppressed because onTouch handles the date field without
 * calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class RetroClaimSubmitFragment extends StateBaseFragment implements RetroClaimSubmitContract.View, View.OnTouchListener, View.OnClickListener {

    private TextView textTerms;
    private TextInputLayout inputLayoutDate;
    private TextInputLayout inputLayoutNumber;
    private EditText editTextInvoiceDate;
    private EditText editTextInvoiceNumber;
    private ConstraintLayout constraintLayout;
    /**
     * Keeps one touch sequence, which delivers several touch events, from opening several date
     * pickers; onDismissDialog clears it.
     */
    private boolean isDateDialogShowing;
    private RetroClaimSubmitContract.Presenter presenter;
    /**
     * Stays null until a date is picked; it is then handed to each new picker so the picker can
     * start from the last chosen date.
     */
    private Calendar calender;
    /**
     * The host activity, cast in onAttach and cleared in onDetach, so the listeners that use it
     * only work while the fragment is attached.
     */
    private IFragmentCallbacksListener mCallbacks;

    /**
     * The host activity must implement this; onAttach throws ClassCastException if it does not.
     */
    public interface IFragmentCallbacksListener {
        void onClickLearnHowToClaim();
        void onClickTermsAndCondition();
        void onClickContactUs();
        void onClickDismissDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_claim, container, false);

        // A new presenter is built each time the view is created, with this fragment as its view.
        presenter = new RetroClaimSubmitPresenter(this);

        initViews(view);

        return view;
    }

    /**
     * Returns null; this fragment keeps its own presenter in the presenter field instead of
     * handing one to the base class.
     */
    @Override
    protected ScopedPresenter getPresenter() {
        return null;
    }

    private void initViews(View view) {
        constraintLayout = view.findViewById(R.id.v_container);
        textTerms = view.findViewById(R.id.claim_text_terms);
        TextView textHowTo = view.findViewById(R.id.claim_text_how_to);
        inputLayoutDate = view.findViewById(R.id.claim_input_layout_invoice_date);
        inputLayoutNumber = view.findViewById(R.id.claim_input_layout_invoice_number);
        editTextInvoiceDate = view.findViewById(R.id.claim_edit_text_invoice_date);
        editTextInvoiceNumber = view.findViewById(R.id.claim_edit_text_invoice_number);
        Button buttonClaimNow = view.findViewById(R.id.claim_button_shukrans);
        ImageView imageInfo = view.findViewById(R.id.claim_image_invoice_number_info);
        // A touch listener rather than a click listener opens the picker on the first touch,
        // before the field would take focus.
        editTextInvoiceDate.setOnTouchListener(this);
        textHowTo.setOnClickListener(this);
        buttonClaimNow.setOnClickListener(this);
        imageInfo.setOnClickListener(this);
        // Must run after textTerms is looked up above, because it sets that view's text.
        setSpannableTermsAndConditionString();
    }

    @Override
    public void onError(int errorCode, Errors errors, int httpCode) {
        hideProgress();

        if (getActivity() != null) {
            // Gateway errors 502 and 503 are shown as a no-connection snackbar; any other code
            // shows the server's error detail in a dialog.
            if (httpCode == 502 || httpCode == 503) {
                Snackbar.make(constraintLayout, StringsRepository.getString(R.string.looks_like_you_are_not_connected, getActivity()), Snackbar.LENGTH_LONG).show();
            } else {
                new HelpDialog.Builder(getFragmentManager()).setMessage(errors.getErrorDetail()).setButtonNegative(StringsRepository.getString(R.string.text_dismiss, getContext())).showDialog();
            }
        }
    }

    @Override
    public void onClaimSuccess(String message) {
        hideProgress();
        new HelpDialog.Builder(getFragmentManager()).setLayout(R.layout.dialog_help_modern).setTitle(StringsRepository.getString(R.string.claim_success_title, getContext())).setMessage(message)
                .setButtonNegative(StringsRepository.getString(R.string.done, getContext()))
                .setButtonPositive(StringsRepository.getString(R.string.claim_new, getContext()))
                .setNegativeListener((dialog, v) -> {
                    dialog.dismiss();
                    mCallbacks.onClickDismissDialog();
                })
                .setPositiveListener((dialog, v) -> {
                    dialog.dismiss();
                    editTextInvoiceDate.setText(null);
                    editTextInvoiceNumber.setText(null);
                }).showDialog();
    }

    @Override
    public void onErrorInvoiceDate() {
        hideProgress();
        inputLayoutDate.setError(StringsRepository.getString(R.string.claim_error_invoice_date_empty, inputLayoutDate.getContext()));
    }

    @Override
    public void onErrorInvoiceNumber(int errorCode) {
        hideProgress();

        // Code -2 shows the empty-number message and -1 the invalid-number message; any other code
        // sets no error on the field.
        if (errorCode == -2) {
            inputLayoutNumber.setError(StringsRepository.getString(R.string.claim_error_invoice_number_empty, inputLayoutNumber.getContext()));
        } else if (errorCode == -1) {
            inputLayoutNumber.setError(StringsRepository.getString(R.string.claim_error_invoice_number_invalid, inputLayoutNumber.getContext()));
        }
    }

    @Override
    public void onErrorInvoiceOlderDate(String errorMessage) {
        hideProgress();
        new HelpDialog.Builder(getFragmentManager()).setLayout(R.layout.dialog_help_modern).setTitle(StringsRepository.getString(R.string.claim_older_date_title, getContext())).setMessage(errorMessage)
                .setButtonNegative(StringsRepository.getString(R.string.claim_never_mind, getContext()))
                .setButtonPositive(StringsRepository.getString(R.string.contact_us, getContext()))
                .setNegativeListener((dialog, v) -> dialog.dismiss())
                .setPositiveListener((dialog, v) -> {
                    dialog.dismiss();
                    mCallbacks.onClickContactUs();
                }).showDialog();
    }

    @Override
    public void onValidationSuccess() {
        // Only logs the tap; progress stays visible until the presenter reports success or an
        // error.
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Claim Your Shukrans", "Tapped", "Claim Shukrans");
    }

    private void displayInvoiceInfoDialog() {
        if (getContext() != null) {
            new HelpDialog.Builder(getFragmentManager())
                    .setMessage(StringsRepository.getString(R.string.claim_invoice_info, getContext()))
                    .setButtonNegative(StringsRepository.getString(R.string.ok, getContext()))
                    .setNegativeListener((dialog, view) -> dialog.dismiss())
                    .showDialog();
        }
    }

    private void setSpannableTermsAndConditionString() {
        // Taps on the span go to the host's terms handler, and updateDrawState removes the default
        // link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mCallbacks.onClickTermsAndCondition();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        String mainTxt = StringsRepository.getString(R.string.claim_terms, getContext());
        String subText = StringsRepository.getString(R.string.terms_and_condition, getContext());
        if(mainTxt!=null) {
            int startIndex = mainTxt.indexOf(subText);
            int endIndex = startIndex + subText.length();
            SpannableString ss = new SpannableString(mainTxt);
            if (startIndex != -1 && endIndex != -1) {
                ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textTerms.setText(ss);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            textTerms.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month value is zero-based, as DatePicker gives it. Fields not set here, such as the
        // time of day, keep the current values from getInstance.
        calender = Calendar.getInstance();
        calender.set(year, month, dayOfMonth);
        editTextInvoiceDate.setText(DateUtil.getUiDateFormat(year, month, dayOfMonth));

    }

    @Override
    public void onDismissDialog() {
        // Allows the next touch on the date field to open a picker again.
        isDateDialogShowing = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.claim_edit_text_invoice_date) {
            // Clears any earlier date error as soon as the user starts choosing a new date.
            if (!isDateDialogShowing) {
                isDateDialogShowing = true;
                inputLayoutDate.setError(null);
                DatePickerFragment datePickerDialog = DatePickerFragment.newInstance(1010);
                datePickerDialog.setCalendar(calender);
                // Targets this fragment, which implements onDateSet and onDismissDialog for the
                // picker's results.
                datePickerDialog.setTargetFragment(this, 0);
                if (getFragmentManager() != null) {
                    datePickerDialog.show(getFragmentManager(),null);
                }
            }
        }
        // Returning false lets the EditText go on handling the touch normally.
        return false;
    }

    @Override
    public void onPageLoadCompleted() {

    }

    @Override
    public void onNothingToLoad(String messageID) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.claim_text_how_to:
                mCallbacks.onClickLearnHowToClaim();
                break;
            case R.id.claim_button_shukrans:
                // Progress is shown before validation; the presenter's error or success callback
                // hides it again.
                showProgress();
                String date = editTextInvoiceDate.getText().toString();
                String number = editTextInvoiceNumber.getText().toString();
                // Both values are passed as raw text; checking for empty or invalid input is left
                // to the presenter.
                presenter.validateInputs(date, number);
                break;
            case R.id.claim_image_invoice_number_info:
                displayInvoiceInfoDialog();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws if the host activity does not implement the listener, so a wrong host fails
            // at attach time and not on the first tap.
            mCallbacks = (IFragmentCallbacksListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implements IFragmentCallbacksListener");
        }
    }

    @Override
    public void onDetach() {
        // Releases the activity reference so the fragment does not hold on to it after detaching.
        mCallbacks = null;
        super.onDetach();
    }
}
