package com.lorretec;

/** Barcode formats, named as zxing names them. */
public enum BarcodeKind {
    QR_CODE
}
