package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules the trade, fiat and account jobs rest on: NumberFormatter rounding and the password / phone / e-mail / name checks. */
public class TextRulesTest {

    @Test
    public void numberFormatterRoundsAsItsCallersExpect() {
        // format(scale, v): half up, zeros padded; a missing or bad number counts as 0
        assertEquals("1.01", NumberFormatter.format(2, "1.005"));
        assertEquals("-1.01", NumberFormatter.format(2, "-1.005"));
        assertEquals("3.00", NumberFormatter.format(2, "3"));
        assertEquals("0.00", NumberFormatter.format(2, null));
        assertEquals("0.00", NumberFormatter.format(2, "--"));
        // format(maxDigits, scale, v): fewer decimals when integer digits and decimals pass maxDigits
        assertEquals("0.12345679", NumberFormatter.format(9, 8, "0.123456789"));
        assertEquals("12345.6780", NumberFormatter.format(9, 8, "12345.678"));
        assertEquals("123456790", NumberFormatter.format(7, 4, "123456789.5"));
        // depth keys: asks round up, bids round down
        assertEquals("1.01", NumberFormatter.roundUp(2, "1.001"));
        assertEquals("1.00", NumberFormatter.roundUp(2, "1.000"));
        assertEquals("1.00", NumberFormatter.roundDown(2, "1.009"));
        // a precision such as "0.0001" gives the number of decimals to show
        assertEquals(4, NumberFormatter.getDecimalCount("0.0001"));
        assertEquals(3, NumberFormatter.getDecimalCount("0.010"));
        assertEquals(0, NumberFormatter.getDecimalCount("12"));
        assertEquals(0, NumberFormatter.getDecimalCount(null));
        assertEquals("0.025", NumberFormatter.formatPrice("0.02500"));
    }

    @Test
    public void passwordPhoneEmailAndNameChecks() {
        // login password: 6 to 20 letters and digits, at least one of each
        assertTrue(PasswordValidator.isValid("Demo1234"));
        assertTrue(PasswordValidator.isValid("abc123"));
        assertTrue(PasswordValidator.isValid("a1234567890123456789"));
        assertFalse(PasswordValidator.isValid("a12345678901234567890"));
        assertFalse(PasswordValidator.isValid("ab123"));
        assertFalse(PasswordValidator.isValid("12345678"));
        assertFalse(PasswordValidator.isValid("abcdefgh"));
        assertFalse(PasswordValidator.isValid("Demo 1234"));
        assertFalse(PasswordValidator.isValid(null));
        // mobile: 11 digits from 13 to 19
        assertTrue(PasswordValidator.isValidPhone("13800000000"));
        assertTrue(PasswordValidator.isValidPhone("19912345678"));
        assertFalse(PasswordValidator.isValidPhone("12800000000"));
        assertFalse(PasswordValidator.isValidPhone("1380000000"));
        assertFalse(PasswordValidator.isValidPhone("138000000000"));
        assertFalse(PasswordValidator.isValidPhone(null));
        // e-mail
        assertTrue(NumericCheck.isValidEmail("alice@example.com"));
        assertTrue(NumericCheck.isValidEmail("a.b+c@mail.example.cn"));
        assertFalse(NumericCheck.isValidEmail("alice@example"));
        assertFalse(NumericCheck.isValidEmail("alice.example.com"));
        assertFalse(NumericCheck.isValidEmail("alice@example.c"));
        assertFalse(NumericCheck.isValidEmail(null));
        // real name: 2+ Chinese characters (with "·"), or Latin letters starting with a letter
        assertTrue(PasswordValidator.isValidName("张三"));
        assertTrue(PasswordValidator.isValidName("欧阳·娜娜"));
        assertTrue(PasswordValidator.isValidName(" Li Lei "));
        assertFalse(PasswordValidator.isValidName("张"));
        assertFalse(PasswordValidator.isValidName("Li3"));
        assertFalse(PasswordValidator.isValidName(null));
        // masked display of phone and e-mail
        assertEquals("138****5678", StringConverter.maskPhone("13812345678"));
        assertEquals("12345", StringConverter.maskPhone("12345"));
        assertEquals("", StringConverter.maskPhone(null));
        assertEquals("a****@example.com", StringConverter.formatEmail("alice@example.com"));
        assertEquals("alice", StringConverter.formatEmail("alice"));
    }
}
