package unnamed;

/**
 * Text for display: masked phone numbers and e-mail addresses, and any value as text.
 */
public class StringConverter {

    /**
     * Hides the middle of a phone number: "13812345678" becomes "138****5678". Texts shorter than
     * 7 characters are returned as they are, null as "".
     */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Hides the name of an e-mail address after its first character: "alice@example.com" becomes
     * "a****@example.com". A text without "@" is returned as it is, null as "".
     */
    public static String formatEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        return at <= 0 ? email : email.charAt(0) + "****" + email.substring(at);
    }

    /**
     * The value as text; null becomes "".
     */
    public static String toDisplayText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
