/*
 * Gets one device location through HMS location services, shows it, saves it, turns it into a city
 * name and then fetches a code for that city from the server. checkLocationSettings starts the
 * chain and, if the settings check succeeds, hands its LocationRequest to initHuawei. initHuawei
 * registers a one-shot callback that writes the coordinates to MainActivity.lat/lng and
 * SharedPreferenceUtil, then calls getAddress. getAddress geocodes on a worker thread and calls
 * getCityCode back on the UI thread. getCityCode publishes the result on the default EventBus, and
 * any failure along the way is only logged, which ends the chain.
 */
package com.renrovo.hjsh.android.mvp.view.activity.Location;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.location.SettingsClient;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.request.CityCodeRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 华为定位
 */
public class HuaWeiLocation {

    private String TAG = "华为定位";

    /**
     * Entry point of the chain. The usable flags read on success are only logged, so initHuawei
     * runs whatever their values. On failure nothing further is requested.
     */
    public void checkLocationSettings(Activity activity) {
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // This request still has its default settings when the check runs. Priority, address and
        // update count are set on this same object only later, in initHuawei.
        LocationRequest mLocationRequest = new LocationRequest();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // 完整判断系统设置是否满足需求
        Task<LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest);
        // 判断设备设置是否满足需求
        locationSettingsResponseTask.addOnSuccessListener(locationSettingsResponse -> {
            LocationSettingsStates locationSettingsStates = locationSettingsResponse.getLocationSettingsStates();
            boolean isLocationUsable = locationSettingsStates.isLocationUsable();
            boolean isHMSLocationUsable = locationSettingsStates.isHMSLocationUsable();
            Log.i(TAG, "华为" + ",\nisLocationUsable=" + isLocationUsable + ",\nisHMSLocationUsable=" + isHMSLocationUsable);
            // Reuses the request object that was checked, so the check and the update request
            // share one instance.
            initHuawei(mLocationRequest, activity);
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "华为 onFailure:" + e.getMessage());

            }
        });
    }

    /**
     * Needs a LocationRequest built by the caller, which it changes in place. The callback is tied
     * to the main looper, so onLocationResult runs on the UI thread and can show the dialog
     * directly.
     */
    public void initHuawei(LocationRequest mLocationRequest, Activity activit) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activit);
        //设置位置请求参数
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNeedAddress(true);
        //定位间隔
        mLocationRequest.setFastestInterval(500);
        //定位获取类型
        mLocationRequest.setCoordinateType(0);
        // Asks for a single update, so the callback below should fire once and then the request
        // ends.
        mLocationRequest.setNumUpdates(1);
        //创建回调对象，返回定位结果，需传入LocationCallback
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result only logs, and neither the coordinates nor the city lookup are
                // updated.
                if (locationResult != null) {
                    //获取定位结果
                    Log.i(TAG, "华为LastLocation" + locationResult.getLastLocation().getLongitude() + "+lat=" + locationResult.getLastLocation().getLatitude());
                    // Stored as strings through concatenation. For example, a latitude of 31.5
                    // becomes "31.5".
                    MainActivity.lat = "" + locationResult.getLastLocation().getLatitude();
                    MainActivity.lng = "" + locationResult.getLastLocation().getLongitude();
                    AlertDialog dialog = new AlertDialog.Builder(activit)
                            .setTitle("HWLocation")
                            .setMessage("Latitude: " + MainActivity.lat + "\nLongitude: " + MainActivity.lng)
                            .setPositiveButton("OK",null)
                            .show();
                    SharedPreferenceUtil.setLat(activit, MainActivity.lat);
                    SharedPreferenceUtil.setLng(activit, MainActivity.lng);
                    // Passes the raw doubles rather than the string copies stored above.
                    getAddress(activit, locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                } else {
                    Log.i(TAG,"华为null");
                }
            }
        };
        //调用位置更新功能，需传入定位请求参数，以及回调对象
        Task<Void> requestLocationUpdatesWithCallback = fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper()).addOnSuccessListener(aVoid -> {
        }).addOnFailureListener(aVoid -> Log.i(TAG, "华为 onFailureListene:" + aVoid.getMessage()));
    }

    //获取地址信息，此处为耗时操作
    public void getAddress(Activity activity, double latitude, double longitude) {
        // getFromLocation can block on a network lookup, so the Geocoder is built here but only
        // queried on the new thread.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        new Thread(() -> {
            try {
                // Asks for at most one match. An empty list skips both the dialog and the
                // city-code request.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // Dialogs must be built on the UI thread. getCityCode is also started from
                    // there, after the dialog is shown.
                    activity.runOnUiThread(() -> {
                        AlertDialog dialog=new AlertDialog.Builder(activity)
                                .setTitle("HWLocation")
                                .setMessage("城市: " + address)
                                .setPositiveButton("OK",null)
                                .show();
                        getCityCode(address.getLocality());
                    });
                }
            } catch (IOException e) {
                // A geocoding IOException is only printed, with no retry, so no city code is
                // fetched for this location.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Wraps the city name in a CityCodeRequest, turns it into a JSON body and posts it to the
     * WalletApi getCityCode endpoint.
     */
    public void getCityCode(String cityName) {
        XLog.d("NetWork", "开始走了==：" + "getManyMerchants");
        CityCodeRequest cityCodeRequest = new CityCodeRequest();
        cityCodeRequest.setName(cityName);
        Http.post(Http.createService(WalletApi.class).getCityCode(RequestJsonBody.getInstance().getRequest(cityCodeRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                ClickUtils.isFastClick();
                // Logs, then leaves the rest of the failure handling to DefaultResponseObserver.
                // No event is posted in this case.
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Runs the base success handling before reading the data.
                super.onSuccess(data);
                EvenBusAdCodeEntity evenBusAdCodeEntity = new EvenBusAdCodeEntity();
                evenBusAdCodeEntity.setCityCode(data.getData());
                evenBusAdCodeEntity.setCityName(cityName);
                // Subscribers get the server's code together with the city name that was sent, not
                // a name returned by the server.
                EventBus.getDefault().post(evenBusAdCodeEntity);
            }
        });
    }
}
