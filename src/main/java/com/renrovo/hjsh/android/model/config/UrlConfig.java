package com.renrovo.hjsh.android.model.config;

/**
 * 图片上传（OSS）的访问地址与各业务的存放目录。上传后的图片地址为 url + 目录 + 文件名。
 */
public class UrlConfig {

    /**
     * OSS 存储桶的公开访问地址（占位：指向本项目的服务替身）
     */
    public static final String url = "https://xfyl-images.oss.service.example/";

    /**
     * 身份证件照片
     */
    public static final String IDCard = "idcard/";
    /**
     * 商城（退款凭证等）图片
     */
    public static final String shop = "shop/";
    /**
     * 问答图片
     */
    public static final String QA = "qa/";
    /**
     * 招聘（简历）图片
     */
    public static final String Job = "job/";
}
