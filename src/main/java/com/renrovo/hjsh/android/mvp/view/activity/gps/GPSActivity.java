/*
 * Construction does all the setup work. It asks the system for the location service and prompts
 * the user when GPS is off. It then registers one shared listener with each enabled network, GPS
 * and passive provider, but only if a location permission is held. Every fix starts a new thread
 * that reverse-geocodes it and posts a success or failure to the callback. The first address found
 * is also written to MainActivity, and that triggers stopLocation, which drops every registration
 * at once. startLocation registers the listener again, this time with the GPS provider alone.
 */
package com.renrovo.hjsh.android.mvp.view.activity.gps;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Not an Activity. It wraps LocationManager for the given Context. Each fix is geocoded on a worker
 * thread, then reported both to the callback, on the main thread, and to static fields on
 * MainActivity.
 */
public class GPSActivity {
    /**
     * Fetched once in initLocationManager and used by every later method, so no method may run
     * before the constructor has finished.
     */
    private LocationManager locationManager;
    /**
     * One instance is registered with up to three providers, so a single removeUpdates call with
     * it cancels them all. It is created before the permission check, so it is non-null in
     * startLocation and stopLocation even when no updates were registered.
     */
    private MyLocationListener myLocationListener;
    /**
     * Chosen with enabledOnly set to false, so it can name a provider that is currently off. It is
     * used only when GPS appears in the enabled list.
     */
    private String bestProvider;
    private Context context;
    private static final String TAG = "GPS-Info";

    /**
     * Both methods run on the main thread through mainHandler. The success strings come from
     * string concatenation, so a latitude of 31.5 arrives as "31.5" and a missing locality arrives
     * as the text "null".
     */
    public interface LocationCallback {
        void onLocationFailed();
        void onLocationSuccess(String lat, String lng, String cityName);
    }

    /**
     * May be null; every call site checks it before posting.
     */
    private LocationCallback locationCallback;

    /**
     * Building an instance is enough to start updates when permission is held; no call to
     * startLocation is needed first.
     */
    public GPSActivity(Context context, LocationCallback callback) {
        this.context = context;
        this.locationCallback = callback; // 存储回调接口的实例
        initLocationManager();
    }

    /**
     * Only the GPS provider's state decides whether the dialog appears; the network and passive
     * providers are not checked here.
     */
    private void initLocationManager() {
        // 从 Android 系统服务中获取 LocationManager 实例
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 检查 GPS 是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog only prompts the user. Nothing here checks the provider again after the
            // user comes back from settings, because registration below uses the providers enabled
            // at construction time.
            DialogUtil.showTwoButtonDialog(
                    context,
                    //标题
                    "提示",
                    //内容信息
                    "检查到您的gps未开启，请手动开启",
                    //左边按钮文字
                    "取消",
                    //右边按钮文字
                    "去开启",
                    //左边按钮事件
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    //右边按钮事件
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent  = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Needed because context may not be an Activity, and starting an
                            // activity from a non-Activity context requires a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
        }
        // Runs straight after the prompt is shown, whether or not the user turns GPS on.
        getProviders();
    }

    private void getProviders() {
        // 获取所有可用的定位提供者
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Log.e(TAG, provider);
        }

        // 设置定位参数
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 精确定位
        criteria.setAltitudeRequired(true); // 是否需要海拔
        criteria.setBearingRequired(false); // 是否需要方向
        criteria.setSpeedRequired(false); // 是否需要速度
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 电量要求

        // 获取最佳的定位提供者
        bestProvider = locationManager.getBestProvider(criteria, false);
        // Created before the permission check so that the listener exists even when the method
        // returns early.
        myLocationListener = new MyLocationListener();

        // 检查权限是否被授予
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限
            return;
        }

        // 请求定位更新
        Log.e(TAG, "startLocation: ");
        // Each registration asks for at most one update every 3000 ms and only after a move of at
        // least 1 m. Fixes from every provider go to the same listener, and each one starts its
        // own geocoding thread.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    3000, 1, myLocationListener);
        }
        // The presence of GPS in the enabled list triggers registration of bestProvider. Which
        // provider that is depends on the criteria above, so it need not be GPS.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(bestProvider,
                    3000, 1, myLocationListener);
        }
        if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    3000, 1, myLocationListener);
        }
    }

    /**
     * Uses the same permission test as getProviders. Unlike getProviders, it registers
     * GPS_PROVIDER directly, without checking the enabled list.
     */
    public void startLocation() {
        // 检查权限是否被授予
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限
            return;
        }

        // 请求定位更新
        Log.e(TAG, "startLocation: ");
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                3000, 1, myLocationListener);
    }

    /**
     * Called from the geocoding worker thread once an address has been stored, and can also be
     * called by the owner of this object.
     */
    public void stopLocation() {
        // 停止定位更新
        Log.e(TAG, "stopLocation: ");
        locationManager.removeUpdates(myLocationListener);
    }

    /**
     * An inner class, so each thread reads context and locationCallback from the enclosing
     * instance.
     */
    private class MyLocationListener implements LocationListener {
        /**
         * Bound to the main looper so that callbacks posted from the worker thread run on the UI
         * thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged:" + location);
            // Fixes arrive on the main thread; geocoding is a network round trip, so it runs on its
            // own thread and the callback is posted back to the main thread.
            new Thread(() -> {
            // Starts out empty so that after an IOException the loop below sees no addresses.
            // stopLocation is then skipped, updates keep coming, and the next fix tries geocoding
            // again.
            List<Address> list = new ArrayList<>();
            Geocoder geocoder = new Geocoder(context);
            try {
                // 获取地址列表
                list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);

                // 检查地址是否为空
                if (list != null && !list.isEmpty()) {
                    // 处理地址信息，取第一个地址
                    Address address = list.get(0);
                    // Stores the geocoded address's coordinates, not the raw fix, and this
                    // address's locality, so the callback receives the current city name.
                    MainActivity.lat = address.getLatitude()+"";
                    // For example, an address latitude of 31.5 is stored as "31.5".
                    MainActivity.lng = address.getLongitude()+"";
                    // A null locality is stored as the four-letter string "null", not as a null
                    // reference.
                    MainActivity.GPSCityName = address.getLocality()+"";
                    if (locationCallback != null) {
                        // 调用回调接口的方法，传递定位信息
                        mainHandler.post(() -> locationCallback.onLocationSuccess(MainActivity.lat, MainActivity.lng, MainActivity.GPSCityName));
                    }
                } else {
                    // 如果地址列表为空，调用回调接口的方法表示定位失败
                    if (locationCallback != null) {
                        // An empty result reports failure but leaves updates registered, so later
                        // fixes retry.
                        mainHandler.post(locationCallback::onLocationFailed);
                    }
                }
            } catch (IOException e) {
                // 打印栈追踪以进行调试
                e.printStackTrace();
                // 同样调用回调接口的方法表示定位失败
                if (locationCallback != null) {
                    mainHandler.post(locationCallback::onLocationFailed);
                }
            }
            // A null result ends the thread here; the failure branch has already run because the
            // list was not non-empty.
            if (list == null) {
                return;
            }
            // Only the first, most precise address is stored. stopLocation ends all updates after
            // the first fix that geocodes to at least one address.
            for (Address address : list) {
                // Address getters can return null, and Log.e throws on a null message. The catch
                // stops a missing field from skipping the stores and stopLocation below.
                try {
                    Log.e(TAG, address.getCountryCode());
                    Log.e(TAG, address.getCountryName());
                    Log.e(TAG, address.getAdminArea());
                    Log.e(TAG, address.getLocality());
                    Log.e(TAG, address.getAddressLine(0));
                    Log.e(TAG, String.valueOf(address.getLatitude()));
                    Log.e(TAG, String.valueOf(address.getLongitude()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rewrites the same three fields as the success branch, taken from the same first
                // address, and adds the postal code, which is stored as "null" if the address has
                // none.
                MainActivity.lat = address.getLatitude()+"";
                MainActivity.lng = address.getLongitude()+"";
                MainActivity.GPSCityName = address.getLocality()+"";
                MainActivity.GPSCityCode = address.getPostalCode() + "";
                // Runs on the worker thread. Fixes that arrived before this point may still have
                // geocoding threads running, and they can overwrite the fields afterwards.
                stopLocation();
                break;
            }
            }).start();
        }

        /**
         * Status and provider on/off events are only logged; they neither re-register nor notify
         * the callback.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
        }
    }
}
