/*
 * Manages the signed-in user's shipping addresses: it fetches the list from the server, shows it
 * in a recycler view, and handles add, edit, delete and set-default actions. Row actions arrive as
 * EvenBusAddressEntity events and are routed by their type. Adding goes through a server check
 * (validSaveUserAddress) before the shared address dialog opens. Editing opens the same dialog
 * filled with the chosen address. The dialog launches lucencyCityActivity to pick a region, and
 * onActivityResult stores the returned region bean in userAddressListBean, which saveAddress
 * reads. The fields type, userAddressId and userAddressListBean hold this state between the event,
 * the dialog and the save request.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusAddressEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.pmall.SaveAddressBean;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.pmall.SaveAddressRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.pmall.ShippingAddressAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingAddressActivity extends BaseActivity {


    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Wraps addressAdapter so the LRecyclerView can use it; rows are changed through
     * addressAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    ShippingAddressAdapter addressAdapter;
    @BindView(R.id.ll_confirm_order)
    LinearLayout ll_confirm_order;
    @BindView(R.id.tv_no)
    TextView tv_no;

    @Override
    protected int getLayoutId() {
        return R.layout.a_shipping_address;
    }

    @Override
    protected void init() {
        // Registers for address events; onDestroy unregisters, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        TitleUtils.initTitle(this, "收货地址");
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr);
        addressAdapter = new ShippingAddressAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(addressAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this, false);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider); //添加分割线

        // The first list load runs as soon as the views are set up.
        userAddressList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the tv_add_address click to onViewClicked
        // through ShippingAddressActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        // Adding starts with a server check; the address dialog opens only in that request's
        // onSuccess.
        validSaveUserAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAddressEntity event) {
        // Type 0 asks for confirmation before deleting, type 1 makes the row the default, and any
        // other type opens the address dialog for that row.
        if (event.getType() == 0) { //删除
            // The first listener (cancel) only closes the dialog; only the second (confirm) sends
            // the delete request.
            DialogUtil.showTwoButtonDialog(mContext, "提示", "确定要删除该地址吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    delAddress(event.getBean().getId());
                }
            });
        } else if (event.getType() == 1) { //选择地址，设为默认地址
            // Cleared so that an id left over from an earlier edit is not kept once this default
            // request starts.
            userAddressId = "";
            setAddressDefault(event.getBean().getId());
        } else {
            // The type is kept for dialogAddress, where only type 2 fills the fields; the row's
            // bean is also kept, so its region codes are saved unless a new city is picked.
            type = event.getType();
            userAddressId = event.getBean().getId();
            userAddressListBean = event.getBean();
            dialogAddress();

        }

    }

    /**
     * Builds a new dialog each time it is called, stores it in loadingDialog so the request
     * callbacks can dismiss it, and connects its cancel, submit and city-picker controls.
     */
    public void dialogAddress() {
        loadingDialog = new Dialog(mContext);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View loadingView = loadingDialog.getLayoutInflater().inflate(R.layout.a_d_shipping_address, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.setContentView(loadingView, layoutParams);
        EditText ed_name = (EditText) loadingDialog.findViewById(R.id.ed_name);
        EditText ed_phone = (EditText) loadingDialog.findViewById(R.id.ed_phone);
        EditText ed_address = (EditText) loadingDialog.findViewById(R.id.ed_address);
        // Kept in a field because onActivityResult writes the picked region name into it after the
        // picker returns.
        tv_city_name = (TextView) loadingDialog.findViewById(R.id.tv_city_name);
        //修改地址初始化
        if (type == 2) {
            if (userAddressListBean != null) {
                ed_name.setText(userAddressListBean.getReceiver());
                ed_phone.setText(userAddressListBean.getPhone());
                ed_address.setText(userAddressListBean.getDetailAddress());
                // The region is shown with spaces between the parts, while a region returned from
                // the picker is shown with slashes.
                tv_city_name.setText(userAddressListBean.getProvinceName() + " " + userAddressListBean.getCityName() + " " + userAddressListBean.getAreaName());
            }
        }
        TextView tv_next = (TextView) loadingDialog.findViewById(R.id.tv_next);
        ImageView iv_cancel = (ImageView) loadingDialog.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.dismiss();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: name, phone, detail address, then region; each failure
                // shows one toast and stops.
                if (StringUtils.isNull(ed_name.getText().toString())) {
                    ToastUtil.toast(mContext, "请输入收件人姓名");
                } else if (StringUtils.isNull(ed_phone.getText().toString())) {
                    ToastUtil.toast(mContext, "请输入收件人手机号");
                } else if (StringUtils.isNull(ed_address.getText().toString())) {
                    ToastUtil.toast(mContext, "请输入收件人详细地址");
                } else {
                    // On the add path this bean is null until a city has been picked, so the save
                    // cannot go ahead without a region.
                    if (userAddressListBean == null) {
                        ToastUtil.toast(mContext, "请选择城市");

                    } else {
                        saveAddress(ed_phone.getText().toString(), ed_name.getText().toString(), ed_address.getText().toString());
                    }
                }

            }
        });
        RelativeLayout rl_city = (RelativeLayout) loadingDialog.findViewById(R.id.rl_city);
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns with result code 1000, which onActivityResult checks.
                ActivityJumpUtils.jumpToResultActivity(ShippingAddressActivity.this, lucencyCityActivity.class, 1000);

            }
        });
        loadingDialog.show();

    }


    /**
     * Holds the address dialog built by dialogAddress, not the progress indicator that
     * LoadDialogUtils shows.
     */
    Dialog loadingDialog;

    /**
     * Combines the typed phone, name and detail address with the region codes and names in
     * userAddressListBean and the stored user id. On success it closes the dialog and reloads the
     * list.
     */
    public void saveAddress(String phone, String name, String UserAddress) {
        SaveAddressRequest request = new SaveAddressRequest();
        request.setAreaCode(userAddressListBean.getAreaCode());
        request.setAreaName(userAddressListBean.getAreaName());
        request.setCityCode(userAddressListBean.getCityCode());
        request.setCityName(userAddressListBean.getCityName());
        request.setProvinceName(userAddressListBean.getProvinceName());
        request.setProvinceCode(userAddressListBean.getProvinceCode());
        request.setPhone(phone);
        request.setReceiver(name);
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        request.setDetailAddress(UserAddress);
        // The id is included only when the edit path stored one; the add path and the set-default
        // path clear it first.
        if (!StringUtils.isNull(userAddressId)) {
            request.setUserAddressId(userAddressId);
        }

        LoadDialogUtils.initDialog(ShippingAddressActivity.this);
        Http.post(Http.createService(API.class).saveAddress(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<SaveAddressBean>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {
                        // A 401 code opens LoginActivity and closes this screen. The other
                        // handlers in this class do the same.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(backCode)) {
                            startActivity(new Intent(ShippingAddressActivity.this, LoginActivity.class));
                            finish();
                        }
                        // Null until dialogAddress has run at least once.
                        if( loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SaveAddressBean> t) {
                        super.onSuccess(t);
                        if( loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        LoadDialogUtils.onAfter();
                        // Reloads from the server instead of changing the adapter locally.
                        userAddressList();//成功后调一下列表
                    }
                });

    }
    /**
     * Sends only the address id. On success the screen closes instead of reloading the list.
     */
    public void setAddressDefault(String id) {
        SaveAddressRequest request = new SaveAddressRequest();
        request.setUserAddressId("" + id);
        LoadDialogUtils.initDialog(ShippingAddressActivity.this);
        Http.post(Http.createService(API.class).setAddressDefault(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<SaveAddressBean>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(backCode)) {
                            startActivity(new Intent(ShippingAddressActivity.this, LoginActivity.class));
                            finish();
                        }
                        if( loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SaveAddressBean> t) {
                        super.onSuccess(t);
                        if( loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        LoadDialogUtils.onAfter();
                        // Closing right after a successful default change returns the user to the
                        // previous screen.
                        finish();
                    }
                });

    }

    public void delAddress(String id) {
        SaveAddressRequest request = new SaveAddressRequest();
        request.setUserAddressId(id);

        LoadDialogUtils.initDialog(ShippingAddressActivity.this);
        Http.post(Http.createService(API.class).delAddress(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<SaveAddressBean>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {

                        if (HttpCode.BACK_ERROR_CODE_401.equals(backCode)) {
                            startActivity(new Intent(ShippingAddressActivity.this, LoginActivity.class));
                            finish();
                        }

                        // The server message is shown only when ClickUtils.isFastClick() returns
                        // true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }

                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SaveAddressBean> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        // A successful delete reloads the list, which also shows the empty label
                        // if nothing is left.
                        userAddressList();//成功后调一下列表
                    }
                });

    }

    /**
     * Fetches all addresses and replaces the adapter contents. If the response code is anything
     * other than "0", the views are left as they were.
     */
    public void userAddressList() {
        LoadDialogUtils.initDialog(ShippingAddressActivity.this);
        Http.post(Http.createService(API.class).userAddressList(),
                new DefaultResponseObserver<BaseResponse<List<UserAddressListBean>>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {

                        if (HttpCode.BACK_ERROR_CODE_401.equals(backCode)) {
                            startActivity(new Intent(ShippingAddressActivity.this, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UserAddressListBean>> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        if (t.getCode().equals("0")) {
                            if (t.getData().size() > 0) {
                                tv_no.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Old rows are cleared first, so each reload replaces the list
                                // instead of adding to it; for example, 3 shown rows and 2
                                // returned rows leave 2 rows.
                                if (addressAdapter.getDataList().size() > 0) {
                                    addressAdapter.clear();
                                    addressAdapter.notifyDataSetChanged();
                                }
                                addressAdapter.addAll(t.getData());
                            } else {
                                // An empty result clears any old rows and shows the tv_no label.
                                if (addressAdapter.getDataList().size() > 0) {
                                    addressAdapter.clear();
                                    addressAdapter.notifyDataSetChanged();
                                }
                                tv_no.setVisibility(View.VISIBLE);

                            }


                        }
                    }
                });

    }

    /**
     * Asks the server whether another address may be saved. Only on success is the state reset and
     * the blank dialog opened.
     */
    public void validSaveUserAddress() {
        LoadDialogUtils.initDialog(ShippingAddressActivity.this);
        Http.post(Http.createService(API.class).validSaveUserAddress(),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String backCode, String msg) {

                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }


                        LoadDialogUtils.onAfter();
                        return super.onFailure(backCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        // Resets to add mode: type 0 skips the prefill, the empty id sends no
                        // userAddressId, and the null bean forces a city to be picked before
                        // saving.
                        type = 0;
                        userAddressId = "";
                        userAddressListBean = null;
                        dialogAddress();

                    }
                });

    }

    /**
     * Holds the region, plus the other address details on the edit path, that saveAddress reads.
     * It is set by an edit event or by the city picker result, and cleared before an add.
     */
    UserAddressListBean userAddressListBean;
    private int type = 0;
    private String userAddressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1000 is the code lucencyCityActivity passes to setResult; the request code
        // is not checked.
        if (resultCode == 1000) {
            // Replaces any bean stored by an edit event with the picker's bean, which carries only
            // province, city and area fields.
            userAddressListBean = (UserAddressListBean) data.getSerializableExtra("order");
            // The "name" extra is built as province/city/area by the picker.
            tv_city_name.setText(data.getStringExtra("name"));


        }
    }

    TextView tv_city_name;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
