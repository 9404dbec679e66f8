/*
 * Wraps a private SharedPreferences file so values are stored as Base64 text of AES/CBC
 * ciphertext, with key names optionally encrypted as well by a separate AES/ECB cipher. All three
 * ciphers are initialised once in the constructor from a SHA-256 digest of the secret. The key
 * cipher takes no IV, so a given key name always yields the same stored name, which is what lets
 * get find what put wrote. Any crypto failure surfaces as CryptoException.
 */
package com.BeldeLix.OSINT;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Хранит значения в SharedPreferences в зашифрованном виде
 */

public class EncryptedPrefs {

    private final SharedPreferences prefs;
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher keyCipher;
    /**
     * When false, key names are stored as given and only the values are encrypted.
     */
    private final boolean encrypted;


    public EncryptedPrefs(Context context, String prefsFileName, String secret, boolean encrypted) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // This must run before any put or get, since every cipher use relies on the key and IV
            // set here.
            initCiphers(secret);

            this.prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

            this.encrypted = encrypted;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Wraps any cipher failure, such as bad padding during decryption, in the unchecked
     * CryptoException.
     */
    private static byte[] doCipher(Cipher cipher, byte[] input) {
        try {
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    private void putEncrypted(String key, String value) {
        String cypherText = encrypt(value, encryptCipher);
        prefs.edit().putString(key, cypherText).commit();
    }

    private String encryptKey(String key) {
        return encrypted ? encrypt(key, keyCipher) : key;
    }

    protected String encrypt(String value, Cipher encryptCipher) {

        byte[] resultBytes;
        try {
            resultBytes = doCipher(encryptCipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
        return Base64.encodeToString(resultBytes, Base64.NO_WRAP);
    }

    protected IvParameterSpec createIv() {

        // The IV is one cipher block long, 16 bytes for AES, taken from the start of a fixed
        // string. That string must stay at least a block long or arraycopy throws.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected void initCiphers(String secretKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {

        IvParameterSpec ivSpec = createIv();
        SecretKeySpec key = createKey(secretKey);


        encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, ivSpec);


        keyCipher.init(Cipher.ENCRYPT_MODE, key);
    }

    public void put(String key, String value) {
        // A null value deletes the entry instead of storing anything, so a later get for that key
        // returns null.
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            putEncrypted(encryptKey(key), value);
        }
    }

    protected SecretKeySpec createKey(String secretKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        // SHA-256 yields 32 bytes, so the key is used as a 256-bit AES key.
        byte[] keyBytes = sha256(secretKey);

        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    protected byte[] sha256(String secret) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(secret.getBytes("UTF-8"));
    }

    public String get(String key) {


        // The key name is encrypted twice, once for the lookup and once for the read. Both give
        // the same text because the key cipher is deterministic.
        return prefs.contains(encryptKey(key)) ? decrypt(prefs.getString(encryptKey(key), "")) : null;
    }

    protected String decrypt(String cyphertext) {

        byte[] cypherBytes = Base64.decode(cyphertext, Base64.NO_WRAP);
        byte[] resultBytes = doCipher(decryptCipher, cypherBytes);

        try {
            return new String(resultBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

}
