/*
 * Maps a product name to an Android package name and reports whether that app is installed, using
 * CommonUtils.isInstallApp. The result passes through the static isInstallApp field, which each
 * call first resets to true, so a name that matches no branch returns true without any check.
 */
package com.renrovo.hjsh.android.utils;

import android.app.Activity;

public class SearchAppUtils {
    static boolean isInstallApp = true;

    /**
     * product_name must not be null, since equals is called on it; jingdong, pinduoduo, taobao and
     * tmall are the only names that lead to an install check.
     */
    public static boolean SerarchAppUtis(String product_name, Activity activity){
       // each check starts from "installed" so an earlier result does not leak into this one
       isInstallApp = true;
       if(product_name.equals("jingdong"))   {
           String TypeApp = "com.jingdong.app.mall";
           if (!CommonUtils.isInstallApp(activity, TypeApp)){
               isInstallApp = false;
           }

       }else if(product_name.equals("pinduoduo"))   {
           String TypeApp = "com.xunmeng.pinduoduo";
           if (!CommonUtils.isInstallApp(activity, TypeApp)){
               isInstallApp = false;
           }

       }else if(product_name.equals("taobao"))   {

           String TypeApp = "com.taobao.taobao";
           if (!CommonUtils.isInstallApp(activity, TypeApp)){
               isInstallApp = false;
           }

       }else if(product_name.equals("tmall"))   {

           String TypeApp = "com.taobao.taobao";
           if (!CommonUtils.isInstallApp(activity, TypeApp)){
               isInstallApp = false;
           }

       }



        return isInstallApp;
    }
}
