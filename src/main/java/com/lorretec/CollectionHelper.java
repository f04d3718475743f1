package com.lorretec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionHelper {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static List toList(List list) {
        return new ArrayList(list);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static StringBuilder joinTo(Iterable items, StringBuilder buffer, CharSequence separator, CharSequence prefix,
                                       CharSequence postfix, int limit, CharSequence truncated, SingleArgFunction transform) {
        buffer.append(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                buffer.append(separator);
            }
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
                break;
            }
            Object element = transform == null ? item : transform.invoke(item);
            buffer.append(element instanceof CharSequence ? (CharSequence) element : String.valueOf(element));
        }
        return buffer.append(postfix);
    }
}
