/*
 * Binds quick-access entries to image tiles in a grid. Each tile loads its image with Glide. A tap
 * sets a stored flag and then passes the entry to the home jump helper to open its destination.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

public class PorcelainAreaQuickAccessAdapter extends RecyclerView.Adapter<PorcelainAreaQuickAccessAdapter.ViewHolder> {
    /**
     * The list passed in is kept as it is, and getItemCount calls size on it, so it must not be
     * null.
     */
    private List<PorcelainAreaBean.QuickAccess> quickAccessList;

    public PorcelainAreaQuickAccessAdapter(List<PorcelainAreaBean.QuickAccess> quickAccessList) {
        this.quickAccessList = quickAccessList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_access, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PorcelainAreaBean.QuickAccess quickAccess = quickAccessList.get(position);
        // Logs each entry through the long-log helper every time a row is bound.
        LogLongUtil.PrintLongLog(Log.INFO, "PorcelainAreaQuickAccessAdapter", quickAccess.toString());

        // Glide ties the image request to the tile's context, and loading into the recycled
        // ImageView replaces any earlier request for it.
        Glide.with(holder.itemView.getContext())
                .load(quickAccess.getQuickAccessImg1())
                .into(holder.quickAccessImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the jump, so that code run by the jump can already
                // read it.
                SharedPreferenceUtil.putString(v.getContext(), "temp_psychology_flag", "1");
                HomeActivitiesJump.JumpBeanCipian(v.getContext(),quickAccess);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quickAccessList.size();
    }

    /**
     * Caches the image view lookup so that binding does not search the layout again for each row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView quickAccessImage;

        ViewHolder(View itemView) {
            super(itemView);
            quickAccessImage = itemView.findViewById(R.id.quick_access_image);
        }
    }
}
