/*
 * Wraps RsaEncryptor.encryptBlocks for string input and returns the ciphertext either as
 * ByteEncoder text or as upper-case hex. Any exception is printed and turned into a null return,
 * so callers must handle null.
 */
package unnamed;

import java.security.Key;

public class RsaStrings {

    public static String encryptToString(Key key, String str) {
        try {
            // The string is encoded with the platform default charset before encryption.
            byte[] newData = RsaEncryptor.encryptBlocks(key, str.getBytes());
            return ByteEncoder.encode(newData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String encryptToHex(Key key, String str) {
        try {
            byte[] newData = RsaEncryptor.encryptBlocks(key, str.getBytes());
            return HexEncoder.toHex(newData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
