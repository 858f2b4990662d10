package maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(1, null);
    }

    public String toString() {
        return "[Dot]";
    }
}
