/*
 * Draws a circular progress ring as a full track oval with a round-capped arc on top, both stroked
 * 10dp wide. Progress is one float, clamped to 0..100, that setProgress sets at once and
 * setProgressWithAnimation moves over one second. Every change calls invalidate, and onDraw turns
 * the current value into the arc's sweep angle.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Circular progress ring (0..100): a track in the background colour and an arc for the progress,
 * animated by {@link #setProgressWithAnimation(int)}.
 */
public class LinearCircularProgressBar extends View {

    /**
     * Length of the animation in milliseconds.
     */
    private static final long ANIMATION_DURATION = 1000L;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Kept as a float so the animator can store values between whole percents; the setters keep it
     * within 0..100.
     */
    private float progress;

    public LinearCircularProgressBar(Context context) {
        this(context, null);
    }

    public LinearCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp converted to pixels, so the ring is equally thick on every screen density.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#E3AF36"));
    }

    /**
     * The ring's track colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        // Recolours only the track paint; the view's real background is left as it is.
        trackPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps before storing: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        // Rounds the float, which can be fractional during an animation: 42.6 is reported as 43.
        return Math.round(progress);
    }

    public void setProgressWithAnimation(int progress) {
        // Animates from the value currently stored, which may be a value mid-animation, to the
        // clamped target.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the stroke drawn on its outline stays inside
        // the view.
        float half = trackPaint.getStrokeWidth() / 2;
        // Uses a square of the shorter side, centred in the view.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // Example: a 200×100 view with a 20px stroke gives half=10, size=100, left=60 and top=10,
        // so the bounds are 60,10,140,90.
        bounds.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(bounds, trackPaint);
        // Starts at -90°, which is 12 o'clock, and sweeps clockwise in proportion: 25% gives a
        // sweep of 90°.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, progressPaint);
    }
}
