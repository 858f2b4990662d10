package com.galnoto.shukran.utils;

import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date formatting for the timestamps (seconds since the epoch) the API sends
 */
public final class DateUtil {

    public static final String UI_DATE_FORMAT = "dd/MM/yyyy";
    public static final String API_DATE_FORMAT = "yyyy-MM-dd";
    private static final String LAST_DAY = "Last Day";

    private DateUtil() {
    }

    private static Date toDate(long timestamp) {
        return new Date(TimeUnit.SECONDS.toMillis(timestamp));
    }

    /**
     * Short month name and day of month of a timestamp
     */
    public static Pair<String, String> getMonthAndDay(long timestamp) {
        Date date = toDate(timestamp);
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(date);
        String day = new SimpleDateFormat("dd", Locale.getDefault()).format(date);
        return new Pair<>(month, day);
    }

    /**
     * Days left until the timestamp, counting the current day: 1 = last day, 0 = expired
     */
    public static int getValidityDays(long timestamp) {
        long millisLeft = TimeUnit.SECONDS.toMillis(timestamp) - System.currentTimeMillis();
        if (millisLeft <= 0) {
            return 0;
        }
        return (int) Math.ceil(millisLeft / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static String getDate(long timestamp, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(toDate(timestamp));
    }

    public static String getDate(String timestamp, String format) {
        try {
            return getDate(Long.parseLong(timestamp.trim()), format);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static String getDateWithGMTTimeZone(long timestamp, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(toDate(timestamp));
    }

    /**
     * Date picked in a date picker (month 0-11) as shown in the UI
     */
    public static String getUiDateFormat(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return new SimpleDateFormat(UI_DATE_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * "Last Day" when the validity ends within a day, else the validity range ("dd MMM - dd MMM")
     */
    public static String getEventMonthDayDate(long validFrom, long validTo) {
        if (getValidityDays(validTo) == 1) {
            return LAST_DAY;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        return dateFormat.format(toDate(validFrom)) + " - " + dateFormat.format(toDate(validTo));
    }

    public static String getApiDateFormat(Calendar calendar) {
        return new SimpleDateFormat(API_DATE_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * A date as shown in the UI converted to the format of the API
     */
    public static String formatDateString(String uiDate) throws ParseException {
        Date date = new SimpleDateFormat(UI_DATE_FORMAT, Locale.ENGLISH).parse(uiDate);
        return new SimpleDateFormat(API_DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    /**
     * Whether now lies between the start and close times
     */
    public static boolean compareTimeRange(long startTime, long closeTime) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return now >= startTime && now <= closeTime;
    }
}
