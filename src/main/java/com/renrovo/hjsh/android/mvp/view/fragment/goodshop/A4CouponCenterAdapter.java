/*
 * Binds a list of A4CouponCenterBean items to RecyclerView rows. onCreateViewHolder inflates the
 * coupon row layout, ViewHolder looks up its three text views once per row, and onBindViewHolder
 * copies the item's amount, discount and description strings into them. The list given to the
 * constructor is kept by reference and read on every bind and count, so it must not be null.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

import java.util.List;

public class A4CouponCenterAdapter extends RecyclerView.Adapter<A4CouponCenterAdapter.ViewHolder> {


    /**
     * Stored as given, so later edits to this list show only after the owner notifies the adapter.
     */
    private List<A4CouponCenterBean> coupons;
    public A4CouponCenterAdapter(List<A4CouponCenterBean> coupons) {
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, while the parent still
        // supplies the layout params.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.a_4_item_coupon_center_adapter,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        A4CouponCenterBean a4CouponCenterBean=coupons.get(position);
        holder.amount.setText(a4CouponCenterBean.getAmount());
        holder.discount.setText(a4CouponCenterBean.getDiscount());
        holder.description.setText(a4CouponCenterBean.getDescription());
    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView amount;
        TextView discount;
        TextView description;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            amount =itemView.findViewById(R.id.coupon_amount);
            discount=itemView.findViewById(R.id.coupon_discount);
            description=itemView.findViewById(R.id.coupon_description);
        }
    }
}
