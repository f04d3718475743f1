package com.lorretec;

import java.util.function.Supplier;

public final class AdapterInitializer implements Supplier<LiveSourceSelectDialog.ApiHistoryAdapter> {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    @Override
    public LiveSourceSelectDialog.ApiHistoryAdapter get() {
        return new LiveSourceSelectDialog.ApiHistoryAdapter();
    }
}
