/*
 * Hosts a collapsing header with a cover image, a back-navigating toolbar and an optional play
 * button, and swaps the toolbar between a light-on-image look and a dark-on-white look as the bar
 * scrolls. Construction inflates the layout, installs the toolbar as the activity's support action
 * bar and attaches the offset listener. The title and subtitle set through setTitleAndSubtitle are
 * kept in fields and shown only when the collapsed look is applied. The isCollapsed and
 * checkMaxOffset flags are shared across offset callbacks, so each look is applied once per
 * transition.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.player.PlayerActivity;
import com.galnoto.shukran.modules.widgets.ToolBarColourizer;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StatusBarUtil;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * The context passed to any constructor must be an AppCompatActivity, because setupView casts it
 * to one to install the toolbar.
 */
public class CollapsingImageAppBarLayout extends AppBarLayout {
    CollapsingToolbarLayout collapsingToolbarLayout;
    private String title;
    private String subTitle;
    private ImageView imageView;
    private boolean isCollapsed = false;
    private boolean checkMaxOffset;


    public CollapsingImageAppBarLayout(Context context) {
        super(context);
        setupView(context);
    }

    public CollapsingImageAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    /**
     * Builds an intent for PlayerActivity that carries the video URL as its data URI and a fixed
     * action string.
     */
    public static Intent getPlayerIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.setData(Uri.parse(videoUrl));
        intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
        return intent;
    }

    /**
     * seekPos is the scroll distance still left before full collapse, because offset runs from 0
     * when expanded down to minus the total scroll range. The collapsed look is applied only after
     * the bar has once reached seekPos 0 and then moved back a little while still within the
     * toolbar height. Example with range 500 and toolbar height 150: offset -500 gives seekPos 0
     * and sets checkMaxOffset, but the offset check fails in that callback. A later offset of -490
     * gives seekPos 10 and applies the black-on-white look. Offset -300 gives seekPos 200, which
     * restores the white look.
     */
    private void handleToolbarScroll(Toolbar toolbar, final AppCompatActivity activity) {
        addOnOffsetChangedListener((appBarLayout, offset) -> {
            int seekPos = appBarLayout.getTotalScrollRange() + offset;
            if (!checkMaxOffset && seekPos == 0) {
                checkMaxOffset = true;
            }
            if (seekPos <= toolbar.getHeight()) {

                if (!isCollapsed && checkMaxOffset && offset > -appBarLayout.getTotalScrollRange()) {
                    isCollapsed = true;
                    checkMaxOffset = false;
                    ToolBarColourizer.colorizeToolbar(toolbar, Color.BLACK);
                    StatusBarUtil.setLightStatusBar(toolbar);
                    StatusBarUtil.changeStatusBarAlpha(activity, true);
                    toolbar.setTitle(title);
                    if (!TextUtils.isEmpty(subTitle))
                        toolbar.setSubtitle(subTitle);
                    collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
                }

            } else if (isCollapsed) {
                // The title display is turned off here so that the cleared title and subtitle
                // below leave the expanded header free of text.
                ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayShowTitleEnabled(false);
                }
                isCollapsed = false;
                ToolBarColourizer.colorizeToolbar(toolbar, Color.WHITE);
                StatusBarUtil.clearLightStatusBar(toolbar);
                StatusBarUtil.changeStatusBarAlpha(activity, false);
                toolbar.setTitle("");
                toolbar.setSubtitle("");
                collapsingToolbarLayout.setContentScrimColor(Color.TRANSPARENT);
            }
        });
    }

    private void setupView(Context context) {
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.component_toolbar_with_image, this);
        AppCompatActivity activity = (AppCompatActivity) context;
        Toolbar toolbar = findViewById(R.id.toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        imageView = findViewById(R.id.img_collapsing_toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The scroll listener needs the toolbar and activity from this method, so it is attached
        // only after the action bar is installed.
        handleToolbarScroll(toolbar, activity);
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    public void setImageUrl(String imageUrl) {
        // When the string resource does not equal "true", a fixed size query is appended and
        // passed to ImageUtils.getImageUrl. Otherwise the header height and width constants select
        // the size.
        if (!"true".equals(StringsRepository.getString(R.string.showAmplienceImages, getContext()))) {
            imageUrl = ImageUtils.getImageUrl(imageUrl + "?p=360x203&");
        } else {
            imageUrl = ImageUtils.getAmplianceImgUrl(imageUrl, Constants.IMAGE_IDENTIFIERS.HEADER_DETAILS_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.HEADER_DETAILS_IDENTIFIER_AMPL_WIDTH);
        }

        GlideImageLoader.loadBottomCrop(imageView, R.drawable.ic_placeholder_carousel, imageUrl);
    }

    /**
     * Loads the URL as given, with no size parameters added.
     */
    public void setMapImage(String imageUrl) {
        GlideImageLoader.loadBottomCrop(imageView, R.drawable.ic_placeholder_carousel, imageUrl);
    }

    public void setTitleAndSubtitle(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * For a null or empty URL the play button is left as the layout defines it. Otherwise it is
     * shown and opens the player on tap.
     */
    public void setVideoUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            ImageView img_play_video = findViewById(R.id.img_play_video);
            img_play_video.setVisibility(VISIBLE);
            img_play_video.setOnClickListener(v -> getContext().startActivity(getPlayerIntent(getContext(), videoUrl)));
        }

    }
}
