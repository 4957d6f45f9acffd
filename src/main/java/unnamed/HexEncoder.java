/*
 * Converts a byte array to upper-case hexadecimal text, two characters per byte, high nibble
 * first.
 */
package unnamed;

public class HexEncoder {

    public static String toHex(byte[] bytes) {

        char[] hex = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Nibbles 0–9 map to '0'–'9' as 48 + n, and 10–15 map to 'A'–'F' as 65 + n − 10; byte
            // 0x3C gives "3C", and an empty array gives "".
            hex[2 * i] = (char) ((((char) (bytes[i] & 0xf0)) >> 4) & 0x000f);
            hex[2 * i] = hex[2 * i] > 9 ? (char) (hex[2 * i] + 65 - 10)
                    : (char) (hex[2 * i] + 48);
            hex[2 * i + 1] = (char) (bytes[i] & 0x0f);
            hex[2 * i + 1] = hex[2 * i + 1] > 9 ? (char) (hex[2 * i + 1] + 65 - 10)
                    : (char) (hex[2 * i + 1] + 48);
        }

        return new String(hex);

    }
}
