package criteria;

/**
 * A value the evaluator filters look at: the raw value as the condition gives it, and the value they compare.
 */
public interface FilterValue<T> {
    Object getRawValue();

    T getValue();
}
