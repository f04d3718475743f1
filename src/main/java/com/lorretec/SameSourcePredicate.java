package com.lorretec;

import com.github.tvbox.osc.bean.LiveSourceBean;

public final class SameSourcePredicate implements SingleArgFunction {
    private final LiveSourceBean source;

    public SameSourcePredicate(LiveSourceBean source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object other) {
        return KotlinChecks.areEqual(((LiveSourceBean) other).getUniKey(), source.getUniKey());
    }
}
