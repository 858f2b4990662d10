package criteria;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * One condition value of the evaluator: the value, its value type and the operator it is used with.
 * An "absolute" date (yyyy-MM-dd'T'HH:mm:ss, as the date filters format it) compares as its time in milliseconds.
 */
public class FilterCondition implements FilterValue<Double>, Comparable<FilterCondition> {
    private final Object value;
    private final String valueType;
    private final String operator;

    public FilterCondition(Object value, String valueType, String operator) {
        this.value = value;
        this.valueType = valueType;
        this.operator = operator;
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @Override
    public Double getValue() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if ("absolute".equals(valueType) && value instanceof String) {
            try {
                return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse((String) value).getTime();
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(FilterCondition other) {
        return Comparator.nullsFirst(Comparator.<Double>naturalOrder()).compare(getValue(), other.getValue());
    }
}
