package com.lorretec;

public class QrEncodeException extends Exception {
    public QrEncodeException(Throwable cause) {
        super(cause);
    }
}
