/*
 * Prints long text to Logcat by splitting it into numbered pieces of at most 4000 bytes, with
 * cutStr choosing where each piece ends.
 */
package com.renrovo.hjsh.android.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * 日志工具
 *
 */
public class LogLongUtil {

    /**
     * 分段打印日志
     */
    public static void PrintLongLog(int priority,String tag,String content){

        // Strings under 1000 characters, and any whose default-charset encoding fits in 4000
        // bytes, are printed as a single line.
        if(content.length() < 1000) {
            Log.println(priority,tag ,content);
            return;
        }
        int i = 1;  // 分段次数
        int MAX_BYTE_NUM = 4000;    //  一次能打印的最大字节数
        byte[] contentBytes = content.getBytes();
        if(MAX_BYTE_NUM >= contentBytes.length){
            Log.println(priority,tag ,content);
            return;
        }

        while(MAX_BYTE_NUM < contentBytes.length){
            String subStr = cutStr(contentBytes,MAX_BYTE_NUM);
            Log.println(priority, tag, String.format("分段打印(%s):%s", i++, subStr));
            // Advancing by the re-encoded length of the printed piece makes the next piece start
            // right after it. For 4000 bytes of ASCII, 3999 characters are printed and 3999 bytes
            // skipped.
            contentBytes = Arrays.copyOfRange(contentBytes, subStr.getBytes().length, contentBytes.length); //  截取未打印过的数据
        }
        Log.println(priority, tag, String.format("分段打印(%s):%s", i, new String(contentBytes)));
    }


    /**
     * 按最大字节数截取字符串
     * @param contentBytes  需要截取字节数组
     * @param subLength 截取长度
     */
    public static String cutStr(byte[] contentBytes,int subLength){

        if(contentBytes==null || subLength<1){
            return null;
        }

        /*
         * 截取小于最大字节数
         * 避免截取一半的情况 
         * 将截取的字符串变为字节数组后截取字符串打印
         */
        if(subLength>=contentBytes.length){   //  不需要截取 ，一次能打印完
            return new String(contentBytes);
        }
        String subStr = new String(Arrays.copyOf(contentBytes,subLength)); //截取
        // Dropping the last character throws away a multibyte character that the byte cut split.
        // It is dropped even when the cut was clean, so ASCII input gives subLength - 1 bytes per
        // piece.
        subStr = subStr.substring(0, subStr.length() - 1);    // 取消最后一位
        return subStr;
    }
}
