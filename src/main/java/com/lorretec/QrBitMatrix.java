package com.lorretec;

import com.google.zxing.common.BitMatrix;

public final class QrBitMatrix {
    private final BitMatrix matrix;

    public QrBitMatrix(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
