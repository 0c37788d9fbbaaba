/*
 * Offers two static helpers. encryptBasedDes turns the fixed DES_KEY bytes into a DES key and
 * encrypts a string into URL-safe Base64. Because the cipher is requested by the bare name "DES",
 * the provider's default mode and padding apply. It wraps any failure in a RuntimeException.
 * getSignature signs a string with HmacSHA1 through the private HmacSHA1Encrypt and returns
 * standard Base64, and it returns an empty string instead of throwing on any failure.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    private final static String DES = "DES";//算法名称
    /**
     * DESKeySpec reads only the first 8 bytes, so the last two entries never reach the key.
     */
    private final static byte[] DES_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};//密钥(至少8字节)



    private EncryptUtil() {
    }

    /**
     * 加载密钥，进行加密操作
     *
     * @param data
     * @return
     */
    public static String encryptBasedDes(String data) {
        String encryptedData = null;
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            DESKeySpec deskey = new DESKeySpec(DES_KEY);
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            SecretKey key = keyFactory.generateSecret(deskey);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance(DES);
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            // 正式执行加密操作，data先转换成byte数组，再加密
            byte encryptpasswd[] = cipher.doFinal(data.getBytes());
            // 将加密后的数据进行Base64编码
            encryptedData = new String(Base64.encode(encryptpasswd, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
        } catch (Exception e) {
            // A null data string also ends up here, as a NullPointerException wrapped in this
            // exception.
            throw new RuntimeException("加密错误，错误信息：", e);
        }
        return encryptedData;
    }



    private static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        // Both the key and the text are converted with the platform default charset.
        byte[] keyBytes = encryptKey.getBytes();
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        return mac.doFinal(encryptText.getBytes());
    }

    /**
     * 用密钥对字符串做HmacSHA1签名，返回Base64编码的签名字符串
     */
    public static String getSignature(String inputStr,String AccessKeySecret) {
        try {
            byte[] rawHmac = HmacSHA1Encrypt(inputStr, AccessKeySecret);
            // The 20-byte HmacSHA1 result encodes to 28 characters, including one '=' of padding,
            // on a single line.
            String sigStr = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
            return sigStr;
        } catch (Exception e) {
            Log.i("SignatureHelper", "getSignature failed !", e);
            // For example, an empty AccessKeySecret makes SecretKeySpec throw, so callers get ""
            // and must check for it.
            return "";
        }
    }

}
