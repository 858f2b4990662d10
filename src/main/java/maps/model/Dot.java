/*
 * A dot pattern item, passed to PatternItem with type 1 and no length.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;

public final class Dot extends PatternItem {
    public Dot() {
        super(1, null);
    }

    public String toString() {
        return "[Dot]";
    }
}
