/*
 * Scans positions left to right and tries every delimiter at each, so the earliest position wins
 * and, at one position, the delimiter listed first wins: delimiters "ab" and "a" on "xab" give {1,
 * 2}.
 */
package com.lorretec;

import kotlin.jvm.functions.Function2;

import java.util.List;

/** Finds the first of the delimiters at or after a start index: {index, length}, or null. */
public final class DelimiterRangeFinder implements Function2 {
    private final List delimiters;
    private final boolean ignoreCase;

    public DelimiterRangeFinder(List delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object text, Object startIndex) {
        String input = text.toString();
        // A start index at or past the end returns null without checking any delimiter.
        for (int i = (Integer) startIndex; i < input.length(); i++) {
            for (Object delimiter : delimiters) {
                String d = (String) delimiter;
                if (input.regionMatches(ignoreCase, i, d, 0, d.length())) {
                    return new int[]{i, d.length()};
                }
            }
        }
        return null;
    }
}
