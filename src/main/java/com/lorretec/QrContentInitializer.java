package com.lorretec;

import kotlin.jvm.functions.Function0;

/** The QR code's content: the push server's page address. */
public final class QrContentInitializer implements Function0<String> {
    public static final QrContentInitializer INSTANCE = new QrContentInitializer();

    @Override
    public String invoke() {
        // Starts the push server on first use, so showing the code also opens the port.
        return PushServer.address();
    }
}
