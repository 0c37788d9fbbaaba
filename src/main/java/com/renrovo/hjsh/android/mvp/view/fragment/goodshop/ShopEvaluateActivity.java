/*
 * Lets a user rate a merchant with a star score and optional tags, then submits both to the
 * server. init wires the views and calls selectEvaluateItems, which fetches the tag list, stores
 * it in selectEvaluateItemsBeans and fills the flow layout. The flow layout's select listener
 * keeps the current set of chosen positions in integers. The submit button checks the star mark
 * and calls shopDetail, which maps those positions back to item ids, posts the record and closes
 * the screen on success. The merchant id comes from the launching intent's "jumpId" extra.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.sy.SelectEvaluateItemsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.sy.AddEvaluateRecordRequest;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.StarBar;
import com.renrovo.hjsh.android.widget.flowlayout.FlowCheckLayout;
import com.renrovo.hjsh.android.widget.flowlayout.TagAdapter;
import com.renrovo.hjsh.android.widget.flowlayout.TagFlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.util.List;
import java.util.Set;

public class ShopEvaluateActivity extends BaseActivity {
    private StarBar star_bar;

    private TagFlowLayout mFlowLayout;
    private TextView tv_submit;
    /**
     * Positions chosen in mFlowLayout, replaced wholesale by each select callback; null until the
     * first selection, so a user who picks no tag submits an empty item string.
     */
    Set<Integer> integers;
    /**
     * Tag items from the server, indexed by the same positions the flow layout reports in
     * integers.
     */
    List<SelectEvaluateItemsBean> selectEvaluateItemsBeans;
    /**
     * Comma-separated ids of the chosen tags, sent as the evaluate items; rebuilt from empty on
     * every submit.
     */
    String tid="";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_shop_evaluate;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"评分");
        star_bar = findViewById(R.id.star_bar);


        star_bar.setIntegerMark(true);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        tv_submit = findViewById(R.id.tv_submit);

        // The fetch is asynchronous; until it succeeds the flow layout has no adapter and
        // selectEvaluateItemsBeans stays null, and shopDetail then sends no items.
        selectEvaluateItems();

    }

    @Override
    protected void setListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mark below 1 counts as no rating, so submission is blocked with a prompt.
                if(star_bar.getStarMark()<1){
                    ToastUtils.showToast(mContext,"请选择评分");
                    return;
                }
                shopDetail();

            }
        });
    }

    /**
     *提交评分
     */
    public void shopDetail(){
        // Reset first so a second tap after a failed post doesn't append ids to the previous
        // string.
        tid="";
        if (integers!=null&&integers.size()>0&&selectEvaluateItemsBeans!=null){
            for (Integer integer : integers) {
                // Each position indexes the fetched list and every id keeps a trailing comma, e.g.
                // positions {0,2} over ids "5","8","9" give "5,8," in the set's iteration order.
                tid=tid+selectEvaluateItemsBeans.get(integer).getId()+",";
                Log.e("tid==",tid);
            }
        }
        AddEvaluateRecordRequest request = new AddEvaluateRecordRequest();
        request.setMerchantId(getIntent().getStringExtra("jumpId"));
        // The score is sent as the string form of the star mark.
        request.setScore(star_bar.getStarMark()+"");
        request.setEvaluateItems(tid);


        Http.post(Http.createService(GoodsShopApi.class)
                        .addEvaluateRecord(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>(){
                    @Override
                    public String onFailure(String code, String message) {
                        ToastUtils.showToast(mContext,message);
                        XLog.d("NetWork","版本号："+message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        super.onSuccess(data);
                        ToastUtils.showToast(mContext,data.getData());
                        // Only a successful post closes the screen; a failure leaves it open with
                        // the server message so the user can try again.
                        finish();

                    }
                });
    }

    /**
     *获取评价选项
     */
    public void selectEvaluateItems(){
        // A request with no fields set; the same request class serves both the fetch and the
        // submit.
        AddEvaluateRecordRequest request = new AddEvaluateRecordRequest();

        Http.post(Http.createService(GoodsShopApi.class)
                        .selectEvaluateItems(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<List<SelectEvaluateItemsBean>>>(){
                    @Override
                    public String onFailure(String code, String message) {
                        ToastUtils.showToast(mContext,message);
                        XLog.d("NetWork","版本号："+message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectEvaluateItemsBean>> data) {
                        super.onSuccess(data);
                        // Kept so shopDetail can turn selected positions into ids; the same list
                        // backs the adapter below.
                        selectEvaluateItemsBeans=data.getData();
                        final LayoutInflater mInflater = LayoutInflater.from(mContext);
                        mFlowLayout.setAdapter(new TagAdapter<SelectEvaluateItemsBean>(data.getData())
                        {
                            @Override
                            public View getView(FlowCheckLayout parent, int position, SelectEvaluateItemsBean t) {
                                // Inflated with attachToRoot false so the adapter returns the view
                                // and the flow layout adds it itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.a_3_flow_check_tv,
                                        mFlowLayout, false);
                                tv.setText(t.getItemName());
                                return tv;
                            }
                        });
                        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
                        {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet)
                            {
                                // Holds the listener's set as given; shopDetail reads it only at
                                // submit time.
                                integers=selectPosSet;

                            }
                        });

                    }
                });
    }
}
