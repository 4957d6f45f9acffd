package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal texts of amounts and prices. Values are parsed as BigDecimal; null, empty and
 * unparseable values count as 0.
 */
public class NumberFormatter {

    /**
     * The value rounded half up to scale decimals, zeros padded: format(2, "1.005") is "1.01",
     * format(2, "3") is "3.00".
     */
    public static String format(int scale, String value) {
        return SafeNumbers.parseBigDecimal(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Like format(scale, value), with fewer decimals when integer and decimal digits together
     * would pass maxDigits (never below 0 decimals): format(9, 8, "12345.678") is "12345.6780".
     */
    public static String format(int maxDigits, int scale, String value) {
        int integerDigits = SafeNumbers.parseBigDecimal(value).abs().setScale(0, RoundingMode.DOWN).toPlainString().length();
        return format(Math.min(scale, Math.max(maxDigits - integerDigits, 0)), value);
    }

    /**
     * The value rounded away from zero to scale decimals: roundUp(2, "1.001") is "1.01".
     */
    public static String roundUp(int scale, String value) {
        return SafeNumbers.parseBigDecimal(value).setScale(Math.max(scale, 0), RoundingMode.UP).toPlainString();
    }

    /**
     * The value cut to scale decimals: roundDown(2, "1.009") is "1.00".
     */
    public static String roundDown(int scale, String value) {
        return SafeNumbers.parseBigDecimal(value).setScale(Math.max(scale, 0), RoundingMode.DOWN).toPlainString();
    }

    /**
     * How many decimals the number has, as written: "0.0001" gives 4, "0.010" 3, "12" 0.
     */
    public static int getDecimalCount(String value) {
        return Math.max(SafeNumbers.parseBigDecimal(value).scale(), 0);
    }

    /**
     * The price without trailing zeros or exponent: "0.02500" is "0.025", "1E+3" is "1000".
     */
    public static String formatPrice(String value) {
        return SafeNumbers.parseBigDecimal(value).stripTrailingZeros().toPlainString();
    }
}
