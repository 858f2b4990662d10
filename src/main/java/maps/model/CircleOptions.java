/*
 * Holds the settings for a new circle and writes them into a parcel: center, radius, stroke width
 * and color, fill color, z-index, visibility, clickability and stroke pattern. Setters return the
 * same instance so calls can be chained. The getters feed writeToParcel, which tags each value
 * with a field id from 2 to 10. The package-private constructor takes the values in that same
 * field order.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import common.Checks;
import safeparcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class CircleOptions extends SafeParcelBase {
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator();
    /**
     * With the no-argument constructor, center stays null and radius stays 0 until set, visibility
     * is on, and stroke width is 10.
     */
    private LatLng center = null;
    private float zIndex;
    private double radius = 0.0d;
    private boolean visible = true;
    private float strokeWidth = 10.0f;
    private int fillColor = 0;
    private int strokeColor = -16777216;
    /**
     * visible, clickable and strokePattern have no setters here, so they take values other than
     * their defaults only through the package-private constructor.
     */
    private boolean clickable = false;
    private List strokePattern = null;

    public final List<PatternItem> getStrokePattern() {
        return this.strokePattern;
    }

    public final CircleOptions setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    public final CircleOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public final CircleOptions setCenter(LatLng center) {
        // Rejects a null center, so the default null can remain only if setCenter is never called.
        Checks.requireNonNull(center, "center must not be null.");
        this.center = center;
        return this;
    }

    public final LatLng getCenter() {
        return this.center;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final double getRadius() {
        return this.radius;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final CircleOptions setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public final CircleOptions setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final CircleOptions setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header;
        // beginObject returns a value that must be handed to finishObject after the last field,
        // which closes the object around fields 2 to 10.
        header = ParcelWriter.beginObject(dest);
        ParcelWriter.writeParcelable(dest, 2, getCenter(), flags, false);
        ParcelWriter.writeDouble(dest, 3, getRadius());
        ParcelWriter.writeFloat(dest, 4, getStrokeWidth());
        ParcelWriter.writeInt(dest, 5, getStrokeColor());
        ParcelWriter.writeInt(dest, 6, getFillColor());
        ParcelWriter.writeFloat(dest, 7, getZIndex());
        ParcelWriter.writeBoolean(dest, 8, isVisible());
        ParcelWriter.writeBoolean(dest, 9, isClickable());
        ParcelWriter.writeTypedList(dest, 10, getStrokePattern(), false);
        ParcelWriter.finishObject(dest, header);
    }

    CircleOptions(LatLng latLng, double radius, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean clickable, List strokePattern) {
        this.center = latLng;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }

    public CircleOptions() {
    }
}
