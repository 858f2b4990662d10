/*
 * Builds the header of an inbox promotion message: a sender icon, the sender name, a fixed "to"
 * line and a time. Each constructor inflates the layout and caches its four child views.
 * setComponentData then fills them from an InboxPromoHeaderModel, choosing how to build the icon
 * URL from a string-resource flag. The remaining contract methods pass this view to
 * ShukranComponentDefaults.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.InboxPromoHeaderModel;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class InboxPromotionMessageHeaderView extends LinearLayout implements ShukranComponentContract<InboxPromoHeaderModel> {

    private ImageView msgIcon;
    private TextView msgFrom;
    private TextView msgTo;
    private TextView msgTime;

    public InboxPromotionMessageHeaderView(Context context) {
        super(context);
        setupView(context);
    }

    public InboxPromotionMessageHeaderView(Context context,
                                           AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public InboxPromotionMessageHeaderView(Context context,
                                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);

    }

    /**
     * Inflating with this as the root attaches the layout's views directly under this
     * LinearLayout. The findViewById lookups below must therefore run after the inflate, and they
     * depend on the ids in component_promotion_inbox_header.
     */
    protected void setupView(Context context) {
        View.inflate(context, R.layout.component_promotion_inbox_header, this);
        msgIcon = findViewById(R.id.view_inbox_circular);
        msgFrom = findViewById(R.id.txt_inbox_from);
        msgTo = findViewById(R.id.txt_inbox_to);
        msgTime = findViewById(R.id.txt_inbox_time);
    }

    @Override
    public void setComponentData(CommonComponentData<InboxPromoHeaderModel> componentData) {
        // A null icon and an empty icon both fall through to the bundled logo, so an empty string
        // never reaches the URL builders.
        if (componentData.getData().getIcon() != null && !componentData.getData().getIcon().isEmpty()) {
            String getIcon = componentData.getData().getIcon();
            String inboxIconUrl;
            // The flag is read as a string resource. Comparing from the literal's side means a
            // null result counts as false instead of throwing.
            if ("true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext()))) {
                inboxIconUrl = ImageUtils.getAmplianceImgUrl(getIcon, Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_HEIGHT,
                        Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_WIDTH);
            } else {
                // The size query is appended to the raw icon path before getImageUrl sees it; for
                // example, "icons/a.png" becomes "icons/a.png?p=40x40&".
                inboxIconUrl = ImageUtils.getImageUrl(getIcon + "?p=40x40&");
            }
            GlideImageLoader.loadCircularImage(msgIcon, inboxIconUrl);
        } else {
            // Setting the drawable explicitly also replaces any image left over from an earlier
            // setComponentData call.
            msgIcon.setImageDrawable(getResources().getDrawable(R.drawable.shukran_logo));
        }
        msgFrom.setText(componentData.getData().getUser());
        msgTo.setText(StringsRepository.getString(R.string.to_user, getContext()));
        // The timestamp is turned into its string form and passed to DateUtil with the pattern
        // "HH:mm", so only the hour and minute are shown.
        String time = String.valueOf(componentData.getData().getTimeStamp());
        String displayDate = DateUtil.getDate(time, "HH:mm");
        msgTime.setText(displayDate);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);

    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void onError(int errorCode, Errors error, int position) {
        ShukranComponentDefaults.onError(this, errorCode, error, position);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }
}
