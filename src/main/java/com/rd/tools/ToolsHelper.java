package com.rd.tools;

/**
 * Process-wide settings of the tools layer, set by MyApplication at start-up.
 */
public class ToolsHelper {

    public static final Holder<Boolean> debugMode = new Holder<>(false);
    public static final Holder<String> storageDir = new Holder<>(null);

    /** One settable value. */
    public static class Holder<T> {
        private T value;

        Holder(T value) {
            this.value = value;
        }

        public void set(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
