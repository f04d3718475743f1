/*
 * Splits eagerly: iterator() computes every range into a list up front, calling getNextMatch,
 * which returns {index, length} or null.
 */
package com.lorretec;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The ranges of {@code input} between the delimiters that {@code getNextMatch} finds, as {start, end} pairs. */
public final class DelimitedRangesSequence implements Sequence<int[]> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2 getNextMatch;

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, Function2 getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<int[]> iterator() {
        List<int[]> ranges = new ArrayList<>();
        // The start index is clamped into 0 to length, so a negative start reads from 0.
        int start = Math.min(Math.max(startIndex, 0), input.length());
        int search = start;
        while (search >= 0) {
            // With a positive limit the last range begins once limit minus one delimiters are
            // used: limit 2 on "a,b,c" split at commas gives {0,1} and {2,5}.
            boolean last = (limit > 0 && ranges.size() + 1 >= limit) || search > input.length();
            int[] match = last ? null : (int[]) getNextMatch.invoke(input, search);
            if (match == null) {
                ranges.add(new int[]{start, input.length()});
                search = -1;
            } else {
                ranges.add(new int[]{start, match[0]});
                start = match[0] + match[1];
                // A zero-length match would be found again at the same spot, so the search moves
                // one past it while the next range still starts at the match.
                search = start + (match[1] == 0 ? 1 : 0);
            }
        }
        return ranges.iterator();
    }
}
