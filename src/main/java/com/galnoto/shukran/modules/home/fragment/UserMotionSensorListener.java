/*
 * Listens to accelerometer events and, when the summed reading changes fast enough, fills a
 * gradient with three colours from the supplied array and sets it as an image's background. Every
 * accelerometer event updates the tilt labels used for gradient orientation. Shake checks run at
 * most once per 100 ms. The sensor range and image must be set before events arrive.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galnoto.shukran.utils.AnimationUtil;

public class UserMotionSensorListener implements SensorEventListener {

	private static final int SHAKE_THRESHOLD = 30;
	private String TAG = "UserMotionSensorListener";
	private int[] rainbow;
	private GradientDrawable gradientDrawable;
	private ImageView image;
	private float maxSensorRange;
	/**
	 * Colour indices wrap modulo this value, so the rainbow array needs at least six entries.
	 */
	public static final int COLOR_COUNT = 6;
	private float last_x;
	private float last_y;
	private float last_z;
	private long lastUpdate;
	/**
	 * Horizontal and vertical labels; each keeps its last value until a reading moves past the ±2
	 * step.
	 */
	String[] direction = new String[]{"NONE","NONE"};
	/**
	 * Previous x and y readings start at zero, so the first event is compared against zero.
	 */
	float[] history = new float[2];

	public UserMotionSensorListener(int[] rainbow) {
		this.rainbow = rainbow;
		gradientDrawable = new GradientDrawable();
		gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
	}

	/**
	 * The interpolated value is capped at maxSensorRange, negatives become 0, then it wraps into
	 * 0..5, e.g. 8 becomes 2.
	 */
	private int getColorIndex(float sensorValue) {
		float fraction = getFraction(sensorValue);
		int colorIndex = lerp(0, maxSensorRange, fraction);
		colorIndex = colorIndex < 0 ? 0 : colorIndex;
		colorIndex = colorIndex % COLOR_COUNT;
		return colorIndex;
	}

	private static int lerp(float a, float b, float t) {
		int toReturn = (int) AnimationUtil.lerp(a, b, AnimationUtil.LINEAR_INTERPOLATOR.getInterpolation(t));
		toReturn = toReturn > b ? (int) b : toReturn;
		return toReturn;
	}

	private float getFraction(float sensorValue) {
		// Divides by the value given to setMaxSensorRange, so that must be nonzero first.
		return sensorValue / maxSensorRange;
	}

	private int[] getRandomColors(float x, float y, float z) {
		return new int[]{rainbow[getColorIndex(x)], rainbow[getColorIndex(y)], rainbow[getColorIndex(z)]};
	}

	private void updateDrawable(float x, float y, float z) {
		Log.d("SHINEYYY", "X : " + x + " Y: " + y + " Z: " + z);
		if (gradientDrawable != null) {
			if(direction[0].equals("LEFT")){
				if(direction[0].equals("DOWN")){
					gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
				}else if(direction[0].equals("UP")){
					gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
				}else{
					gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
				}
			}else if(direction[0].equals("RIGHT")){
				if(direction[0].equals("DOWN")){
					gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
				}else if(direction[0].equals("UP")){
					gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
				}else{
					gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
				}
			}

			// One colour per axis gives three gradient stops.
			gradientDrawable.setColors(getRandomColors(x, y, z));
		}

		// Without an image, the drawable still changes but is not shown.
		if (image != null) {
			image.setBackground(gradientDrawable);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float dx = history[0] - event.values[0];
			float dy = history[1] - event.values[1];
			history[0] = event.values[0];
			history[1] = event.values[1];

			if(dx>2){
				direction[0] = "LEFT";
			}else if(dx<-2){
				direction[0] = "RIGHT";
			}
			if(dy>2){
				direction[1] = "DOWN";
			}else if(dy<-2){
				direction[1] = "UP";
			}


			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			long curTime = System.currentTimeMillis();

			// lastUpdate starts at 0, so the first event yields a huge diffTime and near-zero
			// speed, only seeding the last readings.
			if ((curTime - lastUpdate) > 100) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;
				// E.g. a summed change of 0.5 over 125 ms gives 0.5 / 125 * 10000 = 40, above 30,
				// so the gradient is redrawn.
				float speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;
				if (speed > SHAKE_THRESHOLD) {
					Log.i(TAG, "updateDrawable speed " + speed);
					updateDrawable(x, y, z);
				}
				// The baseline is refreshed on every sampled tick, shake or not.
				last_x = x;
				last_y = y;
				last_z = z;
			}
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		//not used
	}

	public void setImage(ImageView image) {
		this.image = image;
	}

	public void setMaxSensorRange(float maxSensorRange) {
		this.maxSensorRange = maxSensorRange;
	}
}
