/*
 * Hashes strings with a named MessageDigest algorithm and writes the result as lower-case hex, two
 * characters per byte.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of strings as lower-case hex.
 */
public class Digest {

    public enum Algorithm {
        MD5("MD5");

        private final String name;

        Algorithm(String name) {
            this.name = name;
        }
    }

    /** The digest of the UTF-8 bytes of text, as lower-case hex. */
    public static String hash(Algorithm algorithm, String text) {
        try {
            // UTF-8 bytes make the hash independent of the device's default charset.
            byte[] digest = MessageDigest.getInstance(algorithm.name).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Writes the high nibble, then the low nibble. The 0xf mask drops sign extension,
                // so byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, because Java platforms are required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
