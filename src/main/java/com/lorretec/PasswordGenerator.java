package com.lorretec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The master password of locked groups: six digits of a digest of the two parts. */
public final class PasswordGenerator {
    public static String generate(String first, String second) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((first + ':' + second).getBytes(StandardCharsets.UTF_8));
            // The digest as a positive number mod 1000000, zero-padded: a remainder of 4821 prints
            // as "004821".
            return String.format("%06d", new BigInteger(1, digest).mod(BigInteger.valueOf(1000000)).intValue());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
