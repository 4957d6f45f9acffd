package unnamed;

import java.util.regex.Pattern;

/**
 * Rules for login passwords, mobile numbers and real names.
 */
public class PasswordValidator {

    private static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z .]{1,39}");

    /**
     * A password is 6 to 20 letters and digits with at least one of each.
     */
    public static boolean isValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * A real name: 2 to 20 Chinese characters (with "·" between name parts), or 2 to 40 Latin
     * letters, spaces and dots starting with a letter.
     */
    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }
}
