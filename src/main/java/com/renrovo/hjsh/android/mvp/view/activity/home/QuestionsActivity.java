/*
 * Screen for posting a question with a title, a description, an optional image and a required type
 * chosen from a list fetched from the server at start-up. init wires the character counters,
 * builds the progress dialog and requests the type list; tapping the type row opens a popup built
 * from that list, and picking an entry sets code. The image is uploaded through OssUploadPhone,
 * which reports back to mHandler; a successful upload stores the image address in url. Submitting
 * checks the title, description and code, posts them with url, and closes the screen on success.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.home.QATypeListBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.QaAddRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.QuestionspopAdapter;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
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
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// 提问
public class QuestionsActivity extends BaseActivity {
    /**
     * Views filled in by ButterKnife.bind in init; they are null before that call and after the
     * binding is unbound.
     */
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_name_num)
    TextView tvNameNum;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_fl)
    TextView tvFl;
    @BindView(R.id.rl_fl)
    RelativeLayout rlFl;
    @BindView(R.id.iv_questions)
    ImageView ivQuestions;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_questions)
    TextView tvQuestions;
    /**
     * Replaced with a new popup on every tap of the type row; the item listener dismisses
     * whichever one is current.
     */
    private PopupWindow mPopWindow;
    /**
     * Stays null until the type list request succeeds, then holds the server's list unchanged; the
     * popup shows whatever it holds when opened.
     */
    List<QATypeListBean> qaTypeListBeans;
    /**
     * Type code of the popup entry last picked; while it is null or empty, submitting stops with a
     * toast.
     */
    private String code;
    /**
     * Address of the last uploaded image; it starts empty, so a question sent without an upload
     * carries "" as its image, and a new upload overwrites the old one.
     */
    private String url = "";
    /**
     * Built from dialogBuilder on the first progress message and reused afterwards; the success
     * and failure cases only dismiss it if it exists.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog.Builder dialogBuilder;
    @SuppressLint("SetTextI18n")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // An upload may still report after the screen is closed; a closed screen has no window
            // for the dialog or the images, so its messages are dropped.
            if (isFinishing())
                return;
            switch (msg.what) {
                case 1://上传成功
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Stored so the submit path can send it; the same address is loaded into the
                    // image view as a preview.
                    url = msg.obj.toString();
                    GlideUtils.showImage(QuestionsActivity.this, msg.obj.toString(), R.mipmap.ic_launcher, ivQuestions);
                    break;
                case 2://上传失败
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.toast(mContext, "上传失败");
                    break;
                case 3://进度
                    // Needs dialogBuilder, so intiProgressDialog must run in init before any
                    // upload can start.
                    if (progressDialog == null) {
                        progressDialog = dialogBuilder.build();
                    }
                    progressDialog.show();
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.getScheduleTV().setText("已上传" + msg.obj.toString() + "%");
                    }
                    break;
            }
        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_questions;
    }

    @Override
    protected void init() {
        // Must come before anything below that touches a bound view.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "提问");
        // Kept as the anchor the type popup drops down from.
        titleBarRL = findViewById(R.id.rl_title_bar);
        intiProgressDialog();
        ivQuestions.setBackgroundResource(R.mipmap.icon_add_phone_so_1);

        // Shows the trimmed length, so "  ab " reads 2/50. beforeTextChanged still sees the old
        // text and onTextChanged the new one, so the last write wins. The /50 is only a label;
        // nothing here caps the input.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNameNum.setText(tvName.getText().toString().trim().length() + "/50");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNameNum.setText(tvName.getText().toString().trim().length() + "/50");

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNameNum.setText(tvName.getText().toString().trim().length() + "/50");
            }
        });
        // Same counting as the title, with a /200 label.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvAccountNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvAccountNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvAccountNum.setText(edAccount.getText().toString().trim().length() + "/200");

            }
        });
        // Requested once; opening the popup before the reply arrives passes a null list to the
        // adapter.
        getAuthenticationCode();

    }


    @OnClick({R.id.tv_cancel, R.id.rl_fl, R.id.iv_questions, R.id.tv_questions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_fl:
                showSkuidPopWindow(qaTypeListBeans);
                break;
            case R.id.iv_questions:
                // Only the first picked item's compressed path is uploaded; progress and the
                // result arrive later on mHandler as messages 1, 2 or 3.
                ShowPhoneDialog.selectImageShowDialog(this, 4, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            String fileurl = result.get(0).getCompressPath();
                            OssUploadPhone.OSSstsTokenBean(thisActivity(), fileurl, mHandler, UrlConfig.QA);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_questions:
                // Checks run in a fixed order (title, description, type), and only the first gap
                // gets a toast. Emptiness is tested on trimmed text, but the untrimmed text is
                // what gets sent.
                if (StringUtils.isNull(tvName.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入您要提问的标题");
                    return;
                }
                if (StringUtils.isNull(edAccount.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入问题内容");
                    return;
                }
                if (StringUtils.isNull(code)) {
                    ToastUtil.toast(mContext, "请选择你要提问的类型");
                    return;
                }
                QaAddRequest qaAddRequest = new QaAddRequest();
                qaAddRequest.setTitle(tvName.getText().toString());
                qaAddRequest.setQuestionDesc(edAccount.getText().toString());
                qaAddRequest.setImg(url);
                qaAddRequest.setType(code);
                QAlist(qaAddRequest);
                break;
        }
    }

    /**
     * Sets up a 120×120 dp dialog that a touch outside does not close; build() is called later in
     * the handler.
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }

    /**
     * Shows the shared loading dialog and posts the request. Both the failure and success
     * callbacks close that dialog; only success finishes the screen, so after a failure the input
     * stays for another try.
     */
    public void QAlist(QaAddRequest qaAddRequest) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(HomeAPi.class).QaAdd(RequestJsonBody.getInstance().getRequest(qaAddRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "发布成功，等待后台审核");
                finish();
            }
        });
    }

    /**
     * Inflates a fresh full-size popup each time, with loading more and pull-to-refresh turned
     * off, so it shows exactly the list passed in.
     */
    public void showSkuidPopWindow(List<QATypeListBean> qaTypeListBeans) {
        View mPopWindowView = LayoutInflater.from(this).inflate(R.layout.a_3_pop_line, null);
        mPopWindow = new PopupWindow(mPopWindowView);
        mPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        }

        LRecyclerView lRecyclerView = mPopWindowView.findViewById(R.id.lr_sdkuid);
        final QuestionspopAdapter typeAdapter = new QuestionspopAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapterby = new LRecyclerViewAdapter(typeAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapterby);
        lRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.fff5f5f5)
                .build());
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setPullRefreshEnabled(false);
        typeAdapter.addAll(qaTypeListBeans);
        mLRecyclerViewAdapterby.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // When offline the pick is ignored and a toast shown. Online, the pick is kept
                // only when ClickUtils.isFastClick() returns true. The popup is dismissed in every
                // case.
                if (NetWorkUtils.isNetworkConnected()) {
                    if (ClickUtils.isFastClick()) {
                        // The clicked position is used as an index into the adapter's own data
                        // list, which was filled from qaTypeListBeans above.
                        QATypeListBean qaTypeListBean = typeAdapter.getDataList().get(i);
                        tvFl.setText(qaTypeListBean.getDesc());
                        code = qaTypeListBean.getCode();
                    }
                } else {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }
                mPopWindow.dismiss();

            }
        });
        // Being focusable lets the popup take key events, so Back closes it rather than the
        // screen.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }


    // 获取提问类型列表
    public void getAuthenticationCode() {
        Http.post(Http.createService(HomeAPi.class).QATypeList(), new DefaultResponseObserver<BaseResponse<List<QATypeListBean>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<QATypeListBean>> response) {
                super.onSuccess(response);
                qaTypeListBeans = response.getData();
            }
        });
    }

}
