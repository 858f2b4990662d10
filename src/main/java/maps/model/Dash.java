/*
 * Represents a dash in a stroke pattern. A negative length is clamped to 0, so new Dash(-4) stores
 * 0 in length and, with type 0, in the superclass.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(0, Float.valueOf(Math.max(length, 0.0f)));
        this.length = Math.max(length, 0.0f);
    }

    public String toString() {
        float f = this.length;
        StringBuilder stringBuilder = new StringBuilder(21);
        stringBuilder.append("[Dash: length=");
        stringBuilder.append(f);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
