package com.lorretec;

public final class TextHelper {
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!StdlibHelper.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
