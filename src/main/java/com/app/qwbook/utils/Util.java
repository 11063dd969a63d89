package com.app.qwbook.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Util {

    // XORs the text with the repeated key and Base64-encodes it, as the conversion report's "info" parameter wants.
    public static String encrypt(String text, String key) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length && keyBytes.length > 0; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
