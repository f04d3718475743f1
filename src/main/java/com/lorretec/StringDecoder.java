package com.lorretec;

/**
 * The key never changes the result; calls just pass text through.
 */
public final class StringDecoder {
    /** The project's strings stay hidden: this returns its first argument as it is. */
    public static String decode(String text, String key) {
        return text;
    }
}
