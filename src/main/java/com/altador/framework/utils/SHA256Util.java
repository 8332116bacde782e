/*
 * Hashes text with SHA-256 and returns the 32-byte digest as 64 lower-case hex characters.
 */
package com.altador.framework.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text (UTF-8), as lower-case hex; used to hash passwords before they are sent.
 */
public class SHA256Util {

    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The text is encoded as UTF-8 before hashing, so the same text gives the same hash on
            // every device.
            byte[] hash = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask makes each byte unsigned before formatting. For example, byte -1
                // becomes "ff", and "%02x" keeps a leading zero, as in "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch only rethrows in an
            // unexpected runtime.
            throw new IllegalStateException(e);
        }
    }
}
