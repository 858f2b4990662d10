/*
 * Represents a gap in a stroke pattern. A negative length is clamped to 0, so new Gap(-2.5f)
 * stores 0 in length and, with type 2, in the superclass.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(2, Float.valueOf(Math.max(length, 0.0f)));
        this.length = Math.max(length, 0.0f);
    }

    public String toString() {
        float f = this.length;
        StringBuilder stringBuilder = new StringBuilder(21);
        stringBuilder.append("[Gap: length=");
        stringBuilder.append(f);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
