/*
 * Parses numeric text through BigDecimal without throwing for bad input. Text that
 * StringUtils.isEmpty reports empty, or that BigDecimal rejects, gives zero. Forms such as "1.5e3"
 * and "12.9" are accepted, and narrowing to a primitive follows BigDecimal's conversion rules.
 */
package unnamed;

import java.math.BigDecimal;

public class SafeNumbers {

    public static int parseInt(String src) {
        int target = 0;
        try {
            if (!StringUtils.isEmpty(src)) {
                // intValue drops the fraction and keeps only the low 32 bits, so "12.9" gives 12
                // and "4294967297" gives 1.
                BigDecimal b = new BigDecimal(src);
                target = b.intValue();
            }
        } catch (NumberFormatException ex) {

        }

        return target;
    }

    public static long parseLong(String src) {
        long target = 0L;
        try {
            if (!StringUtils.isEmpty(src)) {
                BigDecimal b = new BigDecimal(src);
                // longValue likewise drops the fraction and keeps only the low 64 bits of values
                // beyond the long range.
                target = b.longValue();
            }
        } catch (NumberFormatException ex) {

        }

        return target;
    }

    public static float parseFloat(String src) {
        float target = 0.0f;
        try {
            if (!StringUtils.isEmpty(src)) {
                BigDecimal b = new BigDecimal(src);
                // floatValue rounds to the nearest float and gives infinity for magnitudes above
                // Float.MAX_VALUE.
                target = b.floatValue();
            }
        } catch (NumberFormatException ex) {

        }

        return target;
    }

    public static double parseDouble(String src) {
        double target = 0.0;
        try {
            if (!StringUtils.isEmpty(src)) {
                BigDecimal b = new BigDecimal(src);
                target = b.doubleValue();
            }
        } catch (NumberFormatException ex) {

        }

        return target;
    }

    public static BigDecimal parseBigDecimal(String src) {
        BigDecimal target;
        try {
            // Valid input keeps its exact scale, so "1.50" stays 1.50; empty or rejected text
            // gives a zero BigDecimal.
            if (StringUtils.isEmpty(src)) {
                target = new BigDecimal("0");
            } else {
                target = new BigDecimal(src);
            }
        } catch (NumberFormatException ex) {
            target = new BigDecimal("0");
        }

        return target;
    }

}
