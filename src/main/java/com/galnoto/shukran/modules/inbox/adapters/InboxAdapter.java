/*
 * Renders the inbox list by leaving the row count and row binding to the inbox presenter, which
 * calls back into each view holder's setInboxData with an InboxModel. The holder styles the row
 * from the model's status. A true status gives a bold title, bold sender name and a bold date in
 * the camel color. A false status gives regular weights and the email_time_details date color. It
 * then picks the row icon, either a remote image or a fallback drawable chosen by the admin flag,
 * and formats the date in a month-first or day-first order depending on the app language.
 */
package com.galnoto.shukran.modules.inbox.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.typeface.CustomTypeFaceSpan;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.commons.typeface.Typefaces;
import com.galnoto.shukran.modules.inbox.contracts.InboxContract;
import com.galnoto.shukran.modules.inbox.contracts.InboxRowContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;

public class InboxAdapter extends BaseAdapter<InboxAdapter.InboxViewHolder> {

    public static final int START = 0;
    /**
     * Month-first pattern, used whenever the app language is not "ar". The Arabic variant below
     * puts the day first.
     */
    public static final String DATE_FORMAT = "MMM dd";
    public static final String DATE_FORMAT_ARABIC = "dd MMM";
    private final InboxContract.Presenter mInboxPresenter;
    /**
     * These weight codes are passed both to TypefacedTextView.setTypeface(int) and to
     * Typefaces.getTypeface(int, language), so one number selects the matching weight in both
     * places.
     */
    public static final int FONT_TYPE_LIGHT = 0;
    public static final int FONT_TYPE_REGULAR = 1;
    public static final int FONT_TYPE_BOLD = 3;
    /**
     * The presenter owns the inbox rows. The adapter keeps no list of its own.
     */
    public InboxAdapter(InboxContract.Presenter inboxPresenter) {
        mInboxPresenter = inboxPresenter;
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter on every call, so the presenter's data must already
        // be updated before the adapter is notified of a change.
        return mInboxPresenter.getInboxRowCount();
    }

    @Override
    public void onBindViewHolder(InboxAdapter.InboxViewHolder holder, int position) {
        // BaseAdapter's bind runs first, then the presenter fills this row.
        super.onBindViewHolder(holder, position);
        // The presenter looks up the row at this position and calls setInboxData on the holder.
        mInboxPresenter.onBindInboxRowView(holder, position);
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                    parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the root view correct layout params.
        View view = inflater.inflate(R.layout.item_inbox, parent, false);
        return new InboxViewHolder(view);
    }

    /**
     * Looks up the four row views once per holder, so rebinding a recycled row only calls setters.
     */
    class InboxViewHolder extends RecyclerView.ViewHolder implements InboxRowContract {

        private ImageView msgIcon;
        private TypefacedTextView msgTitle;
        private TextView msgDetails;
        private TypefacedTextView msgDate;

        public InboxViewHolder(@NonNull View row) {
            super(row);
            msgIcon = row.findViewById(R.id.view_inbox_circular);
            msgTitle = row.findViewById(R.id.txt_inbox_title);
            msgDetails = row.findViewById(R.id.txt_inbox_user);
            msgDate = row.findViewById(R.id.txt_inbox_date);
        }

        @Override
        public void setInboxData(InboxModel inbox, Context context) {
            String dateTxt;
            msgTitle.setText(inbox.getTitle());
            // Both branches build the same "user - message" line. They differ only in font weights
            // and date color. getUser() and getMessage() must be non-null, because their lengths
            // bound the spans.
            if (inbox.getStatus()) {
                msgTitle.setTypeface(FONT_TYPE_BOLD);
            // Separate builders let the user part and the message part each carry their own font
            // and color span before they are joined.
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(inbox.getUser());
            SpannableStringBuilder spannableStringBuilderMsg =new SpannableStringBuilder(inbox.getMessage());
            // Fonts are resolved per language, so the same weight code can map to a different font
            // resource for Arabic and for other languages.
            Typeface typeFaceBold =ResourcesCompat.getFont(context,
                    Typefaces.getTypeface(FONT_TYPE_BOLD, LocaleHelper.getLanguage(context)));
            Typeface typeFaceLight =ResourcesCompat.getFont(context,
                    Typefaces.getTypeface(FONT_TYPE_LIGHT, LocaleHelper.getLanguage(context)));
            spannableStringBuilder.setSpan(new CustomTypeFaceSpan("", typeFaceBold ,
                    context.getResources().getColor(R.color.black_85)), 0,
                    inbox.getUser().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilderMsg.setSpan(new CustomTypeFaceSpan("", typeFaceLight ,
                    context.getResources().getColor(R.color.black_54)), 0,
                    inbox.getMessage().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // For example, user "Team" and message "Hi" show as "Team - Hi", with the user styled
            // black_85 and the message black_54.
            msgDetails.setText(spannableStringBuilder.append(" - ").append(spannableStringBuilderMsg));

                // The date's color and weight also follow the status, alongside the title.
                msgDate.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.camel, null));
                msgDate.setTypeface( FONT_TYPE_BOLD);
            } else {
                msgTitle.setTypeface( FONT_TYPE_REGULAR);
                SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(inbox.getUser());
                SpannableStringBuilder spannableStringBuilderMsg =new SpannableStringBuilder(inbox.getMessage());
                // In this branch typeFaceBold holds the regular-weight font, so the sender name is
                // lighter than in the true-status branch.
                Typeface typeFaceBold =ResourcesCompat.getFont(context,
                        Typefaces.getTypeface(FONT_TYPE_REGULAR, LocaleHelper.getLanguage(context)));
                Typeface typeFaceLight =ResourcesCompat.getFont(context,
                        Typefaces.getTypeface(FONT_TYPE_LIGHT, LocaleHelper.getLanguage(context)));
                spannableStringBuilder.setSpan(new CustomTypeFaceSpan("", typeFaceBold ,
                        context.getResources().getColor(R.color.black_85)), 0,
                        inbox.getUser().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilderMsg.setSpan(new CustomTypeFaceSpan("", typeFaceLight ,
                        context.getResources().getColor(R.color.black_54)), 0,
                        inbox.getMessage().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                msgDetails.setText(spannableStringBuilder.append(" - ").append(spannableStringBuilderMsg));

                // A false status gets the email_time_details color and the light weight, instead
                // of camel and bold.
                msgDate.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.email_time_details, null));
                msgDate.setTypeface( FONT_TYPE_LIGHT);
            }
            //Logo
            if (inbox.isAdmin()) {
                if(inbox.getLogo() != null && !inbox.getLogo().isEmpty()) {
                    // If the showAmplienceImages string resource reads exactly "true", the URL
                    // comes from getAmplianceImgUrl with the inbox icon height and width
                    // constants. Otherwise the logo gets the "?p=40x40&" suffix and is passed
                    // through getImageUrl.
                    String imgUrl = "true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext()))
                            ? ImageUtils.getAmplianceImgUrl(inbox.getLogo(), Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_HEIGHT,
                            Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_WIDTH) : ImageUtils.getImageUrl(inbox.getLogo() + "?p=40x40&");
                    GlideImageLoader.loadCircularImage(msgIcon, imgUrl);
                }
                else {
                    msgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shukran_logo));
                }
            } else {
                if (inbox.getLogo() != null && !inbox.getLogo().isEmpty()) {
                    // Here the suffix is added before the choice, and getImageUrl is applied below
                    // to whichever URL was picked, including the getAmplianceImgUrl result.
                    String imgUrl = "true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext()))
                            ? ImageUtils.getAmplianceImgUrl(inbox.getLogo(), Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_HEIGHT,
                            Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_WIDTH) : inbox.getLogo() + "?p=40x40&";
                    GlideImageLoader.loadCircularImage(msgIcon,
                            ImageUtils.getImageUrl(imgUrl));
                } else {
                    msgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_default));
                }
            }
            //Date
            long date = inbox.getDate();


            // The language used here comes from ConfigurationManager, while the fonts above use
            // LocaleHelper.getLanguage(context). The comparison ignores case, so "AR" also selects
            // the day-first pattern.
            if(ConfigurationManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")){
                dateTxt = DateUtil.getDate(date, DATE_FORMAT_ARABIC);
            }else{
                dateTxt = DateUtil.getDate(date, DATE_FORMAT);
            }
            msgDate.setText(dateTxt);
        }
    }
}
