/*
 * Signs a request by joining its field map with the session token and hashing the result. Fields
 * are copied into a key-sorted view, and each non-null value is written as text. UserInfo is read
 * from PreferenceCache on every call, so a new token changes the next signature. The final text is
 * hashed with MD5 and hex-encoded.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs an upload's field map: upper-case hex MD5 of "k1=v1&k2=v2...&token=<token>", keys
 * sorted, a File standing for its file name, null values left out.
 */
public class SignUtil {

    public static String sign(Map<String, Object> fields) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order without changing the caller's map;
        // for example {b=2, a=1} gives "a=1&b=2&token=T".
        for (Map.Entry<String, Object> entry : new TreeMap<>(fields).entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            String text = value instanceof File ? ((File) value).getName() : String.valueOf(value);
            sb.append(entry.getKey()).append('=').append(text).append('&');
        }
        UserInfo user = PreferenceCache.getInstance().getByType(UserInfo.class);
        // The token pair is always appended last; with no stored user or a null token it is
        // "token=" with an empty value.
        sb.append("token=").append(user == null || user.getToken() == null ? "" : user.getToken());
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return HexEncoder.toHex(md5.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is wrapped instead
            // of declared.
            throw new IllegalStateException(e);
        }
    }
}
