/*
 * Binds nearby merchants to RecyclerView rows. Each row shows a Glide-loaded cover image, the
 * merchant name, the type name and the distance. Tapping a row opens ShopDetailsActivity with the
 * merchant id, the brand code and the coordinates held in MainActivity's static fields. The
 * adapter stores the list reference it is given, and that list's size sets the row count.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.utils.LogLongUtil;

import java.util.List;

public class StoreNearbyAdapter extends RecyclerView.Adapter<StoreNearbyAdapter.ViewHolder> {
    private List<StoreNearbyBean.Merchant> stores;

    public StoreNearbyAdapter(List<StoreNearbyBean.Merchant> stores) {
        // The whole list is serialised to JSON with Gson for logging before it is stored, so the
        // cost grows with the number of merchants.
        LogLongUtil.PrintLongLog(Log.INFO, "11111StoreNearbyAdapter", "Store: " + new Gson().toJson(stores));

        this.stores = stores;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        TextView distance;
        TextView category;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.store_image);
            name = itemView.findViewById(R.id.store_name);
            category = itemView.findViewById(R.id.store_category);
            distance = itemView.findViewById(R.id.store_distance);
        }
    }

    @Override
    public StoreNearbyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_nearby, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreNearbyBean.Merchant store = stores.get(position);

        // 使用 Glide 加载网络图片
        Glide.with(holder.imageView.getContext())
                .load(store.getCoverImgUrl())
                .into(holder.imageView);

        holder.name.setText(store.getMerchantName());
        holder.category.setText(store.getMerchantTypeName());
        holder.distance.setText(store.getDistance());

        // Each bind sets a new listener that replaces the one from the row's previous item, so a
        // recycled row always opens the merchant it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ShopDetailsActivity.class);
                intent.putExtra("merchantId", store.getMerchantId());
                // Coordinates are read when the row is tapped, not when it is bound. They are
                // turned into strings, so they travel as String extras.
                intent.putExtra("lng", "" + MainActivity.lng);
                intent.putExtra("lat", "" + MainActivity.lat);
                intent.putExtra("brandMerchantCode", store.getBrandMerchantCode());
                v.getContext().startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
