package com.lorretec;

public final class StringHelpers {
    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    /** Kotlin's contains(other, ignoreCase) as compiled with its defaults mask. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaultsMask) {
        return ignoreCase ? text.toString().toLowerCase().contains(other.toString().toLowerCase())
                : text.toString().contains(other);
    }
}
