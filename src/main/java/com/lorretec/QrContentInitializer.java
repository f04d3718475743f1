package com.lorretec;

import java.util.function.Supplier;

/** The QR code's content: the push server's page address. */
public final class QrContentInitializer implements Supplier<String> {
    public static final QrContentInitializer INSTANCE = new QrContentInitializer();

    @Override
    public String get() {
        return PushServer.address();
    }
}
