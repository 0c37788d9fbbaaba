/*
 * Lets the user choose a province and then a city from two lists loaded from the server, and hands
 * the choice back to the caller. init binds the views, creates the adapters, requests the province
 * list and sets up two item-click listeners. A province tap stores that province's name and code
 * in static fields, requests its cities and moves the row highlight. A city tap combines the
 * stored province with the tapped city into an AreaBeanItem, returns it with result code 1001 and
 * finishes. The two list fields are replaced by each successful response, and the click handlers
 * index into them by position, so they must match what the lists show.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.ChoseAreaListAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.ChoseLastAreaListAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.MyChoseAreaListAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区
 */
public class MsSelectAreaActivity extends BaseActivity {
    /**
     * The three ListViews stay null until ButterKnife.bind runs in init.
     */
    @BindView(R.id.area_province)
    ListView areaProvince;
    @BindView(R.id.area_city)
    ListView areaCity;
    @BindView(R.id.area_country)
    ListView areaCountry;
    /**
     * Created in init but never attached to a list, since the province list gets a
     * MyChoseAreaListAdapter instead; both network callbacks only apply results while this field
     * is non-null.
     */
    private ChoseAreaListAdapter choseProvinceAdapter;
    private MyChoseAreaListAdapter mychoseProvinceAdapter;
    private ChoseAreaListAdapter choseCityAdapter;
    /**
     * Attached to the third list; a change of province clears it along with the city adapter.
     */
    private ChoseLastAreaListAdapter choseCountryAdapter;
    /**
     * Stays -1 until the first province tap and then keeps the last tapped position. A later tap on
     * any other row empties the city and county lists.
     */
    int listId = -1;
    /**
     * -2 means no row has been chosen yet; the province handler compares the stored position with
     * the tapped one to decide whether an old highlight must be removed.
     */
    private int originalProvincePosition = -2;
    private int originalCityPosition = -2;
    private int originalCountryPosition = -2;
    /**
     * Static, so they are shared by every instance and outlive the activity; they hold the last
     * tapped province and are copied into the result by the city click handler.
     */
    public static String  name;
    public static String  pCode;
    private View originalProvinceView;
    /**
     * Both start as empty lists and are replaced as a whole by each successful response; positions
     * from the click handlers are used directly as indexes into them.
     */
    private List<AreaBeanItem> provinceList=new ArrayList<>();
    private List<AreaBeanItem> cityList=new ArrayList<>();



    /**
     * bind must come before the setAdapter calls because the list fields are null until then; the
     * province list gets its adapter later, when the province request succeeds.
     */
    @Override
    protected void init() {
        initTitle();
        ButterKnife.bind(this);
        choseProvinceAdapter = new ChoseAreaListAdapter(this);
        choseCityAdapter = new ChoseAreaListAdapter(this);
        choseCountryAdapter = new ChoseLastAreaListAdapter(this);
        areaCity.setAdapter(choseCityAdapter);
        areaCountry.setAdapter(choseCountryAdapter);
        provinceList();
        areaProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listId == -1) {
                    listId = position;
                } else {
                    // A different province empties the city and county lists at once, so the old
                    // province's cities are not offered while the new request is running; tapping
                    // the same province again keeps them.
                    if (listId != position) {
                        if (choseCityAdapter != null) {
                            choseCityAdapter.setDatas(null);
                        }
                        if (choseCountryAdapter != null) {
                            choseCountryAdapter.setDatas(null);
                        }
                        listId = position;
                    }
                }
                name = provinceList.get(position).getProvinceName();
                pCode = provinceList.get(position).getProvinceCode();
                // The city request is keyed by the tapped province's code, turned into a String by
                // the appended empty string.
                cityList( provinceList.get(position).getProvinceCode()+"");
                // -2 means nothing was highlighted before, so there is no old row to clear.
                if (originalProvincePosition != -2) {
                    if (originalProvincePosition != position) {
                        // The old row's highlight is cleared if that row is still on screen.
                        View oldView = areaProvince.getChildAt(originalProvincePosition - areaProvince.getFirstVisiblePosition());
                        if (oldView != null) {
                            oldView.setActivated(false);
                        }
                    }
                }
                // The adapter is asked for the row view at the tapped position, with the tapped
                // view passed in for reuse, and that view is marked activated.
                areaProvince.getAdapter().getView(position, view, parent).setActivated(true);
                originalProvincePosition = position;
                originalProvinceView = view;
                // Any earlier city position belonged to the old province, so it is reset to the
                // "none" value.
                originalCityPosition = -2;
            }
        });

        areaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new item is built instead of reusing the list entry. Example: after tapping
                // province 3 and then city 0, the result holds province 3's name and code with
                // city 0's name and code.
                AreaBeanItem areaBeanItem = new AreaBeanItem();
                areaBeanItem.setProvinceName(name);
                areaBeanItem.setProvinceCode(pCode);
                areaBeanItem.setCityName(cityList.get(position).getCityName());
                areaBeanItem.setCityCode(cityList.get(position).getCityCode());
                Intent intent = new Intent();
                // The item goes into the Intent as an extra, so AreaBeanItem must be a type that
                // putExtra accepts.
                intent.putExtra("area", areaBeanItem);
                // The caller must check for result code 1001 to read the "area" extra.
                setResult(1001, intent);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_select_area;
    }

    public void initTitle() {
        // titleBarRL is inherited from BaseActivity. The close icon only finishes, so no result is
        // set and the caller receives the default cancelled result.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择地址")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }
    /**
     * 省份列表
     */
    public void provinceList(){
        // The loading dialog opened here is closed in both callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).provinceList(), new DefaultResponseObserver<BaseResponse<List<AreaBeanItem>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                //隐藏加载框
                XLog.d("NetWork", "版本号：" + message);
                // The failure toast is shown only when ClickUtils.isFastClick returns true; the
                // dialog is closed either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<AreaBeanItem>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                //隐藏加载框
                if (choseProvinceAdapter != null) {
                    provinceList=data.getData();
                    choseProvinceAdapter.setDatas(data.getData());
                    // Each success builds a new MyChoseAreaListAdapter over the response data and
                    // puts it on the province list, replacing any earlier adapter.
                    mychoseProvinceAdapter = new MyChoseAreaListAdapter(MsSelectAreaActivity.this,data.getData());
                    areaProvince.setAdapter(mychoseProvinceAdapter);

                }
            }
        });
    }
    /**
     * 城市列表
     */
    public void cityList(String code){
        // Every province tap sends its own request; each success overwrites cityList, so the
        // response that arrives last decides which cities are shown.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).cityList(code), new DefaultResponseObserver<BaseResponse<List<AreaBeanItem>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                //隐藏加载框
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<AreaBeanItem>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                //隐藏加载框
                if (choseProvinceAdapter != null) {
                    cityList=data.getData();
                    if (choseCityAdapter != null) {
                        choseCityAdapter.setDatas(cityList);
                    }

                }
            }
        });
    }

    /**
     * 与城市列表请求相同，结果填入城市列表
     */
    public void deptList(String code){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).cityList(code), new DefaultResponseObserver<BaseResponse<List<AreaBeanItem>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                //隐藏加载框
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<AreaBeanItem>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                //隐藏加载框
                if (choseProvinceAdapter != null) {
                    cityList=data.getData();
                    if (choseCityAdapter != null) {
                        choseCityAdapter.setDatas(cityList);
                    }

                }
            }
        });
    }
}
