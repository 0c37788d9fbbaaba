/*
 * Reports whether the device has a usable network by asking the system connectivity service for
 * its active network.
 */
package com.renrovo.hjsh.android.ok;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static boolean hasNetwork(Context context){


        //获取手机链接网络的管理类
        ConnectivityManager con=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //链接网络的信息
        NetworkInfo workinfo=con.getActiveNetworkInfo();
        // A null result means there is no active network at all, and an unavailable one is treated
        // the same way.
        if(workinfo==null ||!workinfo.isAvailable()){
            //没有网络信息
            return false;
        }
        return true;

    }

}
