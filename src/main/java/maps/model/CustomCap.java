/*
 * Defines a line cap drawn with a bitmap, keeping the bitmap descriptor and its reference width
 * both in the Cap superclass and in public fields. Both arguments are checked inside the super
 * call. A null bitmap, or a width of 0 or less such as -1.5, throws before any field is assigned.
 */
package maps.model;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Cap;

public final class CustomCap extends Cap {
    public final BitmapDescriptor bitmapDescriptor;
    public final float refWidth;

    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
        super(Preconditions.checkNotNull(bitmapDescriptor, "bitmapDescriptor must not be null"), checkRefWidth(refWidth));
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    // Validates the width before the superclass constructor runs.
    private static float checkRefWidth(float refWidth) {
        if (refWidth <= 0.0f) {
            throw new IllegalArgumentException("refWidth must be positive");
        }
        return refWidth;
    }

    public String toString() {
        String str = "[CustomCap: bitmapDescriptor=";
        String valueOf = String.valueOf(bitmapDescriptor);
        float f = refWidth;
        // The capacity is only a sizing hint; the builder grows if the descriptor text is longer.
        StringBuilder stringBuilder = new StringBuilder(((str.length() + 1) + 19) + valueOf.length());
        stringBuilder.append(str);
        stringBuilder.append(valueOf);
        stringBuilder.append(" refWidth=");
        stringBuilder.append(f);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
