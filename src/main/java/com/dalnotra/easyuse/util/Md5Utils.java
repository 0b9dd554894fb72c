/*
 * Hashes a string's UTF-8 bytes with MessageDigest MD5 and renders the digest as hex text.
 */
package com.dalnotra.easyuse.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * 32 lowercase hex digits of the MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned and %02x pads it to two digits, so byte -1 gives
                // "ff" and 10 gives "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
