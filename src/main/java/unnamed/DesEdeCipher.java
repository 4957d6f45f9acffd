/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, carrying
 * ciphertext as ByteEncoder text. Both directions derive the key from the same text through
 * deriveKey and use the given IV bytes, so a decrypt call needs the key and IV of the matching
 * encrypt call. The two-argument overloads both supply the same fixed IV string.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEdeCipher {

    // Keys shorter than 24 bytes are zero-padded to 24 bytes
    private static SecretKey deriveKey(String key) throws Exception {
        // Example: a 10-byte UTF-8 key becomes those 10 bytes followed by 14 zero bytes.
        byte[] keyBytes = key.getBytes("UTF-8");
        if (keyBytes.length < 24) {
            byte[] nb = new byte[24];
            System.arraycopy(keyBytes, 0, nb, 0, keyBytes.length);
            keyBytes = nb;
        } else {
            // Keys of 24 bytes or more are copied whole; DESedeKeySpec then reads only their first
            // 24 bytes.
            byte[] nb = new byte[keyBytes.length];
            System.arraycopy(keyBytes, 0, nb, 0, nb.length);
            keyBytes = nb;
        }
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        return SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);

    }

    public static String encrypt(String key, String content) throws Exception {
        return encrypt(key, content, "password");
    }

    public static String encrypt(String key, String content, String iv)
            throws Exception {
        SecretKey theKey = deriveKey(key);
        // DESede CBC needs an 8-byte IV, and init throws InvalidAlgorithmParameterException for
        // any other length. The IV and the content are encoded with the platform default charset,
        // unlike the UTF-8 key.
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, theKey, new IvParameterSpec(
                iv.getBytes()));
        return ByteEncoder.encode(cipher.doFinal(content.getBytes()));
    }

    public static String decrypt(String key, String encryptedContent)
            throws Exception {
        return decrypt(key, encryptedContent, "password");
    }

    public static String decrypt(String key, String encryptedContent, String iv)
            throws Exception {
        SecretKey theKey = deriveKey(key);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, theKey, new IvParameterSpec(
                iv.getBytes()));
        // Reverses encrypt step by step: decode the ByteEncoder text, decrypt, then build the
        // string with the default charset. A wrong key or IV usually surfaces as
        // BadPaddingException from doFinal.
        return new String(cipher.doFinal(ByteEncoder
                .decode(encryptedContent)));
    }
}
