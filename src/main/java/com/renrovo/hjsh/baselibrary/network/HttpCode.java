package com.renrovo.hjsh.baselibrary.network;

/**
 * 这里是统一返回的错误的状态码
 */
public class HttpCode {

    /**
     * 任务成功
     */
    public static String SUCCESS_CODE = "0";
    /**
     * 请求失败
     */
    public static String BACK_ERROR_CODE = "1114";
    /**
     * 请求失败，但是不显示字样只是console
     */
    public static String BACK_ERROR_CODE_HIDE_MESSAGE = "11100";
    /**
     * 请求未授权
     */
    public static String BACK_ERROR_CODE_401 = "401";
    /**
     * 请求过期
     */
    public static String BACK_ERROR_CODE_40014 = "40014";
    /**
     * 请求没有找到资源
     */
    public static String BACK_ERROR_CODE_404 = "404";
    /**
     * 服务器内部出错
     */
    public static String BACK_ERROR_CODE_500 = "500";
    /**
     * 服务未实现
     */
    public static String BACK_ERROR_CODE_501 = "501";
    /**
     * 服务不可用
     */
    public static String BACK_ERROR_CODE_503 = "503";
    /**
     * 当前服务不支持请求中所使用的HTTP协议版本
     */
    public static String BACK_ERROR_CODE_505 = "505";

    /**
     * Marks a String parameter that carries one of the error codes above.
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    @java.lang.annotation.Target({java.lang.annotation.ElementType.PARAMETER, java.lang.annotation.ElementType.FIELD,
            java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.LOCAL_VARIABLE})
    public @interface BackErrorCode {
    }
}
