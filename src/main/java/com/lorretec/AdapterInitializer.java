/*
 * A Kotlin no-argument function that builds a new ApiHistoryAdapter on each call; INSTANCE is the
 * shared function object.
 */
package com.lorretec;

import kotlin.jvm.functions.Function0;

public final class AdapterInitializer implements Function0<LiveSourceSelectDialog.ApiHistoryAdapter> {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    @Override
    public LiveSourceSelectDialog.ApiHistoryAdapter invoke() {
        return new LiveSourceSelectDialog.ApiHistoryAdapter();
    }
}
