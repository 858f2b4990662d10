/*
 * Shows one attachment photo full screen as one page of a pager. newInstance stores the image
 * string in the fragment arguments, which survive recreation. onViewCreated loads the image with
 * Glide after ImageUtils turns the string into a URL.
 */
package com.galnoto.shukran.modules.inbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.utils.ImageUtils;

/**
 * One page of the full screen photo viewer: a single attachment photo.
 */
public class InboxPhotoViewerFragment extends Fragment {

    private static final String ARG_IMAGE_URL = "arg_image_url";

    /**
     * Use this rather than the constructor, since the system restores the arguments bundle when it
     * recreates the fragment.
     */
    public static Fragment newInstance(String imageUrl) {
        InboxPhotoViewerFragment fragment = new InboxPhotoViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null when there are no arguments or no image was given.
     */
    public String getImageUrl() {
        return getArguments() != null ? getArguments().getString(ARG_IMAGE_URL) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox_photo_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String imageUrl = getImageUrl();
        // Without an image the view keeps its layout content.
        if (imageUrl != null) {
            GlideImageLoader.load((ImageView) view.findViewById(R.id.img_inbox_photo_full), ImageUtils.getImageUrl(imageUrl));
        }
    }
}
