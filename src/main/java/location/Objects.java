/*
 * Null-tolerant equality: true when both references are the same, which covers both being null,
 * and otherwise a.equals(b) when a is non-null.
 */
package location;

public final class Objects extends ObjectsBase {

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
