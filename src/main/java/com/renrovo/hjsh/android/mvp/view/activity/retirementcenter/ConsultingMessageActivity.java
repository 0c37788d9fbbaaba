/*
 * Shows a tutor's profile passed in the intent and lets the user send that tutor a consultation
 * message. init binds the views, sets the title and reads the Serializable "data" extra. When the
 * extra is present, init fills in the name, area, description, avatar and tutor type label, and
 * then attaches a character counter to the input. Tapping submit checks that the input is not
 * empty and calls bizGuidesubmit. bizGuidesubmit posts the trimmed text with the tutor's id and
 * closes the screen on success.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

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
import com.renrovo.hjsh.android.model.bean.servicetent.TeacherListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.BizGuidesubmitRequest;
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

public class ConsultingMessageActivity extends BaseActivity {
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
    @BindView(R.id.tv_teacher_type)
    TextView tv_teacher_type;
    @BindView(R.id.etv_view)
    ExpandableTextView etvView;
    TeacherListBean.ListBean listBean;
    boolean isPublic = true;
    String type = "1";


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_consulting_message;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "咨询留言");
        // The extra may be absent. A null listBean leaves the header views as laid out and makes
        // bizGuidesubmit return without sending anything.
        listBean =  (TeacherListBean.ListBean) getIntent().getSerializableExtra("data");
        if (listBean != null){
            tvArea.setText(listBean.getAreas());
            tvTeacher.setText(listBean.getTeacherName());
            etvView.setText(listBean.getDescription());
            GlideUtils.showImage(mContext,listBean.getAvatar(),ivCirlce);
            // Only type 1 gets the entrepreneurship-tutor label. Every other value, including 0,
            // gets the employment-tutor label.
            if (listBean.getType() == 1){
                tv_teacher_type.setText("创业导师");//1：创业
            }else {
                tv_teacher_type.setText("就业导师");
            }
        }


        // Shows the trimmed length over 200, for example "5/200". It is written from all three
        // callbacks, and afterTextChanged gives the final value. The watcher does not limit input.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setListener() {

    }



    @OnClick({ R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:
                // Empty input is stopped here with a toast. Otherwise the raw text passes and is
                // trimmed when the request is built.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要咨询内容");
                } else {
                    bizGuidesubmit();
                }
                break;


        }

    }
    public void bizGuidesubmit() {
        // Returns before the loading dialog is opened, so no dialog is left showing and the user
        // gets no message.
        if (listBean == null) {
            return;
        }
        LoadDialogUtils.initDialog(this);
        BizGuidesubmitRequest request = new BizGuidesubmitRequest();
        request.setContent(edAccount.getText().toString().trim());
        // The tutor is identified only by the teacherId from the intent's bean.
        request.setTeacherId(listBean.getTeacherId());
        // The public flag is fixed at "0" for this request.
        request.setPublic("0");
        Http.post(Http.createService(JunAPi.class).bizGuidesubmit(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                ToastUtil.toast(mContext, message);
                // On failure the dialog is closed and the screen stays open with the text intact,
                // so the user can submit again.
                LoadDialogUtils.onAfter();
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "留言成功");
                // On success the screen closes, which returns to whatever opened it.
                finish();
            }
        });
    }
}
