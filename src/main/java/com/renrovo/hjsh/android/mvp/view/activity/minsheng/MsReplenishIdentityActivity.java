/*
 * Collects three ID photos (front, back, and holding the card) and submits them together with
 * request data passed in the intent. Tapping an image view records the active slot in index and
 * opens the picker through ShowPhoneDialog. The shared onResultCallbackListener compresses the
 * first picked file with Luban and stores it in photoFront, photoBack or photoHold, then marks the
 * matching label. The next button checks all three files in order, then calls nonZeroBalance when
 * the "isJump" extra is "1" and withoutMsg otherwise. On success either path closes this screen
 * and an earlier screen held in a static field.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.BaseBean;
import com.renrovo.hjsh.android.model.request.minsheng.WithoutMsgRequest;
import com.renrovo.hjsh.android.model.request.minsheng.ZeroBalanceRequest;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MsReplenishIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_set_new_pwd)
    TextView tvSetNewPwd;
    @BindView(R.id.iv_xj)
    ImageView ivXj;
    @BindView(R.id.tv_id_fan)
    TextView tvIdFan;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.tv_shouchi)
    TextView tvShouchi;
    @BindView(R.id.iv_shouchi)
    ImageView ivShouchi;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Each stays null until its compression finishes, and the next button refuses to submit while
     * any of them is null.
     */
    private File photoFront,photoBack,photoHold;
    /**
     * Holds the "isJump" extra read in init. "1" selects nonZeroBalance and any other value
     * selects withoutMsg, so it also decides which request class the "data" extra is cast to.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_replenish_id;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "补充信息");
        type = getIntent().getStringExtra("isJump");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields stay null until this call runs.
        ButterKnife.bind(this);
    }
    /** 0: front of the ID card, 1: back of the ID card, 2: holding the ID card */
    private int index = 0;

    @OnClick({R.id.tv_set_new_pwd, R.id.iv_xj, R.id.iv_fan, R.id.iv_shouchi, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xj:
                // index is set before the click gate, even when the dialog ends up not opening,
                // because the result listener reads it when the picker returns.
                index = 0;
                if (ClickUtils.isFastClick()) {
                    // The picker opens only when ClickUtils.isFastClick() returns true; the 4 and
                    // 5 arguments are passed through to ShowPhoneDialog as they stand.
                    ShowPhoneDialog.selectImageShowDialog(this, 4, onResultCallbackListener);
                }
                break;
            case R.id.iv_fan:
                index = 1;
                if (ClickUtils.isFastClick()) {
                    ShowPhoneDialog.selectImageShowDialog(this, 5, onResultCallbackListener);
                }
                break;
            case R.id.iv_shouchi:
                index = 2;
                if (ClickUtils.isFastClick()) {
                    ShowPhoneDialog.selectImageShowDialog(this, 5, onResultCallbackListener);
                }
                break;
            case R.id.tv_next:
                // Checks run front, back, hold, so only the first missing photo is reported; with
                // only the front uploaded, the user is asked for the back.
                if(photoFront==null) {
                    ToastUtil.toast(mContext,"请上传身份证正面");
                } else if(photoBack==null){
                    ToastUtil.toast(mContext,"请上传身份证反面");
                }else if(photoHold==null){
                    ToastUtil.toast(mContext,"请上传手持身份证");
                }else{
                    if(type.equals("1"))
                        nonZeroBalance();
                    else
                        withoutMsg();
                }
                break;
        }
    }

    public void withoutMsg() {
        LoadDialogUtils.initDialog(this);
        // When "isJump" is not "1", the caller must put a WithoutMsgRequest under "data"; any
        // other Serializable type fails this cast with ClassCastException.
        WithoutMsgRequest withoutMsgRequest = (WithoutMsgRequest) getIntent().getSerializableExtra("data");
        RequestService requestService = new RequestService(this);
        // Sends the new phone number, the SMS code and the trade password from the intent, plus
        // the three photo files, through RequestService, which answers through ResultCallback.
        requestService.withoutMsg(withoutMsgRequest.getNewMobilePhone(), withoutMsgRequest.getNewMsgCode(),
                withoutMsgRequest.getTradePwd(), photoFront, photoBack, photoHold, new ResultCallback() {
                    @Override
                    public void requestFailure(Call call, String message) {
                        // The loading dialog opened by initDialog is closed first on both
                        // outcomes.
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                    }

                    @Override
                    public void requestSuccess(Call call, String result) {
                        LoadDialogUtils.onAfter();
                        // Only the code and message of the response are read: code "0" counts as
                        // success, and anything else shows the server's message.
                        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // Also closes the phone-change screen when its static reference is
                            // set, so success returns past both screens.
                            if(MsChangePhoneNumberActvitiy.actvitiy!=null)
                            MsChangePhoneNumberActvitiy.actvitiy.finish();
                            finish();
                            ToastUtil.toast(mContext, "修改成功");
                        } else {
                            ToastUtil.toast(mContext,bean.getMessage());
                        }
                    }
                });
    }

    public void nonZeroBalance() {
        LoadDialogUtils.initDialog(this);
        // Follows the same flow as withoutMsg, but "data" must hold a ZeroBalanceRequest, and the
        // SMS code, card number and trade password are sent instead.
        ZeroBalanceRequest zeroBalanceRequest = (ZeroBalanceRequest) getIntent().getSerializableExtra("data");
        RequestService requestService = new RequestService(this);
        requestService.nonZeroBalance(zeroBalanceRequest.getMsgCode(), zeroBalanceRequest.getCardNo(),
                zeroBalanceRequest.getTradePwd(), photoFront, photoBack, photoHold, new ResultCallback() {
                    @Override
                    public void requestFailure(Call call, String message) {
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                    }

                    @Override
                    public void requestSuccess(Call call, String result) {
                        LoadDialogUtils.onAfter();
                        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                        if (bean.getCode().equals("0")) {
                            // On success the bank-card-change screen is closed as well when its
                            // static reference is non-null.
                            if(MsChangeBankCardFirstActivity.activity!=null)
                            MsChangeBankCardFirstActivity.activity.finish();
                            finish();
                            ToastUtil.toast(mContext, "修改成功");
                        } else {
                            ToastUtil.toast(mContext,bean.getMessage());
                        }
                    }
                });
    }
    /**
     * Shared by all three picker slots; the target slot comes from index at the moment the result
     * arrives.
     */
    private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A null or empty result changes nothing, so the slot keeps any photo it already had.
            if(result==null||result.isEmpty()) return;
            // Only the first picked item is used, even if several come back.
            LocalMedia media = result.get(0);
            final int slot = index;
            media.getCutPath();
            // Luban is given the picker's compressed path, not the original path or the cut path.
            String compressPath = media.getCompressPath();
            // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed, and the filter
            // keeps empty paths and GIFs out of compression.
            Luban.with(getApplicationContext())
                    .load(compressPath)
                    .ignoreBy(100)
                    .putGear(1)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int position, File file) {
                            // slot is the index captured when the picker returned, so a later
                            // tap on another slot does not change where this file goes.
                            if (slot == 0) {
                                // The label change marks the slot as filled; the file is only held
                                // locally until next is tapped.
                                photoFront = file;
                                tvSetNewPwd.setText("已上传");
                            } else if (slot == 1) {
                                photoBack = file;
                                tvIdFan.setText("已上传");
                            }else{
                                photoHold = file;
                                tvShouchi.setText("已上传");
                            }
                        }

                        @Override
                        public void onError(int position, Throwable throwable) {

                        }
                    }).launch();

        }

        @Override
        public void onCancel() {

        }
    };


}
