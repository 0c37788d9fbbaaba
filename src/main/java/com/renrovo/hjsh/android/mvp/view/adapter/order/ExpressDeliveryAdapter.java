/*
 * Shows shipment tracking entries as a vertical timeline. Each row has an oval marker, the entry's
 * status and time, and line segments above and below the marker. The upper segment is hidden on
 * the first row and the lower one on the last row, so the line only joins markers between entries.
 * setJavaBeen replaces the whole list and redraws every row. A null list is treated as empty.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressDeliveryAdapter extends RecyclerView.Adapter<ExpressDeliveryAdapter.ViewHolder> {

    /**
     * Starts empty so the adapter reports zero rows before any data is set.
     */
    private List<OrderDetailBean.StoreOrderBean.ExpressResultVoBean.ListBean> mJavaBeen = new ArrayList<>();

    public void setJavaBeen(List<OrderDetailBean.StoreOrderBean.ExpressResultVoBean.ListBean> javaBeen) {
        // Keeps the caller's list reference. Later changes to that list only appear after another
        // notify call.
        mJavaBeen = javaBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.express_delivery_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OrderDetailBean.StoreOrderBean.ExpressResultVoBean.ListBean javaBean = mJavaBeen.get(i);
        viewHolder.mExpressDeliveryImg.setImageResource(R.mipmap.icon_oval);
        viewHolder.mTvData.setText(javaBean.getStatus());
        // The entry's time goes into tv_address_detail.
        viewHolder.mTvAddressDetail.setText(javaBean.getTime());
        // With three entries, row 0 hides the upper segment and row 2 hides the lower one, while
        // row 1 shows both. A single entry hides both segments. Both segments are set on every
        // bind because rows are recycled.
        if (i==0){
            viewHolder.mShuxianUp.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mShuxianUp.setVisibility(View.VISIBLE);
        }
        if (i==mJavaBeen.size()-1){
            viewHolder.mShuxianDown.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mShuxianDown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Null-checked because setJavaBeen accepts a null list.
        return mJavaBeen == null ? 0 : mJavaBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 物流点位图标
         */
        private ImageView mExpressDeliveryImg;
        private TextView mTvTime;
        private TextView mTvData;
        private TextView mTvAddressDetail;
        /**
         * 竖线
         */
        private View mShuxianUp;
        /**
         * 竖线
         */
        private View mShuxianDown;



        /**
         * Views are looked up once per inflated row and reused on every later bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mExpressDeliveryImg = itemView.findViewById(R.id.express_delivery_img);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvAddressDetail = itemView.findViewById(R.id.tv_address_detail);
            mShuxianUp = itemView.findViewById(R.id.shuxian_up);
            mShuxianDown = itemView.findViewById(R.id.shuxian_down);
        }
    }
}
