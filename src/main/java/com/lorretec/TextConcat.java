package com.lorretec;

public final class TextConcat {
    public static String concat(String before, int value, String after) {
        return before + value + after;
    }
}
