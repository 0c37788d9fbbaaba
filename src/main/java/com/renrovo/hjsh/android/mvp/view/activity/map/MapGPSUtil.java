/*
 * Opens driving directions in an installed Baidu or Gaode map app, or sends the user to an app
 * store page when the chosen app is missing. A caller gets the shared instance with
 * instance(context), which stores the context in a static field, and then calls showDialog. The
 * dialog's three choices call the two static jump methods or copy the address to the clipboard.
 * Those methods and the dialog all read the static context, so instance() must run first, and
 * every later call uses the last context passed in.
 */
package com.renrovo.hjsh.android.mvp.view.activity.map;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.renrovo.hjsh.android.model.bean.HJLatLng;
import com.renrovo.hjsh.android.ui.dialog.BottomSelectDialog;
import com.renrovo.hjsh.android.ui.dialog.BottomSelectDialogItem;
import com.renrovo.hjsh.baselibrary.utils.OSUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapGPSUtil {
    /**
     * Set only in instance(), so it stays null until instance() has been called, and each call
     * replaces it.
     */
    static Context context;

    static MapGPSUtil mapGPSUtil;
    /**
     * Creates the single instance once but replaces the context on every call; for example,
     * calling it from screen A and then from screen B makes later dialogs and launches use B.
     */
    public static MapGPSUtil instance(Context context1) {
        context=context1;
        if (mapGPSUtil == null) {
            mapGPSUtil = new MapGPSUtil();
        }
        return mapGPSUtil;
    }


    //判断地图客户端是否安装
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is the only way this method returns false.
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static void jumpToBaiduMapApp(HJLatLng start_location , HJLatLng end_location, String address){
        Intent intent = new Intent();
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            // Both points go through GPSUtil.gcj02_To_Bd09 here, and elements 0 and 1 of each
            // result become the latitude,longitude pair; the Gaode method below passes the raw
            // coordinates instead.
            double[] geoBaidu_start=GPSUtil.gcj02_To_Bd09(start_location.latitude,start_location.longitude);
            double[] geoBaidu_end=GPSUtil.gcj02_To_Bd09(end_location.latitude,end_location.longitude);
            // Uri.encode escapes the address, so Chinese text, spaces or '&' in it cannot break
            // the query string.
            intent.setData(
                    Uri.parse("baidumap://map/direction?" +
                            "&origin="+geoBaidu_start[0]+","+geoBaidu_start[1]+
                            "&destination=latlng:"+geoBaidu_end[0]+","+geoBaidu_end[1]+"|name:"+Uri.encode(address)+
                            "&mode=driving"));
            context.startActivity(intent);

        } else {
            ToastUtil.toast(context,"您尚未安装百度地图，请先安装百度地图");
            Uri uri;
            if (OSUtils.isMiui()){
                 uri = Uri.parse("https://app.mi.com/details?id=com.baidu.BaiduMap");
            }else {
                 uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            }
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent1);

        }
    }

    public static void jumpToGaodeMapApp(HJLatLng start_location , HJLatLng end_location, String address){
        if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                // Intent.getIntent parses the URI string into an intent; if parsing fails, the
                // URISyntaxException is only printed and nothing starts.
                Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" +
                        "&sname=我的位置&slat=" + start_location.latitude + "&slon=" + start_location.longitude +
                        "&dname=" + Uri.encode(address) + "&dlat=" + end_location.latitude + "&dlon=" + end_location.longitude + "&dev=0&m=0&t=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toast(context,"您尚未安装高德地图,请先安装高德地图");
            Uri uri;
            if (OSUtils.isMiui()){
                uri = Uri.parse("https://app.mi.com/details?id=com.autonavi.minimap");
            }else {
                uri = Uri.parse("market://details?id=com.autonavi.minimap");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }


    public void showDialog(HJLatLng start_location , HJLatLng end_location, String address){

        BottomSelectDialog bottomSelectDialog=new BottomSelectDialog(context);

        BottomSelectDialogItem baiduItem=new BottomSelectDialogItem()
        { @Override public String getItemContent() { return "百度地图"; } };
        BottomSelectDialogItem gaodeItem =new BottomSelectDialogItem()
        { @Override public String getItemContent() { return "高德地图"; } };
        BottomSelectDialogItem copyItem =new BottomSelectDialogItem()
        { @Override public String getItemContent() { return "复制地址"; } };
        // The order of this list defines the positions the listener switches on (0 Baidu, 1 Gaode,
        // 2 copy), so reordering or inserting items means changing the switch too.
        List<BottomSelectDialogItem> list=new ArrayList<>();
        list.add(baiduItem);
        list.add(gaodeItem);
        list.add(copyItem);
        bottomSelectDialog.setDataList(list);
        bottomSelectDialog.setOnItemSelectListener(new BottomSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int pos, BottomSelectDialogItem select_item_data) {
                switch (pos){
                    case 0://百度地图
                        jumpToBaiduMapApp(start_location,end_location,address);
                        break;
                    case 1://高德地图
                        jumpToGaodeMapApp(start_location,end_location,address);
                        break;
                    case 2://复制地址
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(address);
                        ToastUtil.toast(context,"复制成功");
                        break;
                }
            }
        });

        bottomSelectDialog.show();
    }
}
