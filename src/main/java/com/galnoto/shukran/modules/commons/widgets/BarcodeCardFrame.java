/*
 * Full-view overlay that fills everything with the transparent_65_percent colour. It then clears a
 * horizontal band centred vertically and draws white corner brackets around it. setupView reads
 * the band height and builds the paints. onDraw computes the band rectangle on its first run and
 * reuses it afterwards.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;

public class BarcodeCardFrame extends View {
	private Paint transparentPaint;
	private Paint linePaint;
	/**
	 * Set once on first draw and never reset, so later size or padding changes do not move the
	 * band.
	 */
	private boolean isPointsCalculated;
	private RectF rectF;
	/**
	 * Default band height in pixels, used when the transparentAreaHeight attribute is absent.
	 */
	private int transparentAreaHeight = 220;
	/**
	 * Replaced in setupView by the 40dp dimension.
	 */
	private int lineLength = 100;
	/**
	 * Replaced in setupView by half of the 4dp stroke width.
	 */
	private int halfOfLineWidth = 5;

	public BarcodeCardFrame(Context context) {
		super(context);
		setupView(null , 0);
	}

	public BarcodeCardFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(attrs , 0);
	}

	public BarcodeCardFrame(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupView(attrs, defStyleAttr);
	}

	/**
	 * Example: height 600 and band 220 give centerY 300, top 190 and bottom 410. Left and right
	 * are inset by the start and end padding.
	 */
	private void calculatePoints() {
		int centerY = getHeight() / 2;
		int halfViewHeight = transparentAreaHeight / 2;
		rectF = new RectF();
		rectF.left = getPaddingStart();
		rectF.top = centerY - halfViewHeight;
		rectF.right = getWidth() - getPaddingEnd();
		rectF.bottom = centerY + halfViewHeight;
		isPointsCalculated = true;
	}

	private void setupView(AttributeSet attrs, int defStyleAttr) {
		// attrs is null for the one-argument constructor; the lookup then returns only style or
		// default values.
		TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BarcodeCardFrame, defStyleAttr, 0);
		transparentAreaHeight = (int) array.getDimension(R.styleable.BarcodeCardFrame_transparentAreaHeight, transparentAreaHeight);

		transparentPaint = new Paint();
		// CLEAR sets the covered pixels to fully transparent, which cuts the band out of the dim
		// fill.
		transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		lineLength = getResources().getDimensionPixelSize(R.dimen._40dp);
		int lineWidth = getResources().getDimensionPixelSize(R.dimen._4dp);
		// For example, a 12px stroke gives 6px; this offsets lines by half a stroke, since strokes
		// are centred on their line.
		halfOfLineWidth = lineWidth / 2;

		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setColor(Color.WHITE);
		array.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// draw backgound
		canvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent_65_percent));

		if (!isPointsCalculated)
			calculatePoints();
		// Must come after the background fill so that it clears the band from it.
		canvas.drawRect(rectF, transparentPaint);
		// left top
		canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.top + lineLength, linePaint);
		// Starts half a stroke to the left so the horizontal line covers the outer half of the
		// vertical stroke centred on rectF.left, closing the corner.
		canvas.drawLine(rectF.left - halfOfLineWidth, rectF.top, rectF.left + lineLength, rectF.top, linePaint);

		// left bottom

		canvas.drawLine(rectF.left - halfOfLineWidth, rectF.bottom, rectF.left + lineLength, rectF.bottom, linePaint);
		canvas.drawLine(rectF.left, rectF.bottom, rectF.left, rectF.bottom - lineLength, linePaint);

		// right bottom and right top, horizontal lines

		canvas.drawLine(rectF.right - lineLength, rectF.bottom, rectF.right, rectF.bottom, linePaint);
		canvas.drawLine(rectF.right - lineLength, rectF.top, rectF.right, rectF.top, linePaint);

		// right top and right bottom, vertical lines
		canvas.drawLine(rectF.right - halfOfLineWidth, rectF.top, rectF.right - halfOfLineWidth, rectF.top + lineLength, linePaint);
		canvas.drawLine(rectF.right - halfOfLineWidth, rectF.bottom, rectF.right - halfOfLineWidth, rectF.bottom - lineLength, linePaint);
	}

}
