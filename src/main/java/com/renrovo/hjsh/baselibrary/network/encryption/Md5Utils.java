/*
 * Computes MD5 digests as lowercase hex: strToMD5 hashes the string's default-charset bytes,
 * bytesToMD5 runs MessageDigest, and bytesToHex turns each byte into two hex digits, giving a
 * 32-character string, or null if hashing throws.
 */
package com.renrovo.hjsh.baselibrary.network.encryption;

import java.security.MessageDigest;

public class Md5Utils {

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Java bytes are signed, so -1 becomes 255 and prints as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Single hex digits get a leading zero, so 10 becomes "0a" and each byte always takes
            // two characters.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    public static String bytesToMD5(byte[] btInput) {
        String md5str = null;
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            //计算后获得字节数组
            byte[] bytes = md.digest(btInput);

            md5str = bytesToHex(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }

    public static String strToMD5(String str) {
        byte[] bytes = str.getBytes();
        return bytesToMD5(bytes);
    }
}
