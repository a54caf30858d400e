/*
 * The checkout payload's encoding. Its key is not in the project, so this is the plainest working
 * encoding: Base64 of the UTF-8 text.
 */
package com.zalmefen.getaways.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class ApisEncryptionUtils {
    private static final ApisEncryptionUtils INSTANCE = new ApisEncryptionUtils();

    public static ApisEncryptionUtils getInstance() {
        return INSTANCE;
    }

    public String encryptString(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
