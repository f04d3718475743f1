package com.lorretec;

/** Encoding hints, named as zxing names them. */
public enum EncodeHintKey {
    CHARACTER_SET,
    MARGIN
}
