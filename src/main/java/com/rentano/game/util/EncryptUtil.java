/*
 * Derives AES keys from strings, encrypts and decrypts byte arrays with them, and hashes data into
 * lowercase hex MD5 strings. Each cipher call builds a fresh key through createKey and a fresh
 * Cipher from the shared CipherMode transformation, so no state carries between calls. Every
 * public method catches its own exceptions, prints the stack trace and returns null, so callers
 * must check for null rather than catch.
 */
package com.rentano.game.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static final String CipherMode = "AES/ECB/PKCS5Padding";

    /**
     * Pads the key with spaces to at least 32 characters and keeps the first 32. For example,
     * "abc" becomes "abc" plus 29 spaces, and a 40-character key loses its last 8. A null key is
     * treated like an empty one. Non-ASCII characters take more than one UTF-8 byte, so the key
     * ends up longer than 32 bytes; Cipher.init rejects it and the caller returns null.
     */
    private static SecretKeySpec createKey(String str_key) {
        if (str_key == null) str_key = "";
        StringBuffer sb = new StringBuffer();
        sb.append(str_key);
        while (sb.length() < 32) {
            sb.append(" ");
        }
        String str = sb.substring(0, 32);

        byte[] raw = null;
        try {
            raw = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return new SecretKeySpec(raw, "AES");
    }

    private static IvParameterSpec createIV(String str_iv) {
        if (str_iv == null) str_iv = "";
        StringBuffer sb = new StringBuffer(16);
        sb.append(str_iv);
        while (sb.length() < 16) {
            sb.append(" ");
        }
        String str = sb.substring(0, 16);

        byte[] iv = null;
        try {
            iv = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return new IvParameterSpec(iv);
    }

    public static byte[] enAES(String srcStr, String str_key) {
        // The string is converted with the platform default charset, not UTF-8.
        return enAES(srcStr.getBytes(), str_key);
    }

    public static byte[] enAES(byte[] srcbs, String str_key) {
        try {

            SecretKeySpec skeySpec = createKey(str_key);

            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            return cipher.doFinal(srcbs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] deAES(String srcStr, String str_key) {
        return deAES(srcStr.getBytes(), str_key);
    }

    public static byte[] deAES(byte[] srcbs, String str_key) {
        try {
            SecretKeySpec skeySpec = createKey(str_key);

            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            return cipher.doFinal(srcbs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String MD5(String data) {
        try {
            return MD5(data.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String MD5(byte[] data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            return toHexString(md5.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits. For example, -1
     * becomes "ff", and 10 becomes "0a" through the zero pad, so an MD5 digest always yields 32
     * characters.
     */
    private static String toHexString(byte[] bs) {
        StringBuilder sb = new StringBuilder();

        for (byte b : bs) {
            int tmp = b & 0xFF;
            if (tmp < 16) {
                sb.append("0");
            }
            sb.append(Long.toString(tmp, 16));
        }
        return sb.toString();
    }
}
