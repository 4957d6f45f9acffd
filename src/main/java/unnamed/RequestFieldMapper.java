/*
 * Turns one reflected field of an object into a name/value pair for a request, or null when the
 * field is to be left out. Annotations steer each step: SkipField drops the field, FieldAlias
 * renames it, TrimWhitespace strips whitespace and EncryptType transforms the value. File values
 * pass through as objects. The RSA transforms depend on the class-level cipherKey.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Key;

public class RequestFieldMapper {

    private static Key cipherKey = null;

    /**
     * For non-public fields the caller must first make the field accessible, or field.get throws
     * IllegalAccessException. A null return means the field is omitted: skipped, empty name, null
     * value or empty text.
     */
    public static Object[] toFieldPair(Object obj, Field field) throws Exception {

        Object[] fieldPair = null;

        if (field.getAnnotation(SkipField.class) != null) {
            return fieldPair;
        }

        FieldAlias alias = field.getAnnotation(FieldAlias.class);
        String fieldName = alias != null ? alias.value() : field.getName();
        Object fieldValue = field.get(obj);

        if (TextUtils.isEmpty(fieldName) || fieldValue == null) {
            return fieldPair;
        }

        String strVal = fieldValue.toString();
        if (TextUtils.isEmpty(strVal)) {
            return fieldPair;
        }

        // The File object itself is returned, so the caller gets the file rather than its path
        // text.
        if (fieldValue instanceof File) {
            fieldPair = new Object[]{fieldName, fieldValue};
            return fieldPair;
        }

        if (field.getAnnotation(TrimWhitespace.class) != null) {
            // The pattern "\\s*" removes every run of whitespace, so " a b " becomes "ab".
            strVal = strVal.replaceAll("\\s*", "");
        }

        // 224: RSA encoded, 225: RSA as hex, 227: upper-case MD5, 226: double MD5, 228: encoded bytes
        EncryptType encryptType = field.getAnnotation(EncryptType.class);
        // Values other than 224–228 leave the text unchanged, and so do 224 and 225 while
        // cipherKey is null.
        if (encryptType != null) {
            if (cipherKey != null && encryptType.value() == 224) {
                strVal = RsaStrings.encryptToString(cipherKey, strVal);
            } else if (cipherKey != null && encryptType.value() == 225) {
                strVal = RsaStrings.encryptToHex(cipherKey, strVal);
            } else if (encryptType.value() == 227) {
                strVal = Digest.hash(Digest.Algorithm.MD5, strVal).toUpperCase();
            } else if (encryptType.value() == 226) {
                strVal = Digest.hash(Digest.Algorithm.MD5, Digest.hash(Digest.Algorithm.MD5, strVal));
            } else if (encryptType.value() == 228) {
                strVal = ByteEncoder.encode(strVal.getBytes());
            }
        }

        // The value element here is a String, or null when RsaStrings caught an encryption
        // failure.
        fieldPair = new Object[]{fieldName, strVal};

        return fieldPair;

    }
}
