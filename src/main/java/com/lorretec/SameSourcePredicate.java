/*
 * Kotlin predicate that matches a LiveSourceBean whose unique key equals the captured source's
 * key; Intrinsics.areEqual treats two null keys as equal.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.LiveSourceBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SameSourcePredicate implements Function1 {
    private final LiveSourceBean source;

    public SameSourcePredicate(LiveSourceBean source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object other) {
        return Intrinsics.areEqual(((LiveSourceBean) other).getUniKey(), source.getUniKey());
    }
}
