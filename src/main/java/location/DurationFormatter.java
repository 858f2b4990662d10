/*
 * Formats a millisecond duration as compact units such as "1d2h3m4s5ms", leaving out zero units
 * and writing "0s" for zero. formatDuration reuses one static StringBuilder while holding its
 * lock; appendDuration writes into a builder the caller supplies.
 */
package location;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    private static final SimpleDateFormat timestampFormatMillis;
    private static final SimpleDateFormat timestampFormat;
    private static final StringBuilder sharedBuilder;

    static {
        timestampFormatMillis = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static String formatDuration(long l) {
        StringBuilder stringBuilder = sharedBuilder;
        synchronized (stringBuilder) {
            // Clears the previous call's text; the lock keeps two threads from interleaving writes
            // into the shared builder.
            stringBuilder.setLength(0);
            DurationFormatter.appendDuration(l, stringBuilder);
            return stringBuilder.toString();
        }
    }

    public static void appendDuration(long l, StringBuilder stringBuilder) {
        if (l == 0L) {
            stringBuilder.append("0s");
            return;
        }
        boolean wasMinValue = false;
        stringBuilder.ensureCapacity(stringBuilder.length() + 27);
        // Negative input gets a leading "-", then the magnitude is formatted, so -1500 gives
        // "-1s500ms".
        if (l < 0L) {
            stringBuilder.append("-");
            // Long.MIN_VALUE has no positive counterpart, so it is clamped to Long.MAX_VALUE, one
            // less; the flag corrects the remainder after whole days.
            if (l != Long.MIN_VALUE) {
                l = -l;
            } else {
                l = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        // Each unit takes the quotient and keeps the remainder, e.g. 90061001 leaves 3661001 after
        // 1d, then 1h, 1m, 1s and 1ms: "1d1h1m1s1ms".
        if (l >= 86400000L) {
            stringBuilder.append(l / 86400000L);
            stringBuilder.append("d");
            l %= 86400000L;
        }
        // The magnitude of Long.MIN_VALUE cannot be negated; use its remainder after whole days
        if (wasMinValue) {
            l = 25975808L;
        }
        if (l >= 3600000L) {
            stringBuilder.append(l / 3600000L);
            stringBuilder.append("h");
            l %= 3600000L;
        }
        if (l >= 60000L) {
            stringBuilder.append(l / 60000L);
            stringBuilder.append("m");
            l %= 60000L;
        }
        if (l >= 1000L) {
            stringBuilder.append(l / 1000L);
            stringBuilder.append("s");
            l %= 1000L;
        }
        // Milliseconds appear only when nonzero, so 60000 prints just "1m".
        if (l > 0L) {
            stringBuilder.append(l);
            stringBuilder.append("ms");
        }
    }
}
