/*
 * Shows the messages of one inbox conversation, leaving the row count and binding to the message
 * presenter. The presenter fills each row through the holder's setters for body, sender picture,
 * time, sender, recipient and attachments. Attachments are inflated as thumbnails into a container
 * inside the row. Tapping a thumbnail opens PhotoFullPopupActivity with the whole attachment list
 * and the tapped index.
 */
package com.galnoto.shukran.modules.inbox.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.inbox.activity.PhotoFullPopupActivity;
import com.galnoto.shukran.modules.inbox.contracts.InboxMessageContract;
import com.galnoto.shukran.modules.inbox.contracts.InboxMessageRowContract;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

import java.util.ArrayList;

public class InboxConversationMessageAdapter extends BaseAdapter<InboxConversationMessageAdapter.InboxMessageViewHolder> {


    private final InboxMessageContract.Presenter mInboxMessagePresenter;

    /**
     * All row data comes from this presenter. The adapter stores nothing else.
     */
    public InboxConversationMessageAdapter(InboxMessageContract.Presenter restaurantDetailsPresenter) {
        mInboxMessagePresenter = restaurantDetailsPresenter;
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter each time, so it reflects the presenter's current
        // message list.
        return mInboxMessagePresenter.getInboxMessageRowCount();
    }

    @Override
    public void onBindViewHolder(InboxMessageViewHolder holder, int position) {
        // Binding goes straight to the presenter, which calls this holder's set methods for the
        // message at the given position.
        mInboxMessagePresenter.onBindInboxMessageRowView(holder, position);
    }

    @NonNull
    @Override
    public InboxMessageViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                              parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_inbox_message, parent, false);
        return new InboxMessageViewHolder(view);
    }

    class InboxMessageViewHolder extends RecyclerView.ViewHolder implements InboxMessageRowContract {

        private ImageView msgIcon;
        private TextView msgFrom;
        private TextView msgTo;
        private TextView msgTime;
        private TextView msgDetails;
        private LinearLayout msgAttachmentParent;
        /**
         * This is not set in the constructor. setMessageAttachments reassigns it for each
         * attachment, so afterwards it refers to the last thumbnail frame inflated.
         */
        private ContentFrameLayout contentFrameLayout;

        InboxMessageViewHolder(@NonNull View row) {
            super(row);
            msgIcon = row.findViewById(R.id.view_inbox_circular);
            msgFrom = row.findViewById(R.id.txt_inbox_from);
            msgTo = row.findViewById(R.id.txt_inbox_to);
            msgTime = row.findViewById(R.id.txt_inbox_time);
            msgDetails = row.findViewById(R.id.txt_inbox_msg);
            msgAttachmentParent = row.findViewById(R.id.inbox_attachments);
        }

        @Override
        public void setMessageBody(String body) {
            msgDetails.setText(body);
        }

        @Override
        public void setMessagePic(String user_pic, boolean isAdmin, Context context) {
            // Admin senders fall back to the logo drawable and other senders to ic_user_default.
            // The URL rule is the same in both branches.
            if(isAdmin){
                if(user_pic != null && !user_pic.isEmpty()){
                    // If the showAmplienceImages string resource reads "true", getAmplianceImgUrl
                    // builds the URL with the inbox icon dimension constants. Otherwise the
                    // picture gets the "?p=40x40&" suffix and goes through getImageUrl.
                    String imgUrl = "true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ?
                            ImageUtils.getAmplianceImgUrl(user_pic, Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_WIDTH)
                            : ImageUtils.getImageUrl(user_pic + "?p=40x40&");
                    GlideImageLoader.loadCircularImage(msgIcon, imgUrl);
                }
                else{
                    msgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shukran_logo));
                }
            }
            else{
                // Only the fallback drawable differs from the admin branch above.
                if(user_pic != null && !user_pic.isEmpty()){
                    String imgUrl = "true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ?
                            ImageUtils.getAmplianceImgUrl(user_pic, Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.INBOX_ICON_IDENTIFIER_AMPL_WIDTH)
                            : ImageUtils.getImageUrl(user_pic + "?p=40x40&");
                    GlideImageLoader.loadCircularImage(msgIcon, imgUrl);
                } else {
                    msgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_default));
                }
            }
        }

        @Override
        public void setMessageTime(int time) {
            // The int is formatted on a 24-hour clock as hours and minutes only, so no date part
            // appears in the row.
            String dateTxt = DateUtil.getDate(time, "HH:mm");
            msgTime.setText(dateTxt);
        }

        @Override
        public void setMessageFrom(String from_name) {
            msgFrom.setText(from_name);
        }

        @Override
        public void setMessageTo(String to_name, boolean isMail, Context context) {
            String mailTo = "";
            // A true isMail shows the fixed to_user string and ignores to_name. Otherwise to_name
            // is inserted into the "to" string through StringsRepository.
            if(isMail){
                mailTo = context.getString(R.string.to_user);
            }
            else {
                mailTo = StringsRepository.getString(R.string.to, context, to_name);
            }

            msgTo.setText(mailTo);
        }

        @Override
        public void setMessageAttachments(ArrayList<String> attachments, Context context) {
            // Holders are recycled, so old thumbnails must be cleared first. Without this, a
            // reused row would also show the previous message's attachments.
            msgAttachmentParent.removeAllViews();
            // attachments must be non-null. An empty list leaves the container empty.
            for (int i = 0; i < attachments.size(); i++) {
               // The view is inflated without a parent and then added to the container. The root
               // of item_inbox_image must be a ContentFrameLayout, or this cast fails.
               contentFrameLayout = (ContentFrameLayout) View.inflate(context, R.layout.item_inbox_image, null);
                msgAttachmentParent.addView(contentFrameLayout);
                ImageView imageView = contentFrameLayout.findViewById(R.id.img_inbox_photo);
                ImageView imageViewClose = contentFrameLayout.findViewById(R.id.img_inbox_close);
                ProgressBar loading = contentFrameLayout.findViewById(R.id.loading);
                // The close button from the shared thumbnail layout is hidden here, because
                // removing attachments only happens in InboxNewReplyImageAdapter.
                imageViewClose.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                // The cast requires the image's parent in item_inbox_image to produce
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams inputLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // The first thumbnail keeps its layout margin. Each later one gets an 8dp left
                // margin converted to pixels, for example 16 px on a display with density 2.0.
                if (i != 0) {
                    int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
                    inputLayoutParams.leftMargin = pixels;
                }
                // Same URL rule as the sender picture, but with the attachment dimension constants
                // and the "?p=101x84&" suffix.
                String imgUrl= "true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ?
                        ImageUtils.getAmplianceImgUrl(attachments.get(i), Constants.IMAGE_IDENTIFIERS.INBOX_ATTACHMENT_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.INBOX_ATTACHMENT_IDENTIFIER_AMPL_WIDTH) :
                        ImageUtils.getImageUrl(attachments.get(i) + "?p=101x84&");
                GlideImageLoader.roundRectImage(imageView,imgUrl);
                loading.setVisibility(View.GONE);
                // The loop index is stored as a tag keyed by the photo view id, because a lambda
                // cannot capture the changing loop variable i. The listener reads the index back
                // from the clicked view.
                imageView.setTag(R.id.img_inbox_photo, i);
                imageView.setOnClickListener(v -> {
                    int position = (int) v.getTag(R.id.img_inbox_photo);
                    Intent intent = new Intent(context, PhotoFullPopupActivity.class);
                    // The tapped index and the full list are sent together, so the opened activity
                    // receives every attachment and not only the tapped one.
                    intent.putExtra("arg_current_item", position);
                    intent.putStringArrayListExtra("arg_photo_full", attachments);
                    context.startActivity(intent);
                });
            }

        }
    }
}
