package com.lorretec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/** Encodes text as a barcode with zxing; an empty hint value means that hint is not given. */
public final class QrCodeEncoder {
    public QrBitMatrix encode(String contents, BarcodeKind kind, int width, int height, Map<EncodeHintKey, Object> hints)
            throws QrEncodeException {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
        for (Map.Entry<EncodeHintKey, Object> hint : hints.entrySet()) {
            if (!String.valueOf(hint.getValue()).isEmpty()) {
                zxingHints.put(EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        try {
            return new QrBitMatrix(new MultiFormatWriter().encode(contents, BarcodeFormat.valueOf(kind.name()), width, height, zxingHints));
        } catch (WriterException | IllegalArgumentException e) {
            throw new QrEncodeException(e);
        }
    }
}
