package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request field whose value is encoded before it is sent (codes read by RequestFieldMapper:
 * 224 RSA, 225 RSA as hex, 226 double MD5, 227 upper-case MD5, 228 encoded bytes).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EncryptType {
    int value();
}
