/*
 * Shows a list of payment choices in a RecyclerView, one row per PaymentMethod, with its name, its
 * selected state and an icon picked by its code. The adapter keeps the caller's list itself rather
 * than a copy, so changes made to that list appear after the usual notify calls. A tap on a row's
 * select area only reports the row position to the listener; it does not change any selected flag,
 * so the caller must update the flags and rebind.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pay.PaymentMethod;

import java.util.List;

/**
 * @desc RecyclerView的适配器
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    public static final String PayType_ALI = "ALI_QR"; //支付宝
    public static final String PayType_WX = "WX_LITE"; //微信
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public PaymentMethodAdapter(List<PaymentMethod> data) {
        paymentMethods = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_dialog_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // payWayCode must be non-null, since equals is called on it below.
        PaymentMethod item = paymentMethods.get(position);
        holder.selectName.setText(item.payWayName);
        holder.ivSelect.setSelected(item.selected);

        // Codes other than these two show no icon.
        if (item.payWayCode.equals(PayType_ALI)) {
            holder.ivPayIcon.setImageResource(R.drawable.icon_zhifubao);
        } else if (item.payWayCode.equals(PayType_WX)) {
            holder.ivPayIcon.setImageResource(R.drawable.icon_weixinzhifu);
        } else {
            holder.ivPayIcon.setImageDrawable(null);
        }
        // The position captured here is the index at bind time, and that index is what the
        // listener receives.
        holder.llSelect.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Holds the four row views, looked up once per inflated row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPayIcon;
        TextView selectName;
        ImageView ivSelect;
        LinearLayout llSelect;

        ViewHolder(View view) {
            super(view);
            llSelect = view.findViewById(R.id.ll_select);
            selectName = view.findViewById(R.id.selectName);
            ivSelect = view.findViewById(R.id.iv_select);
            ivPayIcon = view.findViewById(R.id.iv_pay_icon);

        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
