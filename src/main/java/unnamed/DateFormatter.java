/*
 * Formats a value as date text in one of a fixed set of patterns. The value's toString() text is
 * checked with NumericCheck; if it is accepted it is parsed as epoch milliseconds and formatted,
 * otherwise it is returned unchanged, and null gives "". Formatters are cached per pattern string
 * as ThreadLocal holders in a KeyedStore, so a formatter is reused on the thread that stored it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public enum DatePattern {

        SECOND("yyyy-MM-dd HH:mm:ss"),
        MINUTE("yyyy-MM-dd HH:mm"),
        DATE("yyyy-MM-dd"),
        MONTH("yyyy-MM"),
        MONTH_CHINA("yyyy年MM月"),
        TIME("HH:mm:ss"),
        TIMEMINUTES("HH:mm");

        private String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * Keyed by the pattern text, not by the enum constant; each value is a ThreadLocal holding one
     * SimpleDateFormat.
     */
    private static KeyedStore<String, ThreadLocal<SimpleDateFormat>> formatCache = new KeyedStore<String, ThreadLocal<SimpleDateFormat>>();

    public static String format(DatePattern targetType, Object val) {

        if (val == null) {
            return "";
        }

        SimpleDateFormat formatter = null;

        String pattern = targetType.getPattern();

        if (formatCache.contains(pattern)) {
            formatter = formatCache.get(pattern).get();
        }

        // Null when the pattern is not cached yet, or when its ThreadLocal was set on another
        // thread; a new formatter is then made and replaces the pattern's entry.
        if (formatter == null) {
            formatter = new SimpleDateFormat(pattern, Locale.getDefault());
            ThreadLocal<SimpleDateFormat> local = new ThreadLocal<SimpleDateFormat>();
            local.set(formatter);
            formatCache.put(pattern, local);
        }

        // Example: a Long 60000 with TIMEMINUTES parses to 60000 ms and prints one minute past the
        // epoch in the default time zone, 00:01 in UTC.
        if (NumericCheck.isNumeric(val.toString())) {
            return formatter
                    .format(new Date(SafeNumbers.parseLong(val.toString())));
        } else {
            return val.toString();
        }
    }

}
