/*
 * Draws a coupon outline: a rounded rectangle with a half-circle notch cut into the middle of each
 * side edge, optionally filled with a bitmap. setupView fixes the stroke width, corner radius and
 * notch limit in pixels from dp values. onDraw rebuilds the outline from the current size on every
 * draw. setBitmap swaps the image and requests a redraw; with no bitmap, only the outline is
 * stroked.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;

public class NewCouponBorder extends View {
    public static final int DIVIDER = 10;
    private Paint borderPaint;
    private Paint bitmapPaint;
    private Bitmap bitmap;
    /**
     * Recomputed in each onDraw, so a value set from outside is replaced at the next draw.
     */
    public int arcRadius = 50;
    private int maxArcRadius;
    private int borderHeight = 2;
    private int roundRectRadius = 10;


    private void setupView() {
        int borderColor = ResourcesCompat.getColor(getResources(), R.color.coupon_border, null);
        borderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        roundRectRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        maxArcRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderHeight);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public NewCouponBorder(Context context) {
        super(context);
        setupView();
    }

    public NewCouponBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public NewCouponBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewCouponBorder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The notch radius is a tenth of the height, capped at 20dp. With a 40 px cap (20dp at
        // density 2), a height of 300 px gives 30, while 600 px gives 40.
        arcRadius = Math.min(getHeight()/DIVIDER,maxArcRadius);
        int middle = height / 2;
        // Insets the rectangle by half the stroke so the stroke, which is centred on the path,
        // stays inside the view.
        float borderMargin = borderHeight / 2f;
        Path borderPath = new Path();
        borderPath.addRoundRect(new RectF(borderMargin, borderMargin, width - borderMargin, height - borderMargin), roundRectRadius, roundRectRadius, Path.Direction.CW);

        // cut half circles out of the left and right edges
        Path arc1 = new Path();
        // Each arc spans 180 degrees around a side edge at mid-height, with its bounds shrunk by 1
        // px. The first sweeps from the top through the right, the second from the top through the
        // left.
        arc1.addArc(new RectF(-arcRadius + 1, middle - arcRadius + 1, arcRadius - 1, middle + arcRadius - 1), 270, 180);
        Path arc2 = new Path();
        arc2.addArc(new RectF(width - arcRadius + 1, middle - arcRadius + 1, width + arcRadius - 1, middle + arcRadius - 1), 270, -180);
        borderPath.op(arc1, Path.Op.DIFFERENCE);
        borderPath.op(arc2, Path.Op.DIFFERENCE);

        canvas.save();
        // Clipping to the outline keeps the bitmap out of the corners and notches.
        canvas.clipPath(borderPath);

        if (bitmap != null) {
            // The target rect reaches 2 px past the outline on each side, so the scaled bitmap
            // covers the whole clipped area.
            @SuppressLint("DrawAllocation") Rect borderRect = new Rect((int) (borderMargin - 2), (int) (borderMargin - 2), width + 2, height + 2);
            canvas.drawBitmap(bitmap, null, borderRect, bitmapPaint);
        }
        canvas.restore();

        // Stroked after restore, so the outline is drawn without the clip and sits on top of the
        // image.
        canvas.drawPath(borderPath, borderPaint);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

}
