/*
 * Lists all home services. It sets the title, wraps a HomeAllSerciceAdaper in an
 * LRecyclerViewAdapter on a linear, divider-free LRecyclerView, and turns off pull-to-refresh. It
 * then fetches the service list once and appends it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.sy;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.sy.HomeAllServiceBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.sy.HomeAllSerciceAdaper;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.List;

public class HomeAllServiceActivity extends BaseActivity {

    LRecyclerView lr_service;
    HomeAllSerciceAdaper serciceAdaper;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_all_service;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"全部服务");
        lr_service = findViewById(R.id.lr_service);

        serciceAdaper = new HomeAllSerciceAdaper(mContext);
        // The wrapper handles LRecyclerView's extra rows. Data goes into the inner adapter, but
        // change notices go to the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(serciceAdaper);

        lr_service.setAdapter(lRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lr_service, lRecyclerViewAdapter, this);
        // Pull-to-refresh is off because the list is loaded only once, from init.
        lr_service.setPullRefreshEnabled(false);

        HomeAll();
    }

    public void HomeAll(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(HomeAPi.class).homeAllService(),new DefaultResponseObserver<BaseResponse<List<HomeAllServiceBean>>>(){
            @Override
            public void onSuccess(BaseResponse<List<HomeAllServiceBean>> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // addAll appends to what the adapter already holds, and this runs once per init.
                serciceAdaper.addAll(baseResponse.getData());
                lRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public String onFailure(String code, String msg) {
                // A failure only dismisses the dialog and defers to the base observer; nothing is
                // added to the list.
                LoadDialogUtils.onAfter();
                ClickUtils.isFastClick();
                return super.onFailure(code, msg);
            }
        });
    }

    @Override
    protected void setListener() {

    }
}
