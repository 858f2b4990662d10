/*
 * Shared base for amount-entry screens that binds an amount field, a placeholder hint, a currency
 * label and a balance link. initCommonViews must run first: it looks up the views, fills the hint
 * with the configured currency code and installs the text watcher. On each edit, the hint and the
 * currency label swap visibility, a leading dot gets a zero in front, and subclasses are told
 * through onTextEntered or onTextCleared. The default versions of those two methods only resize
 * the amount field. onDestroyView drops every view reference.
 */
package com.galnoto.shukran.modules.accounts.fragment;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.contract.BaseCalculatorContract;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StringsRepository;

public abstract class BaseCalculatorFragment extends StateBaseFragment implements BaseCalculatorContract.View {

    protected EditText currencyValue;
    protected TextView hint;
    protected TextView currencyName;
    protected TextView loadMyBalance;

    protected void setTextWatcher() {
        currencyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows the hint instead of the currency label.
                if (editable.length() == 0) {
                    hint.setVisibility(View.VISIBLE);
                    currencyName.setVisibility(View.GONE);
                    onTextCleared();
                } else {
                    hint.setVisibility(View.GONE);
                    currencyName.setVisibility(View.VISIBLE);
                    // For example, ".5" becomes "0.5"; setText fires this watcher again, but the
                    // new text no longer starts with a dot, so the rewrite runs once.
                    if (editable.toString().startsWith(".")) {
                        editable = new SpannableStringBuilder(editable.toString().replace(".", "0."));
                        currencyValue.setText(editable.toString());

                    }
                    // setText moves the cursor, so it is put back at the end of the text.
                    currencyValue.setSelection(currencyValue.getText().length());
                    // Receives the rewritten text when a zero was added.
                    onTextEntered(editable);
                }
            }
        });
    }

    /**
     * By default, shrinks the field to the width of its content while it holds an amount.
     */
    protected void onTextEntered(CharSequence amount) {
        // can be overriden
        ViewGroup.LayoutParams layoutParams = currencyValue.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        currencyValue.setLayoutParams(layoutParams);
    }

    /**
     * By default, stretches the field back to the full parent width once it is empty.
     */
    protected void onTextCleared() {
        // can be overriden
        ViewGroup.LayoutParams layoutParams = currencyValue.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        currencyValue.setLayoutParams(layoutParams);
    }

    protected void initCommonViews(View parentView) {
        currencyValue = parentView.findViewById(R.id.text_currency_shukran);
        hint = parentView.findViewById(R.id.text_mock_hint);
        currencyName =
                parentView.findViewById(R.id.text_currency_name);
        loadMyBalance = parentView.findViewById(R.id.text_load_my_balance);

        currencyValue.requestFocus();
        String currencyCode = ConfigurationManager.getInstance().getCurrencyCode();

        // The hint is built from a format string that takes the currency code as its argument.
        String enterAmountStringIn = StringsRepository.getString(
                R.string.enter_the_amount_in, parentView.getContext(), currencyCode);
        hint.setVisibility(View.VISIBLE);
        hint.setHint(enterAmountStringIn);
        // initiate the view actions
        setTextWatcher();
    }

    /**
     * References are cleared before super, so the fragment keeps no views once its view hierarchy
     * is torn down.
     */
    @Override
    public void onDestroyView() {
        currencyValue = null;
        loadMyBalance = null;
        hint = null;
        currencyName = null;
        super.onDestroyView();
    }
}
