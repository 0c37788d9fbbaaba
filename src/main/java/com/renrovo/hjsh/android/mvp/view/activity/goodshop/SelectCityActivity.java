/*
 * Shows a city picker with a header grid of nine fixed cities, a full city list loaded by the
 * presenter and sorted by first pinyin letter, a letter bar for jumping through that list, and a
 * search box that filters it. The intent extras "receiver", "cityName" and "type" decide where a
 * pick goes: to the ResultReceiver when one was passed, otherwise as an EventBus post whose event
 * class and type field depend on whether type is "3", "2" or anything else. A pick from the grid
 * or from setItemClick ends the activity. Search results and letter jumps read mCityNames and
 * adapter, which stay null until getUsedCityWithPinyin delivers the presenter's data.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusPriorityPrivieagesCityEntity;
import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.android.mvp.contract.SelectCityContract;
import com.renrovo.hjsh.android.mvp.presenter.SelectCityPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.CityAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.QuickLocationBar;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseMvpActivity<SelectCityPresenter> implements SelectCityContract.View {

    private ListView mCityLit;
    private QuickLocationBar mQuicLocationBar;
    /**
     * Full city list from the presenter; null until the response arrives, and the search filter
     * skips its loop while it is null.
     */
    private List<GetUsedCityWithPinyinBean.AllCitiesBean> mCityNames;
    /**
     * Null until data arrives; the letter listener returns early while it is null.
     */
    private CityAdapter adapter;
    /**
     * Handed to the letter bar in init so it has a view to show the touched letter in.
     */
    private TextView overlay;
    private ImageView iv_back;
    /**
     * When non-null, every pick is sent here and no EventBus event is posted.
     */
    private ResultReceiver resultReceiver;
    private TextView tv_city;
    private FlowLayout flowLayout;
    private ListView city_list_search;
    private CityAdapter adapterSearch;
    /**
     * The same list instance backs adapterSearch, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<GetUsedCityWithPinyinBean.AllCitiesBean> mCityNamesSearch;
    private EditText et_search;
    private LinearLayout ll_location;
    private LinearLayout ll_city_search_list;
    /**
     * Static, so one value is shared by every instance of this screen; it holds the "cityName"
     * extra, or "全部城市" when StringUtils.isNull reports that extra empty.
     */
    public static String select_city;

    @Override
    protected void init() {
        // Left null when the caller passes no receiver, which routes picks through EventBus
        // instead.
        resultReceiver = getIntent().getParcelableExtra("receiver");
        mCityLit = (ListView) findViewById(R.id.city_list);
        //设置头部，城市布局
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headView = inflater.inflate(R.layout.a_3_select_city_heard, null);
        // The header is added before any adapter is set, because ListView on older Android
        // versions only accepts header views before setAdapter.
        mCityLit.addHeaderView(headView);
        select_city= getIntent().getStringExtra("cityName");
        mPresenter = new SelectCityPresenter();
        mPresenter.attachView(this);
        // The "type" extra is read without a null check here and in every pick handler, so callers
        // must always supply it; "3" loads the "priority" list and any other value loads
        // "merchant".
        if (getIntent().getStringExtra("type").equals("3")){
            mPresenter.getUsedCityWithPinyin("priority");
        }else {
            mPresenter.getUsedCityWithPinyin("merchant");
        }


        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mQuicLocationBar = (QuickLocationBar) findViewById(R.id.city_loactionbar);
        mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
        overlay = (TextView) findViewById(R.id.city_dialog);

        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flowLayout = (FlowLayout) findViewById(R.id.select_city);
        // Fills the grid with the fixed cities and wires their click handlers.
        addSearchItems(flowLayout);
        city_list_search = (ListView) findViewById(R.id.city_list_search);

        et_search = (EditText) findViewById(R.id.et_search);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        ll_city_search_list = (LinearLayout) findViewById(R.id.ll_city_search_list);
        // Only a non-empty passed name changes the label: types "2" and "3" show it directly,
        // while other types prefer the name saved in SharedPreferences and fall back to the passed
        // name.
        if (StringUtils.isNull(select_city)) {
            select_city="全部城市";
        } else {
            if (getIntent().getStringExtra("type").equals("2")) {
                tv_city.setText(select_city);
            } else if(getIntent().getStringExtra("type").equals("3")){
                tv_city.setText(select_city);
            } else {
                if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))) {
                    tv_city.setText(SharedPreferenceUtil.getcityName(mContext));
                } else {
                    tv_city.setText(select_city);
                }
            }

        }
        mQuicLocationBar.setTextDialog(overlay);
        // Wired last because the watcher touches et_search, city_list_search and the layouts found
        // above.
        listenerSearchEdit();
    }
   // 搜索框设置监听器
    private void listenerSearchEdit() {
        // The search adapter starts empty and is only filled by the watcher below.
        mCityNamesSearch = new ArrayList();
        adapterSearch = new CityAdapter(this, mCityNamesSearch);
        city_list_search.setAdapter(adapterSearch);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the location block, full list and letter bar; any text hides
                // them and shows only the filtered list.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    ll_city_search_list.setVisibility(View.GONE);
                    ll_location.setVisibility(View.VISIBLE);
                    mCityLit.setVisibility(View.VISIBLE);
                    mQuicLocationBar.setVisibility(View.VISIBLE);
                } else {
                    ll_city_search_list.setVisibility(View.VISIBLE);
                    ll_location.setVisibility(View.GONE);
                    mCityLit.setVisibility(View.GONE);
                    mQuicLocationBar.setVisibility(View.GONE);
                    mCityNamesSearch.clear();
                    // Each city is added at most once, since the else-if chain stops at the first
                    // field that contains the query. The checks are case-sensitive, and only the
                    // letter check uses the untrimmed text. For example, "北京 " is trimmed to "北京"
                    // and matches 北京市 by name.
                    for (int i = 0; mCityNames != null && i < mCityNames.size(); i++) {
                        if (mCityNames.get(i).getName().contains(et_search.getText().toString().trim())) {
                            mCityNamesSearch.add(mCityNames.get(i));
                        } else if (mCityNames.get(i).getFirstPinyinLetter().contains(et_search.getText().toString())) {
                            mCityNamesSearch.add(mCityNames.get(i));
                        } else if (mCityNames.get(i).getFirstPinyinChar().contains(et_search.getText().toString().trim())) {
                            mCityNamesSearch.add(mCityNames.get(i));
                        }else if (mCityNames.get(i).getQuanpin().contains(et_search.getText().toString().trim())) {
                            mCityNamesSearch.add(mCityNames.get(i));
                        }
                    }
                    // The adapter already holds mCityNamesSearch, so a notify is enough to show
                    // the new matches.
                    adapterSearch.notifyDataSetChanged();
                }
            }
        });
    }

    private void addSearchItems(FlowLayout flowLayout) {
        // These beans get only a name and a code; the first pinyin letter read below is whatever
        // the bean holds without a setter call.
        List<GetUsedCityWithPinyinBean.AllCitiesBean> city = new ArrayList<>();
        GetUsedCityWithPinyinBean.AllCitiesBean cityG = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityG.setName("北京市");
        cityG.setCode("110100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityS = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityS.setName("上海市");
        cityS.setCode("310100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityShen = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityShen.setName("深圳市");
        cityShen.setCode("440300");

        GetUsedCityWithPinyinBean.AllCitiesBean cityGuang = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityGuang.setName("广州市");
        cityGuang.setCode("440100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityNan = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityNan.setName("南京市");
        cityNan.setCode("320100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityChendu = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityChendu.setName("成都市");
        cityChendu.setCode("510100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityTianjin = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityTianjin.setName("天津市");
        cityTianjin.setCode("120100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityHangzhou = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityHangzhou.setName("杭州市");
        cityHangzhou.setCode("330100");

        GetUsedCityWithPinyinBean.AllCitiesBean cityShijiazhuang = new GetUsedCityWithPinyinBean.AllCitiesBean();
        cityShijiazhuang.setName("石家庄市");
        cityShijiazhuang.setCode("130100");

        city.add(cityG);
        city.add(cityS);
        city.add(cityShen);
        city.add(cityGuang);
        city.add(cityNan);
        city.add(cityChendu);
        city.add(cityTianjin);
        city.add(cityHangzhou);
        city.add(cityShijiazhuang);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins and the paddings below are raw pixels, not dp.
        lp.setMargins(10, 10, 10, 5);
        for (int i = 0; i < city.size(); i++) {
            final TextView tv = new TextView(mContext);
            // Index 8 is 石家庄市, the only four-character name, and it gets 60 px horizontal padding
            // instead of 80.
            if (i == 8){
                tv.setPadding(60, 30, 60, 30);
            }else {
                tv.setPadding(80, 30, 80, 30);
            }
            tv.setText(city.get(i).getName());
            // Copied into finals so each click listener keeps its own city's code and letter.
            final String areaCode = city.get(i).getCode();
            final  String firstLetter = city.get(i).getFirstPinyinLetter();
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f6f6_4);
            tv.setLayoutParams(lp);
            flowLayout.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch order: a receiver gets a Bundle under "city". Otherwise type "3"
                    // posts the priority-privilege event, type "2" posts the shop event with type
                    // 2, and any other type posts type 1 after saving the name and code to
                    // SharedPreferences. The screen closes in every case.
                    String cityName = tv.getText().toString();
                    EvenBusGoodShopCityEntity entity = new EvenBusGoodShopCityEntity();
                    entity.setCityName(cityName);
                    entity.setCity(areaCode);
                    entity.setFirstLetter(firstLetter);
                    if (resultReceiver != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("city", entity);
                        resultReceiver.send(Activity.RESULT_OK, bundle);
                    } else {
                        if (getIntent().getStringExtra("type").equals("3")){
                            EvenBusPriorityPrivieagesCityEntity entity1 = new EvenBusPriorityPrivieagesCityEntity();
                            entity1.setCityName(cityName);
                            entity1.setCity(areaCode);
                            entity1.setFirstLetter(firstLetter);
                            EventBus.getDefault().post(entity1);
                        }else {
                            if (getIntent().getStringExtra("type").equals("2")) {
                                entity.setType(2);
                            } else {
                                entity.setType(1);
                                SharedPreferenceUtil.saveCityName(mContext, cityName,areaCode);
                            }
                            EventBus.getDefault().post(entity);
                        }
                    }
                    SelectCityActivity.this.finish();
                }
            });
        }
    }

    /**
     * Runs the same dispatch as a grid click, but the entities carry only name and code, with no
     * first letter.
     */
    public void setItemClick(GetUsedCityWithPinyinBean.AllCitiesBean allCitiesBean) {
        String areaCode = allCitiesBean.getCode();
        Log.e("areaCode", areaCode);
        String cityName = allCitiesBean.getName();
        EvenBusGoodShopCityEntity entity = new EvenBusGoodShopCityEntity();
        entity.setCityName(cityName);
        entity.setCity(areaCode);
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", entity);
            resultReceiver.send(Activity.RESULT_OK, bundle);
        } else {
            if (getIntent().getStringExtra("type").equals("3")){
                EvenBusPriorityPrivieagesCityEntity entity1 = new EvenBusPriorityPrivieagesCityEntity();
                entity1.setCityName(cityName);
                entity1.setCity(areaCode);
                EventBus.getDefault().post(entity1);
            }else {
                if (getIntent().getStringExtra("type").equals("2")) {
                    entity.setType(2);
                } else {
                    entity.setType(1);
                    SharedPreferenceUtil.saveCityName(mContext, cityName,areaCode);
                }
                EventBus.getDefault().post(entity);
            }
        }
        SelectCityActivity.this.finish();
    }

    /**
     * Jumps the full list to the position the adapter's city map gives for the touched letter; a
     * letter missing from the map leaves the list where it is.
     */
    private class LetterListViewListener implements QuickLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String s) {
            if (adapter == null) {
                return;
            }
            // The map comes from the adapter built after sorting, so its positions match the
            // sorted order.
            Map<String, Integer> Map = adapter.getCityMap();
            if (Map.get(s) != null) {
                int position = Map.get(s);
                mCityLit.setSelection(position);
            }
        }
    }

    public void initTitle() {
        // titleBarRL is inherited from the base activity; the close icon finishes the screen like
        // the other back controls.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择城市")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_select_city;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so Umeng records the time this screen is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Opens the shared loading dialog; hideLoading leaves it alone, and both error callbacks
        // close it through LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // Closes the loading dialog before showing the presenter's message.
        LoadDialogUtils.onAfter();
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void getUsedCityWithPinyin(GetUsedCityWithPinyinBean bean) {
        // Group names become the letter bar's characters in response order; an empty group list
        // leaves the bar's earlier characters in place.
        List<String> groupS = new ArrayList<>();
        for (int i = 0; i < bean.getGroupCities().size(); i++) {
            groupS.add(bean.getGroupCities().get(i).getGroup());
        }
        if (groupS.size() > 0) {
            // characters is a static field, so this replaces the letters for every
            // QuickLocationBar, not just this one.
            QuickLocationBar.characters = groupS.toArray(new String[groupS.size()]);
            mQuicLocationBar.setTag(groupS.toArray(new String[groupS.size()]));
        }
        // mCityNames refers to the same list object as bean.getAllCities(), so the sort below also
        // reorders mCityNames and, through it, the search results.
        mCityNames = bean.getAllCities();
        //字符排序
        Collections.sort(bean.getAllCities(), new Comparator<GetUsedCityWithPinyinBean.AllCitiesBean>() {
            @Override
            public int compare(GetUsedCityWithPinyinBean.AllCitiesBean lhs, GetUsedCityWithPinyinBean.AllCitiesBean rhs) {
                // Every city needs a non-null first letter, or compareTo throws. Cities with
                // letters "S", "B" and "H" end up ordered B, H, S, and ties keep their response
                // order because the sort is stable.
                String a = lhs.getFirstPinyinLetter();
                String b = rhs.getFirstPinyinLetter();
                return a.compareTo(b);
            }
        });
        // Built only after sorting. touchLetterChanged ignores letter touches until this adapter
        // exists.
        adapter = new CityAdapter(mContext, mCityNames);
        // After this line both letter jumps and search have data to work on.
        mCityLit.setAdapter(adapter);
    }


    @Override
    public void onError(Throwable throwable) {
        // Network failures show a fixed message instead of the throwable's text.
        LoadDialogUtils.onAfter();
        ToastUtil.toast(mContext, "网络请求异常");
    }
}
