/*
 * Collects occupation, contact district, detailed address, company name and a bank card photo,
 * then submits them through perfect() and moves on to MsSetPwdActivity. On start,
 * isUploadCardImg() reads a server flag that shows ivBankCard and blocks submission until an
 * upload succeeds, while addr(0) quietly loads the province tree into list. The address row builds
 * one MsCityPicker from that list, or calls addr(1) to load it first and then show the picker.
 * octId comes back through onActivityResult and districtCode through the picker callback. tv_next
 * checks all four before it sends anything.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BoundBankCardBean;
import com.renrovo.hjsh.android.model.bean.minsheng.MsProvince;
import com.renrovo.hjsh.android.model.bean.minsheng.OccupationBean;
import com.renrovo.hjsh.android.model.bean.minsheng.UploadCardImgBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.PerfectReuest;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.citypicker.citypicker.MsCityPicker;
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

/**
 *
 * @des 个人信息变更
 **/
public class MsPersonalChangeInfoActivity extends BaseActivity {
    /**
     * Built once, by whichever comes first of the address-row click or addr(1), then reused for
     * later shows.
     */
    private MsCityPicker mCityPicker;


    @BindView(R.id.ll_personaa_information)
    LinearLayout ll_personaa_information;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_duty)
    RelativeLayout rlDuty;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.rl_detailed_address)
    RelativeLayout rlDetailedAddress;
    @BindView(R.id.ed_detailed_address)
    EditText edDetailedAddress;
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.rl_contact_address)
    RelativeLayout rlContactAddress;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set to the latest instance in init() and cleared when that instance is destroyed.
     */
    public static MsPersonalChangeInfoActivity activity;
    /**
     * Set only in onActivityResult; if it is empty, tv_next refuses to submit.
     */
    private String octId;
    /**
     * Set only by the six-argument picker callback and sent as the request's district code.
     */
    private String districtCode;
    /**
     * Mirrors the server's flag: true shows ivBankCard and makes tv_next ask for an upload, and a
     * successful upload sets it back to false.
     */
    private boolean isUploadedFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_personaa_change_info;
    }

    @Override
    protected void init() {
        // Published before binding, so the static reference exists even while the views are still
        // unbound.
        activity=this;
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "个人信息变更");
        // The two requests run at the same time, and each opens and later closes the loading
        // dialog itself.
        isUploadCardImg();
        addr(0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance after a
        // newer one's init leaves the newer reference in place.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    /**
     * Stays null until addr() succeeds; the address-row click uses that null to decide between
     * showing the picker and fetching.
     */
    List<MsProvince> list;

    /**
     * index 0 only stores the province tree; index 1 also opens the picker once data arrives. For
     * example, init calls addr(0), and a tap before it returns calls addr(1), which shows the
     * picker on success.
     */
    public void addr(int index) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).addr(), new DefaultResponseObserver<BaseResponse<List<MsProvince>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<MsProvince>> response) {
                // The dialog closes before list is replaced, so the picker below opens with no
                // loading overlay.
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                list = response.getData();
                // An empty result, or any index other than 1, leaves the tree stored but shows
                // nothing.
                if(list.size()>0&&index==1){
                    if(mCityPicker==null) {
                        mCityPicker = new MsCityPicker(MsPersonalChangeInfoActivity.this, ll_personaa_information, list).setOnCitySelectListener(new MsCityPicker.OnCitySelectListener() {
                            @Override
                            public void onCitySelect(String province,  String city,  String county, String town) {
                                Toast.makeText(MsPersonalChangeInfoActivity.this, province + city + county, Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onCitySelect(String province,  String city,  String county, String town,  String village, String code) {
                                // The six-level pick is the only thing that sets districtCode.
                                // Choosing province P, city C, county X, town T, village V with
                                // code "k" shows "P/X/V" and stores "k"; city and town are left
                                // out of the label.
                                districtCode=code;
                                tvContactAddress.setText( province+ "/" + county + "/" +  village);
                                Toast.makeText(MsPersonalChangeInfoActivity.this, province  + county + village, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    mCityPicker.show();
                }

            }
        });
    }


    /**
     * 查询用户是否已上传银行卡照片
     */
    public void isUploadCardImg() {
        // Asks the server whether a bank card photo is needed and sets isUploadedFlag and
        // ivBankCard's visibility to match.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).isUploadCardImg(), new DefaultResponseObserver<BaseResponse<UploadCardImgBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<UploadCardImgBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Copies the server flag so tv_next can check it later without another request.
                isUploadedFlag = response.getData().isUploadedFlag();
                if (response.getData().isUploadedFlag()) {
                    ivBankCard.setVisibility(View.VISIBLE);
                } else {
                    ivBankCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves every tappable row; the view id picks the branch.
     */
    @OnClick({R.id.rl_position, R.id.tv_next, R.id.rl_duty, R.id.rl_detailed_address, R.id.rl_contact_address, R.id.iv_bank_card, R.id.rl_company_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_card:
                if (ClickUtils.isFastClick()) {
                    // Goes through ClickUtils.isFastClick() first, and the chosen image goes to
                    // onResultCallbackListener below.
                    ShowPhoneDialog.selectImageShowDialog(this, 2, onResultCallbackListener);
                }
                break;
            case R.id.rl_position:
                //职业
                ActivityJumpUtils.jumpToResultActivity(this, SelectOccupationActivity.class, 1000);
                break;
            case R.id.rl_duty:
                break;
            case R.id.rl_detailed_address:
                break;
            case R.id.rl_contact_address:
                if (ClickUtils.isFastClick()) {
                    // With the tree already loaded, the picker is built or reused and shown;
                    // otherwise addr(1) fetches the tree and shows the picker when the load
                    // finishes.
                    if(list!=null){
                        if (mCityPicker == null) {
                            mCityPicker = new MsCityPicker(this, ll_personaa_information, list).setOnCitySelectListener(new MsCityPicker.OnCitySelectListener() {
                                @Override
                                public void onCitySelect(String province,  String city,  String county, String town) {
                                    Toast.makeText(MsPersonalChangeInfoActivity.this, province + city + county, Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onCitySelect(String province,  String city,  String county, String town,  String village, String code) {
                                    districtCode=code;
                                    tvContactAddress.setText( province+ "/" + county + "/" +  village);
                                    Toast.makeText(MsPersonalChangeInfoActivity.this, province  + county + village, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        mCityPicker.show();
                    }else{
                        addr(1);
                    }

                }
                break;
            case R.id.tv_next:
                // Checks run in order: occupation, district, detailed address, photo. The first
                // one that fails shows a toast and stops, and the company name is never required.
                if(StringUtils.isNull(octId)){
                    ToastUtil.toast(mContext,"请选择职业");
                    return;
                }
                if(StringUtils.isNull(districtCode)){
                    ToastUtil.toast(mContext,"请选择地址");
                    return;
                }
                if(StringUtils.isNull(edDetailedAddress.getText().toString().trim())){
                    ToastUtil.toast(mContext,"请输入详细地址");
                    return;
                }
                // true here means the server still expects a photo, so submission waits for
                // uploadCardImg() to succeed.
                if(isUploadedFlag){
                    ToastUtil.toast(mContext,"请上传银行卡照片");
                    return;
                }
                perfect();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 1000 is handled, and requestCode is not checked; the "data" extra
        // is read as an OccupationBean that supplies octId and the occupation label.
        if (resultCode == 1000) {
            OccupationBean bean= (OccupationBean) data.getSerializableExtra("data");
            octId=bean.getOctId();
            tvPosition.setText(bean.getOccupation());
        }

    }


    /**
     * des 上传银行卡照片
     *
     * @param file
     **/
    public void uploadCardImg(File file) {
        // Sends the compressed file through RequestService, then parses the reply with Gson into
        // BoundBankCardBean.
        RequestService requestService = new RequestService(this);
        requestService.postAsynFile(file, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String successInfo) {
                Gson gson = new Gson();
                BoundBankCardBean bean = gson.fromJson(successInfo, BoundBankCardBean.class);
                // A code of "0" counts as success and clears isUploadedFlag so tv_next can submit;
                // any other code shows the server's message.
                if (bean.getCode().equals("0")) {
                    ToastUtil.toast(mContext, "上传成功");
                    isUploadedFlag = false;
                } else {
                    ToastUtil.toast(mContext, bean.getMessage());
                }

            }

            @Override
            public void requestFailure(Call call, String info) {
            }
        });
    }

    /**
     * Receives the image picker's choice, compresses it with Luban, shows it in ivBankCard and
     * then uploads it.
     */
    private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> selectList) {
            // Uses only the first item; a null or empty list does nothing.
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                localMedia.getCutPath();
                // The compressed path from the picker is what Luban loads.
                String filePath = localMedia.getCompressPath();
                Luban.with(MsPersonalChangeInfoActivity.this.getApplicationContext())
                        .load(filePath)
                        .ignoreBy(100)
                        .putGear(1)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs skip compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(int index, File file) {
                                // The preview is updated before the upload, so the image shows
                                // even if the upload fails.
                                Glide.with(mContext)
                                        .load(Uri.fromFile(file))
                                        .into(ivBankCard);
                                uploadCardImg(file);
                            }

                            @Override
                            public void onError(int index, Throwable e) {

                            }
                        }).launch();
            }
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * Sends the trimmed company name and detailed address with octId and districtCode; the company
     * name may be an empty string.
     */
    public void perfect() {
        PerfectReuest reuest=new PerfectReuest();
        reuest.setOctId(octId);
        reuest.setDistrictCode(districtCode);
        reuest.setCompany(edCompanyName.getText().toString().trim());
        reuest.setStreet(edDetailedAddress.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        // The request body is serialised through RequestJsonBody; on failure the loading dialog
        // closes and the message is logged and may be shown as a toast.
        Http.post(Http.createService(WalletApi.class).perfect(RequestJsonBody.getInstance().getRequest(reuest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                // Success needs no response data and opens the set-password screen.
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
               //跳转到 设置密码
                ActivityJumpUtils.jumpToActivity(mContext,MsSetPwdActivity.class);
            }
        });
    }

}
