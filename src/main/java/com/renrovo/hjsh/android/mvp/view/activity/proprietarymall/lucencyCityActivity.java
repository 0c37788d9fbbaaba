/*
 * Shows a province, city and area picker and returns the choice to the activity that started it.
 * onCreate prepares an empty UserAddressListBean and loads the region list from the server. The
 * picker is then built once and shown. Picking an area fills the bean and finishes with result
 * code 1000, the bean under "order" and a slash-joined name under "name". A static field points to
 * the latest instance and is cleared when that instance is destroyed.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.CityPicker;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.Province;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class lucencyCityActivity extends Activity {
    private CityPicker mCityPicker;
    private LinearLayout ll_confirm_order;
    /**
     * Points at the most recently created instance until it is destroyed.
     */
    public static lucencyCityActivity activity;


    List<Province> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.a_lycency_city);
        // Created before the request starts, so the select callback always has a bean to fill.
        OrderBean = new UserAddressListBean();
        ll_confirm_order = (LinearLayout) findViewById(R.id.ll_confirm);
        // The picker appears only after this request succeeds.
        getLevelAllCity();
    }

    public void getLevelAllCity() {
        LoadDialogUtils.initDialog(lucencyCityActivity.this);
        Http.post(Http.createService(API.class).getLevelAllCity(),
                new DefaultResponseObserver<BaseResponse<List<Province>>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {

                        if (HttpCode.BACK_ERROR_CODE_401.equals(backCode)) {
                            startActivity(new Intent(lucencyCityActivity.this, LoginActivity.class));
                            finish();
                        }

                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Province>> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        // Only code "0" with a non-null list shows the picker; every other case
                        // shows the same error toast and leaves the screen open.
                        if (t.getCode().equals("0")) {
                            list = t.getData();
                            if (list != null) {
                                // The picker is built only once and anchored to ll_confirm_order;
                                // later successful loads only show it again.
                                if (mCityPicker == null) {

                                    mCityPicker = new CityPicker(lucencyCityActivity.this, ll_confirm_order, list)
                                            .setOnCitySelectListener(new CityPicker.OnCitySelectListener() {
                                                @Override
                                                public void onCitySelect(String province, String provincecode, String city, String citycode) {
                                                   // With the four-value callback, the screen closes
                                                   // only when StringUtils.isNull reports the province
                                                   // as empty.
                                                   if(StringUtils.isNull(province)){
                                                       finish();
                                                   }
                                                }

                                                @Override
                                                public void onCitySelect(String province, String provincecode, String city, String citycode, String area, String areacode) {
                                                    // Only the region fields are set; the name, phone
                                                    // and detail address stay unset in the returned
                                                    // bean.
                                                    OrderBean.setProvinceCode(provincecode);
                                                    OrderBean.setProvinceName(province);
                                                    OrderBean.setCityName(city);
                                                    OrderBean.setCityCode(citycode);
                                                    OrderBean.setAreaCode(areacode);
                                                    OrderBean.setAreaName(area);
                                                    Intent intent = new Intent();
                                                    intent.putExtra("order", OrderBean);
                                                    // For example, province A, city B and area C give
                                                    // "A/B/C", which the caller shows as the region
                                                    // label.
                                                    intent.putExtra("name", province+"/"+city+"/"+area);
                                                    // The result code 1000, not the request code, is
                                                    // what ShippingAddressActivity checks.
                                                    setResult(1000,intent);
                                                    finish();
                                                }
                                            });


                                }
                                mCityPicker.show();
                            } else {
                                ToastUtil.toast(lucencyCityActivity.this, "获取城市列表错误");
                            }

                        } else {
                            ToastUtil.toast(lucencyCityActivity.this, "获取城市列表错误");
                        }
                    }
                });


    }

    UserAddressListBean OrderBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points to this instance, so a newer instance is
        // not cleared.
        if (activity == this) {
            activity = null;
        }
    }
}
