/*
 * Lets the user recover an order by entering its platform sub-order number and picking the channel
 * it came from. ButterKnife binds the views in init and sends taps on the channel label and the
 * look button to onViewClicked. The channel tap opens a drop-down of three fixed channels, and
 * picking one stores its id in orderChannel. The look tap checks the trimmed input and calls
 * repairOrder, which posts the number and the stored channel as a JSON body and shows the server's
 * text either as a toast or in a dialog.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.my.ChannelBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.RepairOrderRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.RetrieveOrderPopAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RetrieveOrderActvity extends BaseActivity {

    @BindView(R.id.sp_channel)
    TextView spChannel;
    @BindView( R.id.ed_order)
    EditText edOrder;
    /**
     * The channel id sent to the server; it stays "taobao" unless the user picks another entry
     * from the drop-down.
     */
    private String orderChannel = "taobao" ; //    渠道 (taobao淘宝，jingdong京东，pinduoduo拼多多)


    @Override
    protected int getLayoutId() {
        return R.layout.a_retrieve_order;
    }
    @Override
    protected void setListener() {
    }
    @Override
    protected void init() {
        // Binding must happen before any click, because the handlers read spChannel and edOrder.
        ButterKnife.bind(this);

        TitleUtils.initTitle(this, "找回订单");
    }
    /**
     * showMxPopWindow() 类型弹窗
     */
    public void showMxPopWindow() {

        // The list is rebuilt each time the drop-down opens. Each id is the value sent as
        // orderChannel, and each title is the text shown on the label.
        List<ChannelBean> list = new ArrayList<>();

        ChannelBean channelBean = new ChannelBean();
        channelBean.setId("taobao");
        channelBean.setTitle("淘宝");

        ChannelBean channelBean1 = new ChannelBean();
        channelBean1.setId("jingdong");
        channelBean1.setTitle("京东");

        ChannelBean channelBean2 = new ChannelBean();
        channelBean2.setId("pinduoduo");
        channelBean2.setTitle("拼多多");

        list.add(channelBean);
        list.add(channelBean1);
        list.add(channelBean2);



        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_retrieve_order_pop, null);
        // The popup matches spChannel's current width so it lines up under the label, and its
        // height wraps the three rows.
        final PopupWindow popupWindow = new PopupWindow(contentView, spChannel.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        LRecyclerView recyclerView = (LRecyclerView) contentView.findViewById(R.id.lr_recharge_record);
        final RetrieveOrderPopAdapter retrieveOrderPopAdapter = new RetrieveOrderPopAdapter(mContext);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(retrieveOrderPopAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selected row's id and title update the stored channel and the label
                // together, and the popup then closes.
                orderChannel   = retrieveOrderPopAdapter.getDataList().get(position).getId();
                spChannel.setText(retrieveOrderPopAdapter.getDataList().get(position).getTitle());
                popupWindow.dismiss();
            }
        });

        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        retrieveOrderPopAdapter.addAll(list);

        lRecyclerViewAdapter.notifyDataSetChanged();
        // 设置好参数之后再show
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(spChannel);

    }
    @OnClick({R.id.sp_channel, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sp_channel:
                showMxPopWindow();
                break;
            case R.id.tv_look:
                // The trimmed text is checked with StringUtils.isNull. If it passes, that same
                // trimmed text is sent; otherwise a prompt asks for an order number.
                if(!StringUtils.isNull(edOrder.getText().toString().trim())){
                    repairOrder(edOrder.getText().toString().trim());
                }else {
                    ToastUtil.toast(mContext,"请输入订单号");
                }
                break;
        }
    }

    /**
     * 补单
     * @param subOrderId 平台子订单号
     */
    public void   repairOrder( String subOrderId){
        RepairOrderRequest repairOrderRequest = new RepairOrderRequest();
        repairOrderRequest.setSubOrderId( subOrderId );
        repairOrderRequest.setOrderChannel( orderChannel );
        // The loading dialog is closed in both callbacks before any message is shown.
        LoadDialogUtils.initDialog((Activity) mContext);

        Http.post(Http.createService(CpsAPi.class).repairOrder( RequestJsonBody.getInstance().getRequest(repairOrderRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String e, String message) {
                LoadDialogUtils.onAfter();
                // The server's failure message appears in a one-button dialog, but only when
                // ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()){
                    DialogUtil.showOneButtonDialogNoTitle(mContext, message, " 知道了");

                }
                return super.onFailure(e, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The response data is a string, and it is shown to the user as the success
                // message.
                ToastUtil.toast(mContext,response.getData());
            }
        });
    }
}
