/*
 * Bottom sheet that introduces the co-brand credit card, with a close card and a got-it button.
 * Either button logs an analytics event naming which one was tapped, sets the CBCC default
 * onboarding flag in ConfigurationManager and dismisses the sheet.
 */
package com.galnoto.shukran.modules.cbcc.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

/**
 * Introduces the co-brand credit card to a member who does not hold it yet. Shown once: closing it marks the
 * default CBCC onboarding as done.
 */
public class CbccDefaultOnboarding extends BottomSheetDialogFragment implements View.OnClickListener {

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogThemeCBCC;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs with the host activity in onCreate, before onCreateView inflates the sheet's
        // layout.
        LocaleHelper.onAttach(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_cbcc_default_onboarding, container, false);
        rootView.findViewById(R.id.cardViewCloseButton).setOnClickListener(this);
        rootView.findViewById(R.id.btnCbccDefaultGotIt).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The got-it button is logged as got_it; any other click, here the close card, is logged
        // as close.
        bundle.putString("popup_button_click", view.getId() == R.id.btnCbccDefaultGotIt ? "got_it" : "close");
        AnalyticsUtil.INSTANCE.sendCBCCEvent(getContext(), bundle, "cobranddefault_popup_click");
        // Only these two buttons set the flag; a sheet dismissed another way, such as a swipe or
        // back press, leaves it unset.
        ConfigurationManager.getInstance().setCBCCDefaultOnboarding(true);
        dismiss();
    }
}
