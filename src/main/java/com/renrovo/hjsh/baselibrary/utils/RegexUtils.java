/*
 * Tests whether an entire string is ASCII digits, using one shared precompiled pattern; matches()
 * requires the whole input, so an empty string passes.
 */
package com.renrovo.hjsh.baselibrary.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    private static Pattern regexIntegerPattern = Pattern.compile( "[0-9]*"); //正则表达式


    /**
     * 判断一个字符串是否为整数
     * @param str
     * @return
     */
    public static boolean regexInteger(String str){
        Matcher isNum = regexIntegerPattern.matcher(str);
        return isNum.matches();
    }

}
