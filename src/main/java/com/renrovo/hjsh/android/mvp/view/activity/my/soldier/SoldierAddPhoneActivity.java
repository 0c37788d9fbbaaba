/*
 * Shows the user's bound family phone numbers and lets them open the binding screen or have a
 * number deleted. Each onResume clears the adapter and calls getFamilyNoList, which appends the
 * server's list and, when there are fewer than three entries, a placeholder row labelled "绑定手机号
 * >". Tapping the placeholder opens SoldierBindMoblieActivity, and returning from it triggers the
 * reload again. An EvenBusFamilyEntity posted on EventBus runs delFamilyNo, which on success
 * clears and reloads the list the same way. The subscription opens in init and closes in
 * onDestroy, and a 401 from either request sends the user to LoginActivity and closes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.soldier;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusFamilyEntity;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.jun.FamilyNoListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.SoldierPhoneAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoldierAddPhoneActivity extends BaseActivity implements View.OnClickListener {


    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds the rows the list shows; the click handler reads a row from its data list by the
     * tapped position.
     */
    private SoldierPhoneAdapter soldierPhoneAdapter;
    private TextView tv_user_status;
    private ImageView iv_view_1;


    @Override
    public void onClick(View v) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_add_phone;
    }

    @Override
    protected void init() {
        // Registration must come before any delete event is posted, or onEventMainThread never
        // runs; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//eventBus注册
        //绑定控件id
        initTitle();
        tv_user_status = findViewById(R.id.tv_user_status);
        // The label shows whatever text the caller passed as the "jumpId" extra.
        tv_user_status.setText(getIntent().getStringExtra("jumpId"));

        //recycle
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_view);
        soldierPhoneAdapter = new SoldierPhoneAdapter(mContext);
        // The LRecyclerViewAdapter wraps soldierPhoneAdapter, so every change to the inner adapter
        // in this class is followed by notifyDataSetChanged on the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(soldierPhoneAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Paging and pull-to-refresh are both off because the whole list arrives in one request
        // and is refreshed from onResume.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        //设置点击监听
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is handled only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    FamilyNoListBean bean = soldierPhoneAdapter.getDataList().get(position);
                    // Real phone rows do nothing here; only the placeholder row, recognised by its
                    // exact label text, leads to the binding screen.
                    if (!StringUtils.isNull(bean.getBindUserPhone().trim())) {
                        if (bean.getBindUserPhone().equals("绑定手机号 >")) {
                            ActivityJumpUtils.jumpToActivity(mContext, SoldierBindMoblieActivity.class);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Clearing first matters because getFamilyNoList appends with addAll; without it each
        // resume would add the list again below the old rows.
        soldierPhoneAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        getFamilyNoList();
    }

    @Override
    protected void setListener() {

    }

    //标题
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军权益")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    /**
     * 收到删除事件后删除对应的绑定手机号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusFamilyEntity entity) {
        // Runs on the main thread, so the reload that follows a successful delete can touch the
        // adapter directly.
        delFamilyNo(entity.getPhone());
    }

    //注销
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and calling into it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定列表手机号
     */
    public void getFamilyNoList() {
        Http.post(Http.createService(JunAPi.class).getFamilyNoList(),
                new DefaultResponseObserver<BaseResponse<List<FamilyNoListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FamilyNoListBean>> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Example: two numbers returned gives three rows, the last being the
                        // placeholder; three numbers returned gives three rows and no placeholder,
                        // so nothing else can be bound from this list.
                        if (response.getData().size() < 3) {
                            FamilyNoListBean familyNoListBean = new FamilyNoListBean();
                            familyNoListBean.setBindUserPhone("绑定手机号 >");
                            response.getData().add(familyNoListBean);
                        }
                        // Appends, so it relies on the caller having cleared the adapter first, as
                        // onResume and delFamilyNo do.
                        soldierPhoneAdapter.addAll(response.getData());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public String onFailure(@HttpCode.BackErrorCode String code, String message) {
                        // A 401 opens the login screen and closes this one; every failure
                        // dismisses the loading dialog and is logged.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                });
    }


    /**
     * 删除绑定手机号
     */
    public void delFamilyNo(String phone) {
        Http.post(Http.createService(JunAPi.class).delFamilyNo(phone),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Rather than removing the one row locally, the list is cleared and
                        // fetched again, so the placeholder row is re-added when the count drops
                        // below three.
                        soldierPhoneAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        getFamilyNoList();
                    }

                    @Override
                    public String onFailure(@HttpCode.BackErrorCode String code, String message) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        // Unlike the list request, a failed delete also shows the server message
                        // to the user.
                        ToastUtil.toast(mContext, message);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }
                });
    }

}
