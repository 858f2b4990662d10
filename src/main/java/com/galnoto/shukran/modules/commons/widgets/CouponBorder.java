/*
 * Draws a coupon outline: a rounded rectangle stroked in the coupon border colour, with a
 * half-circle notch in the middle of each side. setupView sizes the stroke to 1 dp and the corner
 * radius to 4 dp, and prepares a stroke paint and a white fill paint. onDraw draws the rectangle
 * first. It then fills each notch white to cover the border before stroking the notch's edge.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;

public class CouponBorder extends View {

    /**
     * The notch radius is the view height divided by this, so a 200 px tall view gets 20 px
     * notches.
     */
    public final static int DIVIDER = 10; // 10 %
    /**
     * Recomputed on every draw from the current height.
     */
    public int arcRadius = 50;
    private Paint paint;
    private Paint paintFill;
    private RectF rect;
    private int borderHeight = 2;
    private int roundRectRadius = 10;


    public CouponBorder(Context context) {
        super(context);
        setupView();
    }

    public CouponBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CouponBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    @TargetApi(21)
    public CouponBorder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        int borderColor = ResourcesCompat.getColor(getResources(), R.color.coupon_border, null);
        borderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        roundRectRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderHeight);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);

        paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setColor(borderColor);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);

        // One RectF is reused for every shape in onDraw instead of allocating new ones during
        // drawing.
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int pl = getPaddingStart();
        int pt = getPaddingTop();
        int pr = getPaddingEnd();
        int pb = getPaddingBottom();
        int width = getWidth() - pl - pr;
        int height = getHeight() - pt - pb;
        // The radius uses the full height, while divider uses the padded height. With a 200 px
        // height and no padding, the notch radius is 20 and its centre sits at y 100.
        arcRadius = getHeight() / DIVIDER;
        int divider = height / 2;

        // Insetting by the stroke width keeps the stroke, which straddles the path, inside the
        // view.
        rect.set(borderHeight, borderHeight, width - borderHeight, height - borderHeight);
        canvas.drawRoundRect(rect, roundRectRadius, roundRectRadius, paint);

        // Left
        rect.set(-arcRadius, -arcRadius + divider, arcRadius, arcRadius + divider);
        // The circle is centred on the left edge, and sweeping 180 degrees clockwise from the top
        // draws its right half, which lies inside the view. The white fill goes first to hide the
        // rectangle's border there; the stroke then outlines the notch.
        canvas.drawArc(rect, 270, 180, false, paintFill);
        canvas.drawArc(rect, 270, 180, false, paint);

        // Right
        rect.set(width - arcRadius, -arcRadius + divider, width + arcRadius, arcRadius + divider);
        // The circle is centred on the right edge, and the negative sweep runs counter-clockwise
        // from the top, so the left half, inside the view, is drawn.
        canvas.drawArc(rect, 270, -180, false, paintFill);
        canvas.drawArc(rect, 270, -180, false, paint);
    }
}
