package unnamed;

/**
 * 成员类型枚举
 *
 */
public enum FieldType {
    /**
     * 布尔类型
     */
    BOOLEAN,
    /**
     * 字节
     */
    BYTE,
    /**
     * 短整型
     */
    SHORT,
    /**
     * 整型
     */
    INT,
    /**
     * 长整型
     */
    LONG,
    /**
     * 字符类型
     */
    CHAR,
    /**
     * 浮点型
     */
    FLOAT,
    /**
     * 双精度类型
     */
    DOUBLE,
    /**
     * 字符串类型
     */
    STRING,
    /**
     * Parcelable类型
     */
    PARCELABLE,
    /**
     * Object类型
     */
    OBJECT;
}
