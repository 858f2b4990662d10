/*
 * Lists phone numbers in a dialog as tappable rows and opens the dialer for the one tapped.
 * showDialog shows the fragment and stores the numbers as its arguments; onViewCreated reads them
 * back and adds one text row per number, and onResume widens the window to 90% of the screen
 * width. Any exception while building or starting the dialer intent is shown as a short toast.
 */
package com.galnoto.shukran.modules.brands.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.utils.IntentUtils;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.ResourceUtils;
import com.galnoto.shukran.utils.StringsRepository;

import java.util.ArrayList;

public class CallerDialogFragment extends DialogFragment {
    /**
     * Bundle key under which the phone number list is stored and read back.
     */
    private static final String ARG_LIST = "argument_list";

    private void setData(ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_LIST, list);
        setArguments(bundle);
    }

    public static void showDialog(FragmentManager fragmentManager, ArrayList<String> list) {
        CallerDialogFragment calculatedIMT = new CallerDialogFragment();

        // show only commits the transaction, which runs later on the main thread, so the arguments
        // set on the next line are present when onViewCreated reads them.
        calculatedIMT.show(fragmentManager, "CallerDialogFragment");
        calculatedIMT.setData(list);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_caller_fragment, container, false);
        ((TextView) view.findViewById(R.id.chooseNumber)).setText(StringsRepository.getString(R.string.choose_phone_number, getContext()));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // No activity means no display metrics to size against, so the window keeps its default
        // size.
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // 90% of the width in pixels, truncated: a 1080 px display gives a 972 px wide dialog;
        // height is untouched.
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout layout = view.findViewById(R.id.container_caller);
        Bundle arguments = getArguments();
        // Without arguments the container stays empty and the dialog shows only its heading.
        if (arguments == null) {
            return;
        }
        ArrayList<String> phoneList = arguments.getStringArrayList(ARG_LIST);
        // A null or empty list likewise adds no rows.
        if (phoneList != null && phoneList.size() > 0) {
            // One set of layout params is shared by all phone number rows
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16 dp converted to pixels is used as the margin on all four sides of every row.
            int padding = ResourceUtils.dpToPx(16f);
            layoutParams.setMargins(padding, padding, padding, padding);
            for (String phoneNumber : phoneList) {
                // A row is skipped when the fragment has lost its activity, since the text view
                // and its colour need an activity context.
                if (getActivity() == null) {
                    continue;
                }
                TypefacedTextView textView = new TypefacedTextView(getActivity());
                textView.setTypeface(2);             // don't add setGravity, as it will overright LayoutParams gravity
                textView.setLayoutParams(layoutParams);
                textView.setText(phoneNumber);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_two));
                textView.setOnClickListener(v -> {
                    dismiss();
                    // Catching here also covers the case where no app can handle the dialer
                    // intent, since startActivity throws then.
                    try {
                        Intent intent = IntentUtils.getDialerIntent(phoneNumber, getActivity());
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Text size is set in scaled pixels, so it follows the user's font size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                layout.addView(textView);
            }
        }
    }
}
