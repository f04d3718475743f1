/*
 * Wraps MultiFormatWriter. Hints are copied into a fresh EnumMap, leaving out those whose value
 * prints as empty, and zxing's IllegalArgumentException is rethrown as a WriterException, so
 * callers handle a single checked type.
 */
package com.lorretec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/** Encodes text as a barcode with zxing; an empty hint value means that hint is not given. */
public final class QrCodeEncoder {
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints)
            throws WriterException {
        Map<EncodeHintType, Object> givenHints = new EnumMap<>(EncodeHintType.class);
        for (Map.Entry<EncodeHintType, Object> hint : hints.entrySet()) {
            // String.valueOf turns a null value into "null", so null hints are kept rather than
            // dropped; hints itself must not be null.
            if (!String.valueOf(hint.getValue()).isEmpty()) {
                givenHints.put(hint.getKey(), hint.getValue());
            }
        }
        try {
            return new MultiFormatWriter().encode(contents, format, width, height, givenHints);
        } catch (IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
