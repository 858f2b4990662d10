package com.galnoto.shukran.modules.onboarding.contracts;

import android.app.DatePickerDialog;

/**
 * Receives the date picked in a DatePickerFragment, and its dismissal
 */
public interface DatePickerCallback extends DatePickerDialog.OnDateSetListener {

    void onDismissDialog();
}
