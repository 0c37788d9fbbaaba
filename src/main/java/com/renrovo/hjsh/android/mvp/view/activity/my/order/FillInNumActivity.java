/*
 * Lets the user submit the courier company and tracking number for an after-sale application. init
 * takes an AfterSaleDetailBean from the "data" extra, keeps its application id, and shows the item
 * image, name and SKU. The submit button validates both inputs; afterSaleExpress then posts them
 * with the id and closes the screen on success.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.my.AfterSaleExpressRequest;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class FillInNumActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.ed_logistics)
    EditText edLogistics;
    @BindView(R.id.ed_fillin_num)
    EditText edFillinNum;

    /**
     * Application id taken from the bean; it stays null if no bean was passed and is sent as is.
     */
    private String applyId;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_refund_fillin_num;
    }

    @Override
    protected void init() {
        // Must run before any @BindView field is touched.
        ButterKnife.bind(this);
        TitleUtils.initTitle(FillInNumActivity.this, "填写物流单号");
        AfterSaleDetailBean beanData = (AfterSaleDetailBean) getIntent().getSerializableExtra("data");
        if (beanData != null) {
            applyId = beanData.getApplyId();
            // Each header field is set only when StringUtils.isNull reports the value as not
            // empty, so the layout's defaults remain for missing values.
            if (!StringUtils.isNull(beanData.getItemThumb())) {
                GlideUtils.showImage(mContext,beanData.getItemThumb(),ivLogo);
            }
            if (!StringUtils.isNull(beanData.getSkuValue())) {
                tvSku.setText(beanData.getSkuValue());
            }
            if (!StringUtils.isNull(beanData.getItemName())){
                tvName.setText(beanData.getItemName());
            }
        }

    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.tv_success)
    public void onViewClicked() {
        // Inputs are trimmed before checking, so text made only of spaces counts as empty. The
        // company is checked first, so when both are blank only its prompt appears.
        if (StringUtils.isNull(edLogistics.getText().toString().trim())) {
            ToastUtil.toast(mContext, "请输入快递公司");
        } else if (StringUtils.isNull(edFillinNum.getText().toString().trim())) {
            ToastUtil.toast(mContext, "请输入快递单号");
        } else {
            // Only reached when both fields have text.
            afterSaleExpress();
        }
    }

    /**
     * 提交快递公司和快递单号
     */
    public void afterSaleExpress() {
        // Shows a loading dialog; both callbacks below close it.
        LoadDialogUtils.initDialog((Activity)mContext);
        AfterSaleExpressRequest afterSaleExpress = new AfterSaleExpressRequest();
        afterSaleExpress.setApplyId(applyId);
        // Values are read again here rather than passed in, with the same trimming as the
        // validation.
        afterSaleExpress.setExpressName(edLogistics.getText().toString().trim());
        afterSaleExpress.setExpressNum(edFillinNum.getText().toString().trim());
        Http.post(Http.createService(API.class).afterSaleExpress(RequestJsonBody.getInstance().getRequest(afterSaleExpress)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                // A failure keeps the screen open with the entered text, so the user can submit
                // again.
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Success closes the screen without a toast.
                finish();
            }
        });
    }
}
