/*
 * Compares date-valued filter values with the current moment or a one-day window by wrapping a
 * formatted timestamp in a FilterCondition and handing it to the inherited ordering checks.
 * Timestamps use the pattern yyyy-MM-dd'T'HH:mm:ss in the default time zone, so milliseconds are
 * dropped.
 */
package filter;

import java.text.SimpleDateFormat;
import java.util.Date;

import criteria.FilterCondition;
import criteria.FilterValue;

public class DateFilter<T extends Comparable<T> & FilterValue<Double>> extends ComparisonFilter {
    private Object formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    // Formats the moment one day (86,400,000 ms) after the value's timestamp
    private Object formatNextDay(T t) {
        // The cast to long truncates any fractional milliseconds in the stored double.
        long longValue = (long) (((Double) ((FilterValue) t).getValue()).doubleValue() + 8.64E7d);
        return formatDate(new Date(longValue));
    }

    public boolean isAfter(T t, T t2) {
        return isGreater(t, t2);
    }

    public boolean isBefore(T t, T t2) {
        return isLess(t, t2);
    }

    public boolean isInTheLast(T t, T t2) {
        Object formattedNow = formatDate(new Date());
        // Passes when t equals t2 or lies strictly between t2 and the condition built from now.
        return isEqualOrBetween(t, t2, (T) new FilterCondition(formattedNow, "absolute", "inTheLast"));
    }

    public boolean isInTheNext(T t, T t2) {
        Object formattedNow = formatDate(new Date());
        // Passes when t equals the condition built from now or lies strictly between it and t2.
        return isEqualOrBetween(t, (T) new FilterCondition(formattedNow, "absolute", "inTheNext"), t2);
    }

    public boolean isOn(T t, T t2) {
        Object formattedNextDay = formatNextDay(t2);
        // Passes when t equals t2 or lies strictly inside the following 24 hours.
        return isEqualOrBetween(t, t2, (T) new FilterCondition(formattedNextDay, "absolute", "on"));
    }
}
