/*
 * Shows a help dialog whose title, message and two button labels are passed in through the
 * fragment arguments. The nested Builder collects the texts, layout, listeners and cancelable
 * flag, and hands them to a new HelpDialog in showDialog. When the view is created, onViewCreated
 * reads the arguments back, fills or hides each view, and wires the button clicks. onResume then
 * widens the dialog window to 90% of the screen width.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

public class HelpDialog extends DialogFragment {
  private static final String ARG_BUTTON_NEGATIVE = "argument_button_negative_name";
  private static final String ARG_BUTTON_POSITIVE = "argument_button_positive_name";
  private static final String ARG_MESSAGE = "argument_message";
  private static final String ARG_TITLE = "argument_tile";
  /**
   * A value of zero means no custom layout was set, so onCreateView falls back to
   * R.layout.dialog_help.
   */
  private int layout;
  /**
   * The listeners are held as plain fields rather than in the arguments bundle, so only this
   * instance carries them. They are set by the Builder right after show.
   */
  private DialogListener buttonNegativeListener;
  private DialogListener buttonPositiveListener;

  /**
   * onViewCreated reads these keys back. A null string is stored as is and later treated the same
   * as an empty one.
   */
  private void setData(String title, String message, String buttonNegativeName, String buttonPositiveName) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_TITLE, title);
    bundle.putString(ARG_MESSAGE, message);
    bundle.putString(ARG_BUTTON_NEGATIVE, buttonNegativeName);
    bundle.putString(ARG_BUTTON_POSITIVE, buttonPositiveName);
    setArguments(bundle);
  }

  private void setLayout(int layout) {
    this.layout = layout;
  }

  public int getLayout() {
    return layout;
  }

  private void setListeners(DialogListener negativeListener, DialogListener positiveListener) {
    this.buttonNegativeListener = negativeListener;
    this.buttonPositiveListener = positiveListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LocaleHelper.onAttach(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view;
    if (layout == 0) {
      view = inflater.inflate(R.layout.dialog_help, container, false);
    } else {
      view = inflater.inflate(layout, container, false);
    }
    // Removes the window's own title bar, because the title is shown, or hidden, through the
    // dialog_title view instead.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // getActivity can be null once the fragment is detached, and the screen metrics come from the
    // activity's window manager.
    if (getActivity() != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

      Window window = getDialog().getWindow();
      if (window != null) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a display 1080 px wide gives a dialog 972 px wide. The fractional part is
        // cut off by the int cast.
        int width = (int) (metrics.widthPixels * 0.9);
        lp.width = width;
        window.setAttributes(lp);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    TextView positiveView = view.findViewById(R.id.dialog_button_positive);
    TextView negativeView = view.findViewById(R.id.dialog_button_negative);
    TextView title = view.findViewById(R.id.dialog_title);
    TextView message = view.findViewById(R.id.dialog_message);
    // By default the negative button only dismisses the dialog. This handler is replaced below
    // when both a label and a negative listener are supplied.
    if (negativeView != null) {
      negativeView.setOnClickListener(v -> dismissAllowingStateLoss());
    }
    if (args != null) {
      String titleValue = args.getString(ARG_TITLE);
      String messageValue = args.getString(ARG_MESSAGE);
      String buttonNegative = args.getString(ARG_BUTTON_NEGATIVE);
      String buttonPositive = args.getString(ARG_BUTTON_POSITIVE);
      // TextUtils.isEmpty is true for both null and "", so an unset title hides the view.
      if (!TextUtils.isEmpty(titleValue)) {
        title.setVisibility(View.VISIBLE);
        title.setText(titleValue);
      } else {
        title.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(messageValue)) {
        message.setText(messageValue);
      } else {
        message.setVisibility(View.GONE);
      }
      // There is no else branch here. Without a label, the negative button stays visible with its
      // layout text and the dismiss handler.
      if (!TextUtils.isEmpty(buttonNegative)) {
        negativeView.setText(buttonNegative);
        // Once the custom listener replaces the click handler, the dialog no longer dismisses
        // itself. The listener receives the dialog so it can do that.
        if (buttonNegativeListener != null) {
          negativeView.setOnClickListener(v -> {
            buttonNegativeListener.onButtonClicked(HelpDialog.this, v);
          });
        }
      }
      if (!TextUtils.isEmpty(buttonPositive)) {
        positiveView.setText(buttonPositive);
        if (buttonPositiveListener != null) {
          positiveView.setOnClickListener(v -> {
            buttonPositiveListener.onButtonClicked(HelpDialog.this, v);
          });
        }
      } else {
        // With no positive label, the positive button is hidden entirely, leaving only the
        // negative one.
        positiveView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Called with the dialog instance and the clicked view.
   */
  public interface DialogListener {
    void onButtonClicked(DialogFragment dialog, View view);
  }

  public static class Builder {

    boolean isCancelable;
    String title;
    String message;
    String buttonNegative;
    String buttonPositive;
    DialogListener positiveListener;
    DialogListener negativeListener;
    FragmentManager manager;
    int layout;

    public Builder(FragmentManager manager) {
      this.manager = manager;
    }

    private boolean canShow(FragmentManager manager) {
      // isStateSaved is true after the host has saved its state, when committing a fragment
      // transaction would throw.
      return manager != null && !manager.isStateSaved();
    }

    public Builder setButtonNegative(String buttonNegative) {
      this.buttonNegative = buttonNegative;
      return this;
    }

    public Builder setButtonPositive(String buttonPositive) {
      this.buttonPositive = buttonPositive;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      isCancelable = cancelable;
      return this;
    }

    public Builder setLayout(int layout) {
      this.layout = layout;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setNegativeListener(DialogListener buttonNegativeListener) {
      this.negativeListener = buttonNegativeListener;
      return this;
    }

    public Builder setPositiveListener(DialogListener positiveListener) {
      this.positiveListener = positiveListener;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public void showDialog() {
      HelpDialog dialog = new HelpDialog();
      dialog.setLayout(layout);
      // When canShow fails, the dialog is built but never shown, and nothing reports it.
      if (canShow(manager)) {

        dialog.setCancelable(isCancelable);
        dialog.show(manager, "HelpDialog.Builder");
        // show commits its transaction without running it at once. The arguments and listeners set
        // here are therefore in place before the view is created and onViewCreated reads them.
        dialog.setData(title, message, buttonNegative, buttonPositive);
        dialog.setListeners(negativeListener, positiveListener);
      }
    }
  }
}
