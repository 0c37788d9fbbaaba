/*
 * Lists the user's past help requests. init sets up the title bar and an LRecyclerView wrapped
 * around HelpAidListAdapter, then helpList fetches the records once and appends them to the
 * adapter. Tapping a row opens HelpAidDetailsActivity for that row's applyId.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpLlistBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.HelpAidListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class HelpAidListActivity  extends BaseActivity {
	/**
	 * Static, so every open instance of this screen writes to the same field; initTitle sets it
	 * and onDestroy clears it conditionally.
	 */
	public static RelativeLayout rl_title_bar; //标题栏
	private LRecyclerView mRecyclerView;
	private HelpAidListAdapter adapter;
	private boolean hasNextPage = true;
	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.a_3_help_aid_list;
	}
	
	@Override
	protected void setListener() {
		
	}
	
	@Override
	protected void init() {
		ButterKnife.bind(this);
		initTitle();
		mRecyclerView = findViewById(R.id.lr_help_list);
		adapter = new HelpAidListAdapter(mContext);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
						.setHeight(R.dimen.dp_1).setColorResource(R.color.fff5f5f5)
						.build());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Paging and pull-to-refresh are both off, so the list is filled only by the single
		// helpList call in init.
		mRecyclerView.setLoadMoreEnabled(false);
		mRecyclerView.setPullRefreshEnabled(false);
		
		mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The click position is used directly as an index into the adapter's data list.
				HelpLlistBean.ListBean bean = adapter.getDataList().get(position);
				// applyId is turned into a string with + "" because jumpToActivity takes it as a
				// string argument.
				ActivityJumpUtils.jumpToActivity(mContext, HelpAidDetailsActivity.class, bean.getApplyId() + "");
			}
		});
		helpList();
	}
	
	/**
	 * 帮扶记录列表
	 */
	public void helpList() {
		LoadDialogUtils.initDialog(this);
		Http.post(Http.createService(JunAPi.class).helpList(), new DefaultResponseObserver<BaseResponse<HelpLlistBean>>() {
			@Override
			public String onFailure(String code, String message) {
				LoadDialogUtils.onAfter();
				ToastUtil.toast(mContext, message);
				return super.onFailure(code, message);
			}
			
			@Override
			public void onSuccess(BaseResponse<HelpLlistBean> response) {
				super.onSuccess(response);
				LoadDialogUtils.onAfter();
				// addAll appends to the adapter, which starts empty in init. Because helpList runs
				// only once per screen, the list holds just this response.
				adapter.addAll(response.getData().getList());
			}
		});
	}
	
	/**
	 * 加载标题及事件
	 */
	public void initTitle() {
		//实例化标题
		rl_title_bar = findViewById(R.id.rl_title_bar);
		new TitleBarBuilder(rl_title_bar)
						.setTitleText("帮扶记录")
						.setLeftImage(R.mipmap.icon_left_close)
						.setLeftOnClickListener(v -> {
							finish();
						})
						.build();
	}
	
	@Override
	protected void onDestroy() {
		// Only clears the shared field when it still points at this instance's title bar. This
		// way, destroying an older instance does not wipe the reference a newer one has set.
		if (rl_title_bar != null && rl_title_bar == findViewById(R.id.rl_title_bar)) {
			rl_title_bar = null;
		}
		super.onDestroy();
	}
}
