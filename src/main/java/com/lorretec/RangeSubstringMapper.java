/*
 * Kotlin function that maps an int[] {start, end} to the text between them, with end exclusive, as
 * a String; bounds outside the text throw.
 */
package com.lorretec;

import kotlin.jvm.functions.Function1;

public final class RangeSubstringMapper implements Function1 {
    private final CharSequence text;

    public RangeSubstringMapper(CharSequence text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object range) {
        int[] bounds = (int[]) range;
        return text.subSequence(bounds[0], bounds[1]).toString();
    }
}
