/*
 * Runs the favorite toggle in a product page's title bar. The constructor finds the collect icon,
 * shows it as not collected and registers itself as its click listener. updata binds a product
 * bean and sets the icon from that bean's favorite flag. A click sends a change-status request
 * built from the bean and repaints the icon from the server's reply. Because the icon is found in
 * the Activity's views, the constructor needs the Activity's layout to be set first.
 */
package com.renrovo.hjsh.android.ui.personal.webview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.TKlBean;
import com.renrovo.hjsh.android.model.request.ChangeStatusRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PersonalCollect implements View.OnClickListener {
    private Activity mContext;
    private LinearLayout ll_iv, ll_gzh;
    public TKlBean klBean;
    private ImageView iv_collect;
    private RelativeLayout titleBarRL;
    public String id;

    public PersonalCollect(Activity context, RelativeLayout titleRL) {
        mContext = context;
        titleBarRL = titleRL;
        // The icon is looked up in the whole Activity, not inside titleRL, which is only stored.
        iv_collect = (ImageView) mContext.findViewById(R.id.bar_iv_right_collect);
        iv_collect.setBackgroundResource(R.mipmap.icon_t_no_collect);
        iv_collect.setVisibility(View.VISIBLE);
        iv_collect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // klBean stays null until updata binds a non-null bean, so early clicks only show the
        // toast.
        if (klBean != null) {
            changeStatus(klBean);
        } else {
            ToastUtil.toast(mContext, "无返金商品暂不支持收藏");
        }
    }

    /**
     * Passing null clears the binding but leaves the icon as it was, so later clicks toast instead
     * of sending.
     */
    public void updata(TKlBean klBean) {
        //绑定数据
        this.klBean = klBean;

        //根据收藏状态改变UI
        if (klBean != null) {
            if (klBean.isFavoriteStatus()) {
                iv_collect.setBackgroundResource(R.mipmap.icon_t_collect);
            } else {
                iv_collect.setBackgroundResource(R.mipmap.icon_t_no_collect);
            }
        }
    }

    public void changeStatus(TKlBean mTKSearchBean) {
        XLog.e("id===" + id);
        ChangeStatusRequest request = new ChangeStatusRequest();
        request.setGoodsId(mTKSearchBean.getGoodsId());
        request.setGoodsName(mTKSearchBean.getGoodsName());
        try {
            // The image URL is percent-encoded before going into the JSON body; every Java
            // platform must support UTF-8, so the catch is not expected to run.
            request.setGoodsThumbnailUrl(URLEncoder.encode(mTKSearchBean.getGoodsImgUrl(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        // A "tmall" channel is sent as "taobao"; every other channel code passes through
        // unchanged.
        if (mTKSearchBean.getStoreChannelCode().equals("tmall")) {
            request.setStoreChannelCode("taobao");
        } else {
            request.setStoreChannelCode(mTKSearchBean.getStoreChannelCode());
        }
        request.setGoodsSales(mTKSearchBean.getGoodsBiz30day());
        request.setGoodsName(mTKSearchBean.getGoodsName());
        request.setCouponPrice(mTKSearchBean.getCouponPrice());
        request.setAfterCouponPrice(mTKSearchBean.getAfterCouponPrice());
        request.setCurrentPrice(mTKSearchBean.getCurrentPrice());
        request.setExtendedProfit(mTKSearchBean.getExtendedProfit());
        request.setDispProfit(mTKSearchBean.getDispProfit());

        // The loading dialog opened here is closed in both onFailure and onSuccess.
        LoadDialogUtils.initDialog(mContext);
        Http.post(Http.createService(CpsAPi.class)
                        .changeStatus(RequestJsonBody.getInstance().getRequest(request))
                , new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // The same call both adds and removes a favorite, and only the reply text
                        // tells which happened. A reply containing the cancel phrase resets the
                        // icon; any other reply counts as newly collected. klBean's favorite flag
                        // is not updated here.
                        if (data.getData().toString().contains("取消收藏成功")) {
                            iv_collect.setBackgroundResource(R.mipmap.icon_t_no_collect);
                        } else {
                            iv_collect.setBackgroundResource(R.mipmap.icon_t_collect);
                            ToastUtil.toast(mContext, "收藏成功");
                        }
                    }
                });
    }
}
