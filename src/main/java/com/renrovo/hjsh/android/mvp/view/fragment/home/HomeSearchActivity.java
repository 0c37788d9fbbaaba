/*
 * Runs the home search screen: a suggestion panel with two chip lists (past searches and guessed
 * keywords, both loaded from HomeAPi) and a four-page ViewPager of result fragments under a
 * MagicIndicator tab bar. init binds views, registers with EventBus, builds the pages and tabs,
 * and then starts both chip requests. A search, from the action button or a tapped chip, hides the
 * suggestion panel, shows the pages, and posts one EventBus event. The event type is chosen by
 * ViewPosition, which only incoming EvenBusHOmeSearchEntity events change. Clearing the text field
 * brings the suggestion panel back.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeSerchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusNewsEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopFEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopSearchEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.RecordDelRequest;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索搜索
 */
public class HomeSearchActivity extends BaseActivity {
    private static final String[] CHANNELS = new String[]{"全部", "资讯", "商城", "惠军店"};

    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so calling add or remove on it throws.
     * Index i here matches fragments.get(i) as added in init, and both the pager adapter and the
     * tab navigator size themselves from this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled once in init with one fragment per title. The adapter hands out these same instances
     * rather than creating new ones.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_serarch;
    }


    @Override
    protected void init() {
        // Binding must come first because edSearchGoods is read a few lines below. Registering
        // lets onEventMainThread receive tab-position events until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        flowLike = findViewById(R.id.flow_like);
        flowRecord = findViewById(R.id.flow_record);
        // The optional jumpId extra becomes the hint, and the action button searches the hint when
        // the field is empty, so jumpId works as a preset query.
        String jumpId = getIntent().getStringExtra("jumpId");
        if (!StringUtils.isNull(jumpId)) {
            edSearchGoods.setHint(jumpId);
        } else {
            edSearchGoods.setHint("搜索资讯/商品名称/店名");
        }
        // viewPager must be assigned before initMagicIndicator3, which binds the tab bar to it and
        // uses it in the tab click handlers.
        viewPager = findViewById(R.id.vp_home_serarch);
        fragments.add(new HomeSearchAllFrament());
        fragments.add(new NewsFrament());
        fragments.add(new ShopFrament());
        fragments.add(new HomeSearchGoodsShopFragment());
        initMagicIndicator3();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // other pages stay at STARTED.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each call attaches a fresh Bundle with the page index and its title to the
                // pre-built fragment. For example, position 2 gets position=2 and the third entry
                // of mDataList.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("title", mDataList.get(position));
                fragments.get(position).setArguments(bundle);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);

        edSearchGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the empty case acts: clearing the field brings the suggestion panel back and
            // hides the pages. Typing text never switches back to the pages; only a search or a
            // chip tap does that.
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNull(edSearchGoods.getText().toString())) {
                    rlv_search_view.setVisibility(View.VISIBLE);
                    ll_page.setVisibility(View.GONE);
                }
            }
        });
        // Both requests run asynchronously and fill flowRecord and flowLike, looked up above, when
        // their responses arrive.
        record();
        searchHotKeywords("HOME_GUESS");

    }

    /**
     * 创建搜索项
     */
    private void addSearchItems(List<String> list, FlowLayout HotFlowLayout) {

        // Every chip shares this one LayoutParams instance. Margins and padding here are raw
        // pixels, while the text size below is in sp. Chips are appended, so a caller that
        // replaces the contents clears the layout first.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(10, 10, 10, 5);

        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(mContext);
            tv.setPadding(27, 16, 27, 16);
            tv.setText(list.get(i));
            // Caps each chip at about ten ems on a single line, so a long keyword does not wrap
            // onto a second row.
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setBackgroundResource(R.drawable.ll_f5f5f5_bg_25);
            tv.setLayoutParams(mLayoutParams);
            HotFlowLayout.addView(tv, mLayoutParams);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Putting the chip text in the field fires afterTextChanged, which does
                    // nothing for non-empty text, so the panel switch is done explicitly on the
                    // next lines.
                    edSearchGoods.setText(tv.getText().toString());
                    rlv_search_view.setVisibility(View.GONE);
                    ll_page.setVisibility(View.VISIBLE);
                    // A chip with empty text posts no event. Otherwise the event type follows
                    // ViewPosition as in the action-button search, except that the query here is
                    // always the field text and never the hint.
                    if (!StringUtils.isNull(edSearchGoods.getText().toString())) {
                        switch (ViewPosition) {
                            case 0:

                                EvenBusShopFEntity evenBusShopFEntity = new EvenBusShopFEntity();
                                evenBusShopFEntity.setTitle(edSearchGoods.getText().toString());
                                EventBus.getDefault().post(evenBusShopFEntity);
                                break;
                            case 1:
                                EvenBusShopSearchEntity evenBusShopSearchEntity = new EvenBusShopSearchEntity();
                                evenBusShopSearchEntity.setTitle(edSearchGoods.getText().toString());
                                EventBus.getDefault().post(evenBusShopSearchEntity);
                                break;
                            case 2:
                                EvenBusHomeSerchEntity evenBusHomeSerchEntity = new EvenBusHomeSerchEntity();
                                EventBus.getDefault().post(evenBusHomeSerchEntity);
                                break;
                            case 3:
                                EvenBusNewsEntity evenBusNewsEntity = new EvenBusNewsEntity();
                                evenBusNewsEntity.setTitle(edSearchGoods.getText().toString());
                                EventBus.getDefault().post(evenBusNewsEntity);
                                break;
                        }
                    }

                }
            });
        }
    }

    @BindView(R.id.fragment_tao_home_head_back)
    RelativeLayout fragmentTaoHomeHeadBack;
    @BindView(R.id.rlv_search_view)
    RelativeLayout rlv_search_view;
    @BindView(R.id.fragment_tao_home_head_action_button)
    TextView fragmentTaoHomeHeadActionButton;
    @BindView(R.id.ed_search_goods)
    EditText edSearchGoods;
    @BindView(R.id.iv_deleter)
    ImageView iv_deleter;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;


    private FragmentPagerAdapter fragmentPagerAdapter;
    private ViewPager viewPager;

    private void initMagicIndicator3() {
        // Builds the tab bar from mDataList. Each title turns from black to the accent color when
        // selected and moves the pager to its own index when clicked.
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.FF17BD9C));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards scroll and selection from viewPager to the indicator, so
        // the underline and title colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Stores the page index sent by other components. Until the first event arrives, ViewPosition
     * stays 0, so searches post EvenBusShopFEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusHOmeSearchEntity event) {
        ViewPosition = event.getIndex();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops holding this finished activity
        // and stops delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selects the event a search posts: 0 posts EvenBusShopFEntity, 1 EvenBusShopSearchEntity, 2
     * EvenBusHomeSerchEntity, and 3 EvenBusNewsEntity. Any other value posts nothing.
     */
    private int ViewPosition = 0;
    /**
     * These two are looked up with findViewById in init rather than bound. The network callbacks
     * check them for null before clearing.
     */
    FlowLayout flowLike;
    FlowLayout flowRecord;

    @OnClick({R.id.fragment_tao_home_head_back, R.id.fragment_tao_home_head_action_button, R.id.iv_deleter, R.id.ed_search_goods})
    public void onViewClicked(View view) {
        // This check runs before the switch, so with no connection delete and search only show
        // the toast; back still closes the screen.
        if (view.getId() != R.id.fragment_tao_home_head_back && !NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(mContext, "无网络连接");
            return;
        }
        // ed_search_goods is also routed here but has no case, so tapping the text field only runs
        // the network check above.
        switch (view.getId()) {
            case R.id.fragment_tao_home_head_back:
                finish();
                break;

            case R.id.iv_deleter:
                // Uses the same "zy" type key that record loads with, so this clears that list.
                // flowRecord is emptied only after the server answers with success.
                deleteList("zy", flowRecord);
                break;
            case R.id.fragment_tao_home_head_action_button:
                rlv_search_view.setVisibility(View.GONE);
                ll_page.setVisibility(View.VISIBLE);
                // The query falls back to the hint. With an empty field and jumpId set, jumpId is
                // searched; without jumpId, the default prompt text set in init becomes the query.
                String text = "";
                if (!StringUtils.isNull(edSearchGoods.getText().toString())) {
                    text = edSearchGoods.getText().toString();
                } else {
                    text = edSearchGoods.getHint().toString();
                }
                switch (ViewPosition) {
                    case 0:
                        EvenBusShopFEntity evenBusShopFEntity = new EvenBusShopFEntity();
                        evenBusShopFEntity.setTitle(text);
                        EventBus.getDefault().post(evenBusShopFEntity);
                        break;
                    case 1:
                        EvenBusShopSearchEntity evenBusShopSearchEntity = new EvenBusShopSearchEntity();
                        evenBusShopSearchEntity.setTitle(text);
                        EventBus.getDefault().post(evenBusShopSearchEntity);
                        break;
                    case 2:
                        EvenBusHomeSerchEntity evenBusHomeSerchEntity = new EvenBusHomeSerchEntity();
                        EventBus.getDefault().post(evenBusHomeSerchEntity);
                        break;
                    case 3:
                        EvenBusNewsEntity evenBusNewsEntity = new EvenBusNewsEntity();
                        evenBusNewsEntity.setTitle(text);
                        EventBus.getDefault().post(evenBusNewsEntity);
                        break;
                }
        }
    }

    /**
     * 搜索记录
     */
    public void record() {
        // Loads past searches of type "zy". A non-empty result replaces flowRecord's chips, while
        // an empty list leaves any existing chips in place.
        Http.post(Http.createService(HomeAPi.class).record("zy"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {

            @Override
            public String onFailure(String errorCode, String msg) {
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> response) {
                super.onSuccess(response);
                if (response.getData().getRecord().size() > 0) {
                  if (flowRecord != null){
                      flowRecord.removeAllViews();
                  }
                    addSearchItems(response.getData().getRecord(), flowRecord);

                }
            }
        });
    }

    /**
     * 猜你喜欢
     */

    public void searchHotKeywords(String label) {
        // Fetches keywords for the given label; init passes HOME_GUESS. A non-empty list replaces
        // flowLike's chips. On failure, the message is toasted only when ClickUtils.isFastClick()
        // returns true.
        Http.post(Http.createService(HomeAPi.class).searchHotKeywords(label), new DefaultResponseObserver<BaseResponse<List<String>>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<String>> BaseResponse) {
                super.onSuccess(BaseResponse);

                if (BaseResponse.getData().size() > 0) {
                   if (flowLike != null){
                       flowLike.removeAllViews();
                   }
                    addSearchItems(BaseResponse.getData(), flowLike);
                }
            }
        });
    }

    /**
     * 清除记录
     *
     */
    public void deleteList(String type, FlowLayout flowLike) {
        // Sends the type to recordDel as a JSON request body. The parameter named flowLike shadows
        // the field of the same name; the button handler passes flowRecord.
        RecordDelRequest recordDelRequest = new RecordDelRequest();
        recordDelRequest.setType(type);
        Http.post(Http.createService(HomeAPi.class).recordDel(RequestJsonBody.getInstance().getRequest(recordDelRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> BaseResponse) {
                super.onSuccess(BaseResponse);
                // Only the local chips are removed; nothing here calls record again to reload the
                // list.
                flowLike.removeAllViews();
            }
        });
    }


}
