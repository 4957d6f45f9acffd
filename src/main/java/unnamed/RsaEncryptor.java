/*
 * Encrypts data of any length with RSA and PKCS1 padding by splitting it into chunks of at most
 * 117 bytes and concatenating the fixed-size output blocks.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;

public final class RsaEncryptor {

    public static byte[] encryptBlocks(Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // For RSA, getOutputSize gives the modulus size in bytes. Example: 300 bytes of input give
        // 3 blocks (117 + 117 + 66), and with a 128-byte output size the result is 384 bytes.
        final int limit = 117;
        final int resultLimit = cipher.getOutputSize(data.length);
        final int blockCount = data.length % limit != 0 ? 1 + (data.length / limit)
                : data.length / limit;

        byte[] result = new byte[resultLimit * blockCount];
        // Chunk i is written at offset i * resultLimit, so blocks never overlap. Empty data gives
        // a zero-length result, because blockCount is 0 and the loop body never runs.
        for (int index = 0; data.length - index * limit > 0; index++) {

            if (data.length - index * limit > limit) {
                cipher.doFinal(data, index * limit, limit, result,
                        index * resultLimit);
            } else {
                cipher.doFinal(data, index * limit, data.length - index
                        * limit, result, index * resultLimit);
            }
        }

        return result;
    }
}
