/*
 * Provides AES/CBC/PKCS5Padding encryption and decryption of strings, where both the key and the
 * IV come from text. The key string is base64url-encoded, and createKey decodes it back and pads
 * it with '0' characters or truncates it to 16 characters. The IV arrives as a base64url string
 * that createIV decodes and fits to 16 characters the same way. encrypt and decrypt exchange
 * base64url text (URL-safe, no padding, no wrap) and return null on any exception. randomSIV
 * produces IV strings in the form createIV expects.
 */
package com.renrovo.hjsh.baselibrary.network.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 工具类，提供AES/CBC/PKCS5Padding的加解密功能
 */
public class EncryptUtils {
    /**
     * Transformation passed to Cipher.getInstance by both encrypt and decrypt; CBC mode also needs
     * the 16-byte IV built by createIV.
     */
    private static final String AES_CBC_ALGO = "AES/CBC/PKCS5Padding"; // AES/CBC/PKCS5Padding为对称加密算法、工作模式、补码方案

    /**
     * 按AES协议，128位的密钥需要16个字节，192位的密钥则需要24个字节，256位的密钥则需要32个字节。
     * 这里使用128位密钥：不足16位时在字符串右补0，超出时截断。
     */
    public static SecretKeySpec createKey(String encryptKey) {
        // A null key is handled like an empty one, which ends up as sixteen '0' characters.
        if (encryptKey == null) {
            encryptKey = "";
        }

        StringBuilder sb = new StringBuilder(16);
        try {
            // Input must be unpadded URL-safe base64; decoding it as UTF-8 recovers the key string
            // that encrypt and decrypt encoded before calling here.
            encryptKey = new String(Base64.decode(encryptKey.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            sb.append(encryptKey);
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException("Key Error");
        }

        // append(0) appends the character '0', not a zero byte, so a decoded key "abc" becomes
        // "abc0000000000000".
        while (sb.length() < 16) {
            sb.append(0);
        }

        // Longer keys keep only their first 16 characters.
        if (sb.length() > 16) {
            sb.setLength(16);
        }
        // With 16 ASCII characters this gives exactly 16 bytes, which makes an AES-128 key.
        byte[] raw = sb.toString().getBytes();
        return new SecretKeySpec(raw, "AES");
    }

    /**
     * 创建iv
     */
    public static IvParameterSpec createIV(String nonce) {
        if (nonce == null) {
            nonce = "";
        }

        StringBuilder sb = new StringBuilder(16);
        try {
            // For a nonce from randomSIV or RequestJsonBody.newNonce, decoding yields the 32 hex
            // characters of a UUID; malformed base64 raises IllegalArgumentException, which is
            // rethrown as EncryptionException.
            nonce = new String(Base64.decode(nonce.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            sb.append(nonce);
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException("IV Error");
        } catch (IllegalArgumentException e) {
            throw new EncryptionException("IV Error");
        }

        while (sb.length() < 16) {
            sb.append(0);
        }

        // A 32-character hex nonce is cut to its first 16 characters, and their bytes form the IV.
        if (sb.length() > 16) {
            sb.setLength(16);
        }

        byte[] raw = sb.toString().getBytes();
        return new IvParameterSpec(raw);
    }

    /**
     * 获取随机的SIV（去掉"-"的UUID，经base64url编码）
     */
    public static String randomSIV() {
        // Removing dashes leaves 32 hex characters; encoding those 32 bytes without padding gives
        // a 43-character base64url string.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        String siv_random = null;
        try {
            siv_random = new String(Base64.encode(uuid.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            return siv_random;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding is unavailable.
        return null;
    }

    /**
     * AES/CBC/PKCS5Padding解密工具方法入口
     *
     * @param str 要解密的字符串
     * @param key 原始字符串形式的密钥
     * @param iv  base64字符串形式的向量
     */
    public static String decrypt(String str, String key, String iv) {
        try {
            // The ciphertext must use the same unpadded URL-safe base64 that encrypt produces.
            byte[] result = Base64.decode(str.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            byte[] mKey = key.getBytes();
            // The raw key is encoded here so that createKey's decode returns the same string,
            // which is then padded or truncated to 16 characters.
            String mKey2 = new String(Base64.encode(mKey, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            SecretKeySpec keyspec = createKey(mKey2);
            IvParameterSpec ivspec = createIV(iv);

            Cipher cipher = Cipher.getInstance(AES_CBC_ALGO);
            // 初始化解密对象
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            // 执行解密操作
            byte[] originBytes = cipher.doFinal(result);
            String resultStr = new String(originBytes, "UTF-8");
            return resultStr;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES/CBC/PKCS5Padding加密工具方法入口
     *
     * @param str 要加密的字符串
     * @param key 原始字符串形式的密钥
     * @param iv  base64字符串形式的向量
     */
    public static String encrypt(String str, String key, String iv) {
        try {
            // Plaintext is taken as UTF-8, matching the UTF-8 decoding in decrypt.
            byte[] value = str.getBytes("UTF-8");
            byte[] mKey = key.getBytes();
            key = new String(Base64.encode(mKey, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");

            Cipher cipher = Cipher.getInstance(AES_CBC_ALGO);

            SecretKeySpec keyspec = createKey(key);
            IvParameterSpec ivspec = createIV(iv);
            // 初始化加密对象
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            // 执行加密
            byte[] result = cipher.doFinal(value);

            // Output uses the same base64 flags that decrypt expects on input.
            return new String(Base64.encode(result, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so null signals failure.
        return null;
    }
}
