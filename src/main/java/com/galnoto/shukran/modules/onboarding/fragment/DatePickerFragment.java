/*
 * Shows a DatePickerDialog and forwards the picked date and the dismissal to a DatePickerCallback.
 * The callback is looked up again on each event: the target fragment first, then the hosting
 * activity. The request code and the initial date are kept in the fragment arguments, so they
 * survive the fragment being recreated. newInstance must run before setCalendar, because
 * setCalendar writes into those arguments.
 */
package com.galnoto.shukran.modules.onboarding.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galnoto.shukran.modules.onboarding.contracts.DatePickerCallback;

import java.util.Calendar;

/**
 * Date picker dialog; the picked date goes to the target fragment (or else the activity) as a DatePickerCallback.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_CALENDAR = "calendar";

    /**
     * Only creates the arguments Bundle. setCalendar and getRequestCode both depend on it being
     * present.
     */
    public static DatePickerFragment newInstance(int requestCode) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The date shown when the picker opens (today when null)
     */
    public void setCalendar(Calendar calendar) {
        // Without arguments, meaning the fragment was not built through newInstance, the date is
        // silently dropped and the picker opens on today.
        if (calendar != null && getArguments() != null) {
            getArguments().putLong(ARG_CALENDAR, calendar.getTimeInMillis());
        }
    }

    public int getRequestCode() {
        // Returns 0 when there are no arguments, and also when the code was never put.
        return getArguments() != null ? getArguments().getInt(ARG_REQUEST_CODE) : 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Starts from the current date and time, then overrides it with the stored millis when
        // setCalendar stored any.
        if (getArguments() != null && getArguments().containsKey(ARG_CALENDAR)) {
            calendar.setTimeInMillis(getArguments().getLong(ARG_CALENDAR));
        }
        // Calendar.MONTH is 0-based, the same as DatePickerDialog expects, so the month is passed
        // on unchanged.
        return new DatePickerDialog(requireContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DatePickerCallback callback = getCallback();
        if (callback != null) {
            callback.onDateSet(view, year, month, dayOfMonth);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dialog is dismissed after a date is set as well, so a callback sees onDateSet
        // followed by onDismissDialog.
        DatePickerCallback callback = getCallback();
        if (callback != null) {
            callback.onDismissDialog();
        }
    }

    @SuppressWarnings("deprecation")
    private DatePickerCallback getCallback() {
        // A target fragment that implements the callback wins over the activity. Returns null when
        // neither implements it, and then both events are dropped.
        if (getTargetFragment() instanceof DatePickerCallback) {
            return (DatePickerCallback) getTargetFragment();
        } else if (getActivity() instanceof DatePickerCallback) {
            return (DatePickerCallback) getActivity();
        }
        return null;
    }
}
