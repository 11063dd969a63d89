/*
 * A single static helper that turns text into a 32-character hex digest.
 */
package com.app.qwbook.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    // Lower-case hex MD5 of the UTF-8 text.
    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as unsigned with two digits: -1 gives ff, and 5
                // gives 05.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
