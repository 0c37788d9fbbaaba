/*
 * Shows the user's bound bank cards along with the holder's name and ID number, and lets them add
 * or unbind cards. Every onResume clears the adapter and refetches the list, so it is current
 * after returning from AddBankCardActivity. When fewer than five cards come back, a row with card
 * number "000" is appended, and clicking that row opens AddBankCardActivity. An unbind is
 * triggered by an EvenBusBankEntity posted on the default EventBus: the activity sends the unbind
 * request, then clears and reloads the list. The loading dialog is opened before each request and
 * closed in both of its callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusBankEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.BindBankCardBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.ValidateBankCardRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.BindBankCardAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankCardActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private BindBankCardAdapter bindBankCardAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private TextView tv_user_name;
    private TextView tv_user_card_num;

    @Override
    protected int getLayoutId() {
        return R.layout.a_bind_bank_card;
    }

    @Override
    protected void init() {
        initTitle();
        // The activity registers here in init and unregisters in onDestroy. That keeps it
        // subscribed to unbind events for its whole lifetime, even while paused.
        EventBus.getDefault().register(this);
        // The local variable is captured by the click listener below, which passes the same bean
        // on to AddBankCardActivity so that screen can show the same name and ID number.
        IdCardIsBean idCardIsBean = (IdCardIsBean) getIntent().getSerializableExtra("data");

        mRecyclerView = findViewById(R.id.lr_view);
        bindBankCardAdapter = new BindBankCardAdapter(mContext);
        // Clicks are registered on the LRecyclerViewAdapter wrapper, but the data lives in the
        // inner BindBankCardAdapter. The click position is used directly as an index into the
        // inner list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(bindBankCardAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Paging and pull-to-refresh are both off. The list is reloaded only from onResume and
        // after a successful unbind.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is handled only when ClickUtils.isFastClick returns true. Otherwise it
                // is ignored.
                if (ClickUtils.isFastClick()) {
                    BindBankCardBean bindBankCardBean = bindBankCardAdapter.getDataList().get(position);
                    // "000" marks the placeholder entry for adding a new card
                    if (!StringUtils.isNull(bindBankCardBean.getCardNo().trim())) {
                        // Rows that hold a real card number do nothing when clicked; only the
                        // placeholder row opens the add screen.
                        if (bindBankCardBean.getCardNo().equals("000")) {
                            ActivityJumpUtils.jumpToActivity(mContext, AddBankCardActivity.class, idCardIsBean, true);
                        }
                    }
                }
            }
        });

        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_card_num = findViewById(R.id.tv_user_card_num);
        if (idCardIsBean != null) {
            if (!StringUtils.isNull(idCardIsBean.getName())) {
                tv_user_name.setText(idCardIsBean.getName());
            }
            if (!StringUtils.isNull(idCardIsBean.getIdCard())) {
                tv_user_card_num.setText(idCardIsBean.getIdCard());
            }
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // findUserBankCardList appends rows with addAll. Without this clear, every resume would
        // add the whole card list again below the old rows.
        bindBankCardAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        findUserBankCardList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusBankEntity evenBusBankEntity) {
        // Runs on the main thread, so the loading dialog and list updates inside unBindBankCard
        // touch views safely.
        unBindBankCard(evenBusBankEntity.getCardNo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查询绑定银行卡列表
     */
    public void findUserBankCardList() {
        LoadDialogUtils.initDialog(BindBankCardActivity.this);
        // No card number is set on the request, so an otherwise empty request body asks for all of
        // the user's cards.
        ValidateBankCardRequest cardRequest = new ValidateBankCardRequest();
        Http.post(Http.createService(API.class).findUserBankCardList(RequestJsonBody.getInstance().getRequest(cardRequest)), new DefaultResponseObserver<BaseResponse<List<BindBankCardBean>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<BindBankCardBean>> listBaseResponse) {
                super.onSuccess(listBaseResponse);
                LoadDialogUtils.onAfter();
                // The placeholder is added to the response's own list, after the real cards. For
                // example, three cards returned gives four rows with the add row last. Five cards
                // returned gives five rows and no add row, so adding is offered only while the
                // user has fewer than five cards.
                if (listBaseResponse.getData().size() < 5) {
                    BindBankCardBean bindBankCardBean = new BindBankCardBean();
                    bindBankCardBean.setCardNo("000");
                    listBaseResponse.getData().add(bindBankCardBean);
                }
                bindBankCardAdapter.addAll(listBaseResponse.getData());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 解绑银行卡
     */
    public void unBindBankCard(String cardNo) {
        LoadDialogUtils.initDialog(BindBankCardActivity.this);
        ValidateBankCardRequest cardRequest = new ValidateBankCardRequest();
        // The card number comes straight from the event, and the server picks which card to remove
        // from it.
        cardRequest.setCardNo(cardNo);
        Http.post(Http.createService(API.class).unBindBankCard(RequestJsonBody.getInstance().getRequest(cardRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> noResponsBeanBaseResponse) {
                super.onSuccess(noResponsBeanBaseResponse);
                LoadDialogUtils.onAfter();
                // The list is cleared before refetching for the same reason as in onResume: the
                // fetch only appends rows.
                bindBankCardAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                findUserBankCardList();
            }
        });
    }

    /**
     * Sets up the same title and close icon as the add screen. Closing finishes this list screen.
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("绑定银行卡")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for Umeng analytics page timing.
        MobclickAgent.onPause(this);
    }
}
