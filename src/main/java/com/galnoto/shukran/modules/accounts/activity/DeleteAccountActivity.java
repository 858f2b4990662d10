/*
 * Runs the account deletion request flow: it loads deletion terms through the presenter, shows
 * their title, subtitle and notes, and asks for confirmation before sending the request. onCreate
 * creates a DeleteAccountPresenter and then calls initializeView, which fetches the terms and logs
 * a screen view. deleteAccTermsData fills the views and keeps the terms, and the delete button
 * opens a confirmation dialog that passes the terms' action path to presenter.deleteAccount.
 * deleteReqSubmitted shows the returned title and subtitle and, when closed, returns RESULT_OK
 * with a flag extra.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc.DeleteAccTerms;
import com.galnoto.shukran.modules.accounts.adapter.DeleteNotesAdapter;
import com.galnoto.shukran.modules.accounts.contract.DeleteAccountContract;
import com.galnoto.shukran.modules.accounts.presenter.DeleteAccountPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

public class DeleteAccountActivity extends StateBaseActivity implements DeleteAccountContract.View, View.OnClickListener {

    RecyclerView rvDeleteNotes;
    TextView tvDeleteAccSubtitle,tvDeleteAccTitle;
    Button buttonDeleteAcc;
    /**
     * This is set by deleteAccTermsData and stays null until terms arrive, so onClick ignores the
     * button until then.
     */
    DeleteAccTerms deleteAccTerms;
    private DeleteAccountContract.Presenter presenter;


    private void initializeView() {
        rvDeleteNotes=findViewById(R.id.rv_delete_notes);
        tvDeleteAccSubtitle=findViewById(R.id.tv_delete_acc_subtitle);
        tvDeleteAccTitle=findViewById(R.id.tv_delete_acc_title);
        buttonDeleteAcc=findViewById(R.id.buttonDeleteAcc);
        buttonDeleteAcc.setOnClickListener(this);

        presenter.getDeleteAccTerms();

        sendEvents("View","Delete Account message",
                "profile/delete_account");


    }

    @Override
    public Context getContext() {
        return getApplicationContext();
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
    public void onProfileDetailsError(String errorCode) {

    }

    @Override
    public void noInternetError() {

    }

    @Override
    public void hideProgress() {
        hideDynamicProgress();
    }

    @Override
    public void showProgress() {
        // Delegates to the base overload with the standard progress layout, and hideProgress
        // undoes it through hideDynamicProgress.
        showProgress(R.layout.progress);
    }

    @Override
    public void deleteAccTermsData(DeleteAccTerms mDeleteAccTerms) {
        this.deleteAccTerms=mDeleteAccTerms;
        // Only the first entry of the terms list is used, and a null or empty list leaves the
        // views as laid out and the button inert.
        if (deleteAccTerms.getData()!=null&&deleteAccTerms.getData().size()>0) {
            tvDeleteAccTitle.setText(deleteAccTerms.getData().get(0).getData().getTitle());
            tvDeleteAccSubtitle.setText(deleteAccTerms.getData().get(0).getData().getSubTitle());
            DeleteNotesAdapter mAdapter = new DeleteNotesAdapter(deleteAccTerms.getData().get(0).getData().getDeleteInfoList(),getApplicationContext());
            rvDeleteNotes.setAdapter(mAdapter);
            rvDeleteNotes.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void deleteReqSubmitted(DeleteAccModel mDeleteAccModel) {
        // A null data payload shows nothing and leaves the screen open.
        if (mDeleteAccModel.getData()!=null) {

            sendEvents("View", "Delete Request recieved ",
                    "profile/delete_account");

            new HelpDialog.Builder(getSupportFragmentManager())
                    .setTitle(mDeleteAccModel.getData().getTitle())
                    .setMessage(mDeleteAccModel.getData().getSubTitle())
                    .setLayout(R.layout.dialog_help_modern)
                    .setButtonPositive(StringsRepository.getString(R.string.delete_msg_close, this))
                    .setPositiveListener((dialog, view) -> {
                        {
                            dialog.dismiss();
                            Intent intent=new Intent();
                            // The flag is the string "true", not a boolean, so callers must read
                            // it with getStringExtra.
                            intent.putExtra("DeleteRequestSubmitted","true");
                            setResult(RESULT_OK,intent);
                            // The qualified super call is needed inside the lambda to reach the
                            // activity's own back handling, and it closes the screen with the
                            // result just set.
                            DeleteAccountActivity.super.onBackPressed();
                        }
                    }).showDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_account);
        initToolBar(true);
        setTitle(getString(R.string.delete_acount));
        // The presenter is created before initializeView because that method immediately calls
        // presenter.getDeleteAccTerms.
        presenter=new DeleteAccountPresenter(this);
        initializeView();

    }

    @Override
    public void onClick(View v) {
        // The button does nothing until terms with at least one entry have loaded, and nothing if
        // that entry has no confirmation message.
        if (v.getId()== R.id.buttonDeleteAcc && deleteAccTerms!=null && deleteAccTerms.getData()!=null && deleteAccTerms.getData().size()>0) {
            if (deleteAccTerms.getData().get(0).getData().getConfirmationMessage()!=null) {
                new HelpDialog.Builder(getSupportFragmentManager())
                        .setTitle(deleteAccTerms.getData().get(0).getData().getConfirmationMessage())
                        .setLayout(R.layout.dialog_help_modern)
                        .setButtonNegative(StringsRepository.getString(R.string.delete_msg_close, this))
                        .setNegativeListener((dialog, view) -> dialog.dismiss())
                        .setButtonPositive(StringsRepository.getString(R.string.delete_msg_confirm, this))
                        .setPositiveListener((dialog, view) -> {
                            {
                                dialog.dismiss();
                                sendEvents("Tapped", "Delete Account Final",
                                        "profile/delete_account");

                                // The delete request uses the action path from the loaded terms,
                                // so the target comes from that response rather than from this
                                // screen.
                                presenter.deleteAccount(deleteAccTerms.getData().get(0).getData().getActionPath());
                            }
                        }).showDialog();
            }
        }
    }

    /**
     * Sends an "Account" event built from the two strings, then a screen-view event named by s,
     * and both calls use the application context.
     */
    private void sendEvents(String view, String buttonClick, String s) {
        AnalyticsUtil mAnalyticsUtil = AnalyticsUtil.INSTANCE;
        mAnalyticsUtil.sendEvents(getApplicationContext(), "Account",
                view, buttonClick);

        mAnalyticsUtil.sendScreenViewEvent(getApplicationContext(), s);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back, and every item is reported as handled because true
        // is returned regardless.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;

        }
        return true;
    }

}
