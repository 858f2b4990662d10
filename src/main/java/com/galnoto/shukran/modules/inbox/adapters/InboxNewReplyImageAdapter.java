/*
 * Shows thumbnails of the image files attached to a reply being composed, each with a close
 * button. The list belongs to the presenter. Each getItemCount replaces mImagesFiles with whatever
 * fetchImageAttachments returns. Tapping close tells the presenter through deletePhoto, shortens
 * the local list, reports allAttachmentsRemoved when the last file goes, then redraws everything.
 */
package com.galnoto.shukran.modules.inbox.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.inbox.contracts.InboxNewReplyContract;
import com.galnoto.shukran.modules.inbox.contracts.InboxNewReplyRowContract;

import java.io.File;
import java.util.List;

public class InboxNewReplyImageAdapter extends BaseAdapter<InboxNewReplyImageAdapter.InboxNewReplyImageViewHolder> {

    private final InboxNewReplyContract.Presenter mInboxNewReplyPresenter;

    /**
     * This is assigned only by getImageAttachments. It stays null until getItemCount first runs,
     * which RecyclerView does before binding.
     */
    private List<File> mImagesFiles;

    public InboxNewReplyImageAdapter(InboxNewReplyContract.Presenter inboxNewReplyPresenter) {
        mInboxNewReplyPresenter = inboxNewReplyPresenter;
    }

    private void getImageAttachments() {
        mImagesFiles = mInboxNewReplyPresenter.fetchImageAttachments();
    }

    @Override
    public int getItemCount() {
        // The files are fetched again on every count query, so redraws pick up attachments the
        // presenter has added.
        getImageAttachments();
        return mImagesFiles.size();
    }

    @Override
    public void onBindViewHolder(InboxNewReplyImageViewHolder holder, int position) {
        GlideImageLoader.roundRectImage(holder.imageView, mImagesFiles.get(position));
        holder.imageViewClose.setOnClickListener(v -> {
            // The presenter is told first, then the local copy is shortened by index. After the
            // full refresh, the next getItemCount fetches from the presenter again.
            mInboxNewReplyPresenter.deletePhoto(mImagesFiles.get(position));
            mImagesFiles.remove(position);
            if (mImagesFiles.size() == 0)
                mInboxNewReplyPresenter.allAttachmentsRemoved();
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public InboxNewReplyImageViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                 parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_inbox_image, parent, false);
        return new InboxNewReplyImageViewHolder(view);
    }

    public static class InboxNewReplyImageViewHolder extends RecyclerView.ViewHolder implements InboxNewReplyRowContract {

        public ImageView imageView;
        public ImageView imageViewClose;
        public ProgressBar loading;

        public InboxNewReplyImageViewHolder(View row) {
            super(row);
            imageView = row.findViewById(R.id.img_inbox_photo);
            imageViewClose = row.findViewById(R.id.img_inbox_close);
            loading = row.findViewById(R.id.loading);
            // The spinner from the shared layout is hidden at creation, because onBindViewHolder
            // never shows it.
            loading.setVisibility(View.GONE);
        }
    }
}
