/*
 * Lets the user file an after-sale refund for one order passed in as "data". The user picks a
 * reason loaded from the server and a packaging state from three fixed choices through a shared
 * popup, types an amount and a remark, and attaches photos. Picked images go to OssUploadPhone,
 * which reports back through mHandler; successes append to refundOrder, the list behind the photo
 * grid, and EventBus delete events remove from it. Submitting checks the inputs, copies them and
 * the photos into afterSaleApplyReques, posts it, and on success closes the earlier order screens
 * and opens the refund details.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusRefundDeleteEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.RefundReasonBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.my.AfterSaleApplyReques;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.RefundCauseOrderAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.RefundOrderPhoneAdapter;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRefund2Activity extends BaseActivity {
    /**
     * Order passed in by the caller; with null, the item header and the order id are left unset.
     */
    OrderDetailBean bean;
    /**
     * Request built up field by field: exchange type and order id in init, reason and packaging
     * from the popup, amount, remark and photos on submit.
     */
    AfterSaleApplyReques afterSaleApplyReques;
    @BindView(R.id.rl_select_cause)
    RelativeLayout rlSelectCause;
    @BindView(R.id.rl_select_bz)
    RelativeLayout rlSelectBz;
    @BindView(R.id.tv_bz_sm)
    TextView tv_bz_sm;
    @BindView(R.id.tv_tk_sm)
    TextView tv_tk_sm;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.ed_hint)
    EditText edHint;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Configured once in intiProgressDialog; the dialog it builds is created lazily on the first
     * progress message.
     */
    ProgressDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;
    private LRecyclerView B_mRecyclerView;
    private RefundOrderPhoneAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Created on the main thread as a field, so the no-argument Handler runs upload callbacks on
     * the main looper, where views may be touched. what 1 carries the string to add to the grid, 2
     * signals a failed upload, and 3 carries the progress percentage.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // An upload may still report after the screen is closed; a closed screen has no window
            // for the dialog or the images, so its messages are dropped.
            if (isFinishing())
                return;
            switch (msg.what) {
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Appends at the end, after the marker; the cap of six makes a full grid drop
                    // the "add" marker at index 0. For example, ["add"] plus five photos is six
                    // entries; a sixth photo makes seven, so index 0 is removed and six photos
                    // remain with no add tile.
                    refundOrder.add(msg.obj.toString());
                    if (refundOrder.size() > 6) {
                        refundOrder.remove(0);
                    }
                    // The adapter is refilled from refundOrder, so the grid mirrors the list in
                    // order.
                    listAdapter.clear();
                    listAdapter.addAll(refundOrder);
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A failure only clears the dialog and shows a toast; refundOrder is
                    // unchanged.
                    ToastUtil.toast(mContext, "上传失败");
                    break;
                case 3:
                    // One dialog is built and reused by every later progress message.
                    if (progressDialog == null) {
                        progressDialog = dialogBuilder.build();
                    }
                    progressDialog.show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        TextView scheduleTV;
                        scheduleTV = progressDialog.getScheduleTV();
                        scheduleTV.setText("已上传" + msg.obj.toString() + "%");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_refund2;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void init() {
        // The order must be put into the intent as a Serializable under "data".
        bean = (OrderDetailBean) getIntent().getSerializableExtra("data");
        afterSaleApplyReques = new AfterSaleApplyReques();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so EvenBusRefundDeleteEntity events reach
        // onEventMainThread only while this screen lives.
        EventBus.getDefault().register(this);//1、所在的类要注册，2、订阅方法要添加注解
        intiProgressDialog();
        // titleBarRL is the anchor under which showPopupWindow drops its popup, so it must be set
        // before any popup opens.
        titleBarRL = findViewById(R.id.rl_title_bar);
        TitleUtils.initTitle(this, "申请退款");
        B_mRecyclerView = (LRecyclerView) findViewById(R.id.lr_pz);
        listAdapter = new RefundOrderPhoneAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Four columns for the photo grid.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(B_mRecyclerView, mLRecyclerViewAdapter, this, 4);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.white)
                .build();
        B_mRecyclerView.addItemDecoration(divider);
        // The "add" string is a marker tile, not a photo: tapping it opens the picker, and submit
        // strips it before sending.
        refundOrder.add("add");
        listAdapter.addAll(refundOrder);
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listAdapter.getDataList().get(position).equals("add")) {
                    // Only the marker tile reacts; photo tiles ignore clicks here. The picker's
                    // result goes to onResultCallbackListener.
                    ShowPhoneDialog.selectImageShowDialog(ApplyRefund2Activity.this, 5, onResultCallbackListener);
                }
            }
        });
        if (bean != null) {
            GlideUtils.showImage(mContext, bean.getItemThumb(), R.mipmap.icon_placeholder_figure, ivLogo);
            tvName.setText(bean.getItemName());
            tvSku.setText(bean.getStoreOrder().getSkuValue());
            // isJump "1" locks the amount to the order's pay value and sets exchange type "2"; any
            // other value leaves the amount editable with type "1".
            if (getIntent().getStringExtra("isJump").equals("1")) {
                edMoney.setText(bean.getPay());
                edMoney.setEnabled(false);
                afterSaleApplyReques.setExchangeType("2");
            } else {
                afterSaleApplyReques.setExchangeType("1");
            }
            afterSaleApplyReques.setOrderId(bean.getCommissionOrderId());
        }
    }

    /**
     * Backing list for the photo grid: "add" sits at index 0 while fewer than six photos are held,
     * followed by the entries in upload order.
     */
    List<String> refundOrder = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusRefundDeleteEntity evenBusRefundDeleteEntity) {
        // The event's index is a position in refundOrder, which matches the grid because the
        // adapter is refilled from this list after each change.
        refundOrder.remove(evenBusRefundDeleteEntity.getIndex());
        listAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Deleting from a full grid of six photos brings the marker back at index 0, so more
        // photos can be added.
        if (!refundOrder.get(0).toString().equals("add")) {
            refundOrder.add(0, "add");
        }
        listAdapter.addAll(refundOrder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    /**
     * 加载Dialog
     */
    private void intiProgressDialog() {
        // Fixed 120 by 120 dp loading layout; only the builder is set up here.
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }

    @OnClick({R.id.rl_select_cause, R.id.rl_select_bz, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_cause:
                getManyMerchants();
                break;
            case R.id.rl_select_bz:
                // Packaging choices are fixed locally; codes "1" to "3" go into packaging, and
                // index 2 tells the popup to fill that field.
                List<RefundReasonBean> refundReasonBeans = new ArrayList<>();

                RefundReasonBean refundReasonBean = new RefundReasonBean();
                refundReasonBean.setCode("1");
                refundReasonBean.setName("无包装");
                refundReasonBeans.add(refundReasonBean);

                refundReasonBean = new RefundReasonBean();
                refundReasonBean.setCode("2");
                refundReasonBean.setName("包装良好");
                refundReasonBeans.add(refundReasonBean);

                refundReasonBean = new RefundReasonBean();
                refundReasonBean.setCode("3");
                refundReasonBean.setName("包装破损");
                refundReasonBeans.add(refundReasonBean);
                showPopupWindow(refundReasonBeans, 2);
                break;
            case R.id.tv_success:
                // Checks run in this order and stop at the first missing input with a toast:
                // reason, packaging, amount, remark.
                if (StringUtils.isNull(afterSaleApplyReques.getExchangeReasonId())) {
                    ToastUtil.toast(mContext, "请选择退款原因");
                    return;
                }
                if (StringUtils.isNull(afterSaleApplyReques.getPackaging())) {
                    ToastUtil.toast(mContext, "请选择包装情况");
                    return;
                }
                if (StringUtils.isNull(edMoney.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入退款金额");
                    return;
                }
                if (StringUtils.isNull(edHint.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入退款理由");
                    return;
                }
                afterSaleApplyReques.setRefundPrice(edMoney.getText().toString());
                afterSaleApplyReques.setRemark(edHint.getText().toString());
                // Strips the marker from a copy before serializing, so only photos are sent and
                // the grid keeps its list if the request fails. For example, ["add","p1","p2"]
                // becomes the JSON string ["p1","p2"]. With no photos, applyPicList is unset, also
                // when photos sent by a failed earlier try have since been deleted.
                afterSaleApplyReques.setApplyPicList(null);
                List<String> refundPics = new ArrayList<>(refundOrder);
                if (refundPics.size() > 0) {
                    if (refundPics.get(0).toString().equals("add")) {
                        refundPics.remove(0);
                    }
                    if (refundPics.size() > 0) {
                        String personNamesJson = new Gson().toJson(refundPics);
                        afterSaleApplyReques.setApplyPicList(personNamesJson);
                    }
                }
                afterSaleApply();
                break;

        }
    }

    /**
     * index 1 writes the chosen reason into exchangeReasonId and tv_tk_sm; any other value writes
     * packaging and tv_bz_sm. Each call inflates a new popup and list, so nothing carries over
     * between openings.
     */
    private void showPopupWindow(List<RefundReasonBean> beans, int index) {
        View v = LayoutInflater.from(this).inflate(R.layout.a_3_apply_refund2_pop, null);
        final PopupWindow mPopWindow = new PopupWindow(v);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both branches pass the same MATCH_PARENT value, since WindowManager.LayoutParams
        // inherits the constant from ViewGroup.LayoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        LRecyclerView B_mRecyclerView = (LRecyclerView) v.findViewById(R.id.lr_pop);
        final RefundCauseOrderAdapter listAdapter = new RefundCauseOrderAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, this);
        B_mRecyclerView.setLoadMoreEnabled(false);
        B_mRecyclerView.setPullRefreshEnabled(false);
        B_mRecyclerView.setLoadMoreEnabled(false);
        listAdapter.addAll(beans);
        // Focusable lets the popup take key input such as Back before it is shown under the title
        // bar.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A selection is recorded only by tapping a row; Cancel closes the popup without
                // changing the request.
                RefundReasonBean reasonBean = listAdapter.getDataList().get(position);
                if (index == 1) {
                    tv_tk_sm.setText(reasonBean.getName());
                    afterSaleApplyReques.setExchangeReasonId(reasonBean.getCode());
                } else {
                    tv_bz_sm.setText(reasonBean.getName());
                    afterSaleApplyReques.setPackaging(reasonBean.getCode());
                }
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * 退款原因
     */
    public void getManyMerchants() {
        // Fetches the reason list each time the row is tapped and opens the popup with index 1 on
        // success. On failure the message is logged and shown as a toast when
        // ClickUtils.isFastClick() returns true.
        Http.post(Http.createService(API.class).refundReason(), new DefaultResponseObserver<BaseResponse<List<RefundReasonBean>>>() {
            @Override
            public String onFailure(String code, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<RefundReasonBean>> response) {
                super.onSuccess(response);
                showPopupWindow(response.getData(), 1);
            }
        });
    }

    /**
     * 申请售后
     */
    public void afterSaleApply() {
        // Posts afterSaleApplyReques as a JSON body built by RequestJsonBody.
        Http.post(Http.createService(API.class).afterSaleApply(RequestJsonBody.getInstance().getRequest(afterSaleApplyReques)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                // On success the earlier refund, order detail and order list screens are finished
                // through ActivityManager, and the refund details screen opens with the same
                // commission order id.
                ActivityManager.getInstance().finishActivity(ApplyRefundActivity.class);
                ActivityManager.getInstance().finishActivity(MyOrderDetailsActvity.class);
                ActivityManager.getInstance().finishActivity(MyAllOrderActivity.class);
                ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, bean.getCommissionOrderId());
                finish();
            }
        });
    }

    private boolean isAll = false;
    /**
     * 图片选择回调
     */
    private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && !result.isEmpty()) {
                LocalMedia media = result.get(0);
                String path = media.getCutPath();//裁剪后路径
                String compressPath = media.getCompressPath();//压缩后路径
                OssUploadPhone.OSSstsTokenBean(thisActivity(), path, mHandler, UrlConfig.shop);
            }
        }

        @Override
        public void onCancel() {
        }
    };
}
