// Stand-in for com.skydoves.balloon.Balloon (skydoves Balloon tooltip library, not served): the members the app
// calls. A PopupWindow that shows the inflated layout next to an anchor view.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class Balloon {

    private final PopupWindow popupWindow;
    private final View contentView;
    private final Builder builder;

    private Balloon(Builder builder) {
        this.builder = builder;
        FrameLayout frame = new FrameLayout(builder.context);
        frame.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        contentView = builder.layoutRes != 0
                ? LayoutInflater.from(builder.context).inflate(builder.layoutRes, frame, false)
                : new View(builder.context);
        frame.addView(contentView);
        int width = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(frame, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Corner radius, the arrow settings and the left and right margins are stored by the
        // Builder but never read here. This stub therefore shows a plain rectangle with no arrow,
        // unlike the Balloon library, which draws the arrow and rounds the corners.
        popupWindow.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        popupWindow.setOutsideTouchable(builder.dismissWhenTouchOutside);
        popupWindow.setElevation(builder.elevation);
        // Only FADE gets an animation style in this stub. Any other library animation falls back
        // to the PopupWindow's default.
        if (builder.balloonAnimation == BalloonAnimation.FADE) {
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAlignTop(View anchor) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The library centers the balloon horizontally over the anchor; here the x offset is 0, so
        // the left edges line up. The y offset lifts the popup above the anchor: with an anchor 48
        // high, content 100 high and marginTop 8, yOff is -156 from the anchor's bottom.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight() - contentView.getMeasuredHeight() - builder.marginTop);
    }

    public void showAlignBottom(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, builder.marginTop);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void dismissWithDelay(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int arrowSize;
        private float arrowPosition = 0.5f;
        private ArrowPositionRules arrowPositionRules = ArrowPositionRules.ALIGN_BALLOON;
        private ArrowOrientation arrowOrientation = ArrowOrientation.BOTTOM;
        private int arrowColor;
        private int backgroundColor;
        private BalloonAnimation balloonAnimation = BalloonAnimation.NONE;
        private boolean dismissWhenTouchOutside = true;
        private float cornerRadius;
        private float elevation;
        private int padding;
        private int marginLeft;
        private int marginRight;
        private int marginTop;
        private int width;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setArrowSize(int arrowSize) {
            this.arrowSize = arrowSize;
            return this;
        }

        public Builder setArrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setArrowPositionRules(ArrowPositionRules rules) {
            this.arrowPositionRules = rules;
            return this;
        }

        public Builder setArrowOrientation(ArrowOrientation orientation) {
            this.arrowOrientation = orientation;
            return this;
        }

        public Builder setArrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setBalloonAnimation(BalloonAnimation animation) {
            this.balloonAnimation = animation;
            return this;
        }

        public Builder setDismissWhenTouchOutside(boolean value) {
            this.dismissWhenTouchOutside = value;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setMarginLeft(int margin) {
            this.marginLeft = margin;
            return this;
        }

        public Builder setMarginRight(int margin) {
            this.marginRight = margin;
            return this;
        }

        public Builder setMarginTop(int margin) {
            this.marginTop = margin;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
