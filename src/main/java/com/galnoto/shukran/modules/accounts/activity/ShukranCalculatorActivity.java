/*
 * Shows a titled toolbar and places an EarnShukranFragment in container_calculator; the activity
 * itself has no presenter and no view-state layouts.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.os.Bundle;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.fragment.EarnShukranFragment;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Hosts the "how many Shukrans will I earn" calculator.
 */
public class ShukranCalculatorActivity extends StateBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shukran_calculator);
        initToolBar(true);
        setTitle(StringsRepository.getString(R.string.shukran_calculator, this));
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start keeps the restored fragment and its state instead of replacing it with a new
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_calculator, new EarnShukranFragment())
                    .commit();
        }
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return null;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }
}
