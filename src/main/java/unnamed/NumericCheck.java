package unnamed;

import java.util.regex.Pattern;

/**
 * Checks of typed text: whole numbers and e-mail addresses.
 */
public class NumericCheck {

    private static final Pattern NUMERIC = Pattern.compile("-?\\d+");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * True for an optional minus sign followed by digits only, such as a millisecond timestamp.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * True for name@domain.tld: letters, digits, "_", ".", "+" and "-" before the "@", a domain of
     * letters, digits and "-" parts, and a top-level part of at least 2 letters.
     */
    public static boolean isValidEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
