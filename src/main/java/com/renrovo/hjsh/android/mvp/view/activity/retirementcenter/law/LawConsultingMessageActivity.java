/*
 * Shows one lawyer's profile, passed in as the serializable "data" extra, and lets the user write
 * a consultation message with a live character counter against 200 and pick a consultation
 * category. Tapping the category view opens SelectlawTypeActivity for a result under request code
 * 1002, and onActivityResult stores the chosen code in classify and shows its text. Submitting
 * checks that both the message and classify are filled, then lawHelpsubmit posts the content, the
 * lawyer id, the type field as the public flag and classify, and closes the screen on success. The
 * submit path reads classify and listBean as its shared state.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawHelpTypeListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawyerListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.lawHelpsubmitRequest;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.ExpandableTextView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class LawConsultingMessageActivity extends BaseActivity {


    @BindView(R.id.iv_cirlce)
    CircleImageView ivCirlce;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ed_account)
    EditText edAccount;

    @BindView(R.id.iv_gx)
    ImageView ivGx;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_zy_code)
    TextView tv_zy_code;
    @BindView(R.id.tv_lawtype)
    TextView tv_lawtype;
    @BindView(R.id.tv_name_type)
    TextView tv_name_type;
    @BindView(R.id.etv_view)
    ExpandableTextView etvView;

    boolean isPublic = true;
    /**
     * Sent as the request's isPublic value; nothing in this class changes it from "0".
     */
    String type = "0";
    /**
     * Category code returned by the selection screen; it stays empty until a category comes back,
     * and while empty it blocks submission.
     */
    String classify = "";
    /**
     * Lawyer passed in by the caller; null when the intent has no "data" extra, in which case the
     * profile views keep their layout defaults and lawHelpsubmit posts nothing.
     */
    lawyerListBean.ListBean listBean;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_law_consulting_message;
    }

    @Override
    protected void init() {
        // The @BindView fields are null until this bind call, so it must run before any view below
        // is touched.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "咨询留言");

        listBean = (lawyerListBean.ListBean) getIntent().getSerializableExtra("data");
        if (null != listBean) {
            tvArea.setText(listBean.getAreas());
            tvTeacher.setText(listBean.getLawyerName());
            etvView.setText(listBean.getDescription());
            tv_lawtype.setText("专业领域：" + listBean.getLawType());
            tv_company.setText(listBean.getCompany());
            // A job year of zero hides the years-of-practice label instead of showing a count of
            // 0; a value of 5 shows the label with 5.
            if (listBean.getJobYear() == 0) {
                tv_name_type.setVisibility(View.GONE);
            } else {
                tv_name_type.setText(" 执业" + listBean.getJobYear() + "年");
            }

            GlideUtils.showImage(mContext, listBean.getAvatar(), ivCirlce);
        }


        // Each callback recounts the trimmed text, so leading and trailing spaces don't add to the
        // count; for example, "  abc " shows 3/200.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }
        });


        ivGx.setBackgroundResource(R.mipmap.icon_car_xz);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.tv_submit, R.id.tv_zy_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                // Both a message and a chosen category are required, and whichever is missing
                // stops with a toast before any request is made.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要咨询内容");
                    return;
                }
                if (StringUtils.isNull(classify)) {
                    ToastUtils.showToast(mContext, "请输入要咨询内容的类型");
                    return;
                }
                lawHelpsubmit();

                break;
            case R.id.tv_zy_code:

                // Request code 1002 is what onActivityResult matches to recognise this picker's
                // reply.
                startActivityForResult(new Intent(this, SelectlawTypeActivity.class), 1002);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (data != null) {
                // The picked lawHelpTypeListBean comes back under the "name" extra; its text
                // labels the picker view and its code becomes classify, which unblocks submit.
                lawHelpTypeListBean record = (lawHelpTypeListBean) data.getSerializableExtra("name");
                tv_zy_code.setText(record.getText());
                classify = record.getCode();
            }
        }
    }


    public void lawHelpsubmit() {
        // Without a lawyer there is no lawyer id to send, so nothing is posted.
        if (listBean == null) {
            return;
        }

        // The loading dialog opened here is closed by onAfter in both the failure and success
        // callbacks.
        LoadDialogUtils.initDialog(this);
        lawHelpsubmitRequest request = new lawHelpsubmitRequest();
        request.setContent(edAccount.getText().toString().trim());
        request.setLawyerId(listBean.getLawyerId());
        request.setIsPublic(type);
        request.setType(classify);

        // The request bean is passed through RequestJsonBody to build the request argument for the
        // JunAPi lawHelpsubmit call, which Http.post then runs with the observer below.
        Http.post(Http.createService(JunAPi.class).lawHelpsubmit(RequestJsonBody.getInstance().getRequest(request))
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {

                        ToastUtil.toast(mContext, msg);
                        LoadDialogUtils.onAfter();
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // On success the message field is cleared, a toast is shown and the
                        // activity finishes, returning to the screen that opened it.
                        edAccount.setText("");
                        ToastUtils.showToast(mContext, "留言成功");
                        finish();
                    }
                });
    }

}
