/*
 * Runs a two-stage bank card binding screen on top of BaseActivity, with views injected by
 * ButterKnife. On the first tap of tv_next the name and card number are checked and sent to
 * WalletApi.bankCardInfo. If the server reports the card can open an account, isHintCard turns
 * true and the ID-card section is shown. The next tap then checks the two ID photos and the ID
 * number and uploads everything through RequestService. Tapping iv_zheng or iv_fan opens one
 * shared image picker; the picked image is compressed by Luban and stored in idCardFront or
 * idCardBack.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.BankCardInfoBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BoundBankCardBean;
import com.renrovo.hjsh.android.model.bean.my.MyBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.BankCardInfoRequest;
import com.renrovo.hjsh.android.model.request.minsheng.BindBankCardRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.BankListAdapter;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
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
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MsBindBankCardActivity extends BaseActivity {

    @BindView(R.id.tv_bank_card_hint)
    TextView tvBankCardHint;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.ll_load_phone)
    LinearLayout llLoadPhone;
    @BindView(R.id.ed_id_card)
    EditText edIdCard;
    @BindView(R.id.ed_start_time)
    EditText edStartTime;
    @BindView(R.id.tv_zhi)
    TextView tvZhi;
    @BindView(R.id.ed_end_time)
    EditText edEndTime;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.tv_read_conditions)
    TextView tvReadConditions;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_my_view)
    LRecyclerView rlMyView;
    /**
     * True when the picker was opened from iv_zheng and false when it was opened from iv_fan;
     * onResultCallbackListener reads this flag to decide which ID side the picked image fills.
     */
    private boolean iszheng = false;
    /**
     * Switches tv_next from the card check to the upload. It is set only in bankCardInfo's success
     * path and never reset, so once true every later tap goes to boundBankCard.
     */
    private boolean isHintCard = false;
    BankListAdapter bankListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    ProgressDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;
    /**
     * Static handle to the live instance, set in init so that other code can reach it.
     */
    public static MsBindBankCardActivity activity = null;
    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance that has already
        // replaced it is not wiped when an older one is destroyed.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
    @Override
    protected void init() {
        ButterKnife.bind(this);
        activity=this;
        TitleUtils.initTitle(this,"绑定银行卡");
        bankListAdapter=new BankListAdapter(this);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(bankListAdapter);
        // Five-column grid: the eleven titles from setAdtpter lay out as rows of 5, 5 and 1.
        LRecyclerViewInItUtils.GridLayoutManager(rlMyView,mLRecyclerViewAdapter,this,5);
        setAdtpter();
    }
    /**
     * Builds the fixed list of eleven bank titles in display order and hands it to
     * bankListAdapter; it is called once from init.
     */
    public void setAdtpter(){
        List<MyBean> myBeanList=new ArrayList<>();
        MyBean myBean=new MyBean();
        myBean.setTitle("民生");
        MyBean myBean1=new MyBean();
        myBean1.setTitle("广发");
        MyBean myBean2=new MyBean();
        myBean2.setTitle("中信");
        MyBean myBean3=new MyBean();
        myBean3.setTitle("光大");
        MyBean myBean4=new MyBean();
        myBean4.setTitle("浦发");
        MyBean myBean5=new MyBean();
        myBean5.setTitle("渤海");
        MyBean myBean6=new MyBean();
        myBean6.setTitle("华夏");
        MyBean myBean7=new MyBean();
        myBean7.setTitle("招商");
        MyBean myBean8=new MyBean();
        myBean8.setTitle("浙商");
        MyBean myBean9=new MyBean();
        myBean9.setTitle("兴业");
        MyBean myBean10=new MyBean();
        myBean10.setTitle("平安");
        myBeanList.add(myBean);
        myBeanList.add(myBean1);
        myBeanList.add(myBean2);
        myBeanList.add(myBean3);
        myBeanList.add(myBean4);
        myBeanList.add(myBean5);
        myBeanList.add(myBean6);
        myBeanList.add(myBean7);
        myBeanList.add(myBean8);
        myBeanList.add(myBean9);
        myBeanList.add(myBean10);
        bankListAdapter.addAll(myBeanList);
        // The LRecyclerViewAdapter wrapper is notified rather than bankListAdapter, because the
        // wrapper is the adapter attached to rlMyView.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stage one: asks the server whether the entered card supports opening an account, and on a
     * yes reveals the ID section and flips isHintCard.
     */
    public void bankCardInfo(){
        BankCardInfoRequest infoRequest = new BankCardInfoRequest();
        infoRequest.setName(edName.getText().toString());
        // The card number is read from edPhone, the same field that boundBankCard and the tv_next
        // check use for it.
        infoRequest.setBankCardNo(edPhone.getText().toString());
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both the failure
        // and the success callback.
        LoadDialogUtils.initDialog(MsBindBankCardActivity.this);
        Http.post(Http.createService(WalletApi.class).bankCardInfo(RequestJsonBody.getInstance().getRequest(infoRequest))
                , new DefaultResponseObserver<BaseResponse<BankCardInfoBean>>(){
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork","版本号："+message);
                // The failure toast appears only when ClickUtils.isFastClick() returns true;
                // otherwise the message is only logged.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(MsBindBankCardActivity.this.mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<BankCardInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // A code of "0" means the request succeeded, and within it an isSupportOpenAccount
                // of "0" is the case that unlocks stage two. Any other value keeps isHintCard
                // false, so the next tap repeats the card check.
                if (response.getCode().equals("0")) {
                    if(response.getData().getIsSupportOpenAccount().equals("0")){
                        llCard.setVisibility(View.VISIBLE);
                        ll_first.setVisibility(View.VISIBLE);
                        isHintCard=true;
                    }else{
                        ToastUtil.toast(MsBindBankCardActivity.this.mContext, "该银行卡不支持开户,请跟换银行卡");
                    }

                } else {
                    ToastUtil.toast(MsBindBankCardActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Stage two: uploads the name, ID number, card number and both ID image files, then moves to
     * MsPersonalChangeInfoActivity on success.
     */
    public void boundBankCard(){
        BindBankCardRequest infoRequest = new BindBankCardRequest();
        infoRequest.setName(edName.getText().toString().trim());
        // Both ID files must be non-null before this runs, because toString() is called on them.
        // onViewClicked checks both before calling this method.
        infoRequest.setIdCardBack(idCardBack.toString().trim());
        infoRequest.setIdCardFront(idCardFront.toString());
        infoRequest.setIdCardNo(edIdCard.getText().toString().trim());
        infoRequest.setBankCardNo(edPhone.getText().toString().trim());
        LoadDialogUtils.initDialog(MsBindBankCardActivity.this);
        // The multipart upload is done by RequestService.upload with the raw fields and files. Its
        // result arrives as a JSON string in ResultCallback.
        new RequestService(this).upload(edName.getText().toString().trim(),edIdCard.getText().toString().trim(),edPhone.getText().toString().trim(),idCardFront,idCardBack, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String e) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(MsBindBankCardActivity.this.mContext, e);
                }
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                Gson gson=new Gson();
                // The reply is parsed with Gson into BoundBankCardBean; a code of "0" counts as
                // success and any other code shows the server message.
                BoundBankCardBean boundBankCardBean = gson.fromJson(result, BoundBankCardBean.class);
                if (boundBankCardBean.getCode().equals("0")) {
                    ActivityJumpUtils.jumpToActivity(MsBindBankCardActivity.this.mContext, MsPersonalChangeInfoActivity.class);
                    // Finishing after the jump removes this screen, so going back does not return
                    // to a completed binding form.
                    finish();
                } else {
                    ToastUtil.toast(MsBindBankCardActivity.this.mContext, boundBankCardBean.getMessage());
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }
    /**
     * Handles every click view bound by ButterKnife. tv_sms_code and tv_read_conditions have no
     * case and fall into default, doing nothing.
     */
    @OnClick({R.id.tv_bank_card_hint, R.id.iv_zheng, R.id.iv_fan, R.id.tv_sms_code, R.id.tv_read_conditions, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_card_hint:
                // Debug builds only: sends the current fields and whatever ID files are set, then
                // shows the raw response text as a toast. Elsewhere the hint does nothing.
                if (!XLog.isDebug) {
                    break;
                }
                RequestService requestService=new RequestService(this);
                requestService.postAsynFilea(edName.getText().toString().trim(), edIdCard.getText().toString().trim(), edPhone.getText().toString().trim(), idCardFront, idCardBack, new ResultCallback() {
                    @Override
                    public void requestFailure(Call request, String e) {
                        ToastUtil.toast(MsBindBankCardActivity.this.mContext, e);
                    }

                    @Override
                    public void requestSuccess(Call call, String result) {
                        ToastUtil.toast(MsBindBankCardActivity.this.mContext, result);
                    }
                });
                break;
            case R.id.iv_zheng:
                // The side flag is set before the picker opens, and the picker's callback reads it
                // when it returns. Nothing happens unless ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    iszheng = true;
                    ShowPhoneDialog.selectImageShowDialog(this, 2, onResultCallbackListener);
                }
                break;
            case R.id.iv_fan:
                if (ClickUtils.isFastClick()) {
                    iszheng = false;
                    ShowPhoneDialog.selectImageShowDialog(this, 2, onResultCallbackListener);
                }
                break;
            // Trace: with a name and card number entered and isHintCard false, the first tap calls
            // bankCardInfo. Once isHintCard is true, the checks below run in order: back image,
            // front image, ID number, then boundBankCard.
            case R.id.tv_next:
                if(StringUtils.isNull(edName.getText().toString())){
                    ToastUtil.toast(mContext,"请输入姓名");
                    break;
                }
                if(StringUtils.isNull(edPhone.getText().toString())){
                    ToastUtil.toast(mContext,"请输入信用卡或I类借记卡号");
                    break;
                }
                if(isHintCard){
                    if(idCardBack==null){
                        ToastUtil.toast(mContext,"请上传身份证反面");
                        break;
                    }
                    if(idCardFront==null){
                        ToastUtil.toast(mContext,"请上传身份证正面");
                        break;
                    }
                    if(StringUtils.isNull(edIdCard.getText().toString())){
                        ToastUtil.toast(mContext,"请输入银行卡卡号");
                        break;
                    }
                    boundBankCard();
                }else{
                    bankCardInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_bind_card;
    }

    /**
     * Compressed ID images, null until the compression callback stores a file. tv_next refuses to
     * upload while either one is null.
     */
    private File idCardBack;
    private File idCardFront;

    /**
     * One listener serves both image taps; it uses only the first selected item.
     */
    private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> selectList) {
            // A cancelled or empty selection leaves both ID files and both previews unchanged.
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia localMedia = selectList.get(0);
            localMedia.getCutPath();
            // The picker's compressed path is fed to Luban as input. Luban leaves files below the
            // ignoreBy size untouched.
            String compressPath = localMedia.getCompressPath();
            final boolean zheng = iszheng;

            Luban.with(getApplicationContext()).load(compressPath).ignoreBy(100).putGear(1).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Empty paths and GIF files fail the filter, so Luban does not compress them.
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                //设置回调
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int i, File file) {
                    // The side is taken from iszheng when the image was picked, not when compression finishes.
                    if (zheng) {
                        idCardFront = file;
                        Glide.with(mContext).load(Uri.fromFile(file)).into(ivZheng);
                    } else {
                        idCardBack = file;
                        Glide.with(mContext).load(Uri.fromFile(file)).into(ivFan);
                    }
                }

                @Override
                public void onError(int i, Throwable throwable) {
                }
            }).launch();
        }

        @Override
        public void onCancel() {

        }

    };


}
