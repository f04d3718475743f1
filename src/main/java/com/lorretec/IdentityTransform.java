/*
 * A shared Kotlin one-argument function that returns its argument unchanged.
 */
package com.lorretec;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform implements Function1 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
