package com.seldavia.nanniwan.tool;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request signature text with AES (CBC, PKCS5 padding, 128-bit key) and gives it as
 * Base64 text. Built once per request, so construction only wraps the constant key.
 */
public class AceUtill {

    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static final byte[] KEY = "n4Wn7Qe2Lk9Rp5Xs".getBytes(ASCII);
    private static final byte[] IV = "0f3Hd8Vb1Zc6Mt2Y".getBytes(ASCII);

    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    public AceUtill() {
        keySpec = new SecretKeySpec(KEY, "AES");
        ivSpec = new IvParameterSpec(IV);
    }

    /**
     * Returns the Base64 text of the encrypted bytes, or "" if the cipher is not available. It
     * throws no checked exception, because it runs inside an OkHttp interceptor.
     */
    public String encrypt(byte[] clear) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(clear);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
