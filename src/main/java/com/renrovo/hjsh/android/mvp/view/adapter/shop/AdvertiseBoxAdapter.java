/*
 * Shows a RecyclerView row of advertisement images, one per entry in the list given to the
 * constructor, and opens an entry's URL when its image is tapped. Binding loads the icon with
 * Glide and attaches a click listener. The listener first checks connectivity, then opens a web
 * view if a token is stored, or the guest login screen if not. The list is kept by reference, not
 * copied, so changes to it must be followed by the adapter's notify calls. A nested helper walks a
 * context's wrapper chain to find its Activity.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class AdvertiseBoxAdapter extends RecyclerView.Adapter<AdvertiseBoxAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null from construction
     * on.
     */
    private List<ShopClassityBean.EntryList> advertiseBoxes;

    public AdvertiseBoxAdapter(List<ShopClassityBean.EntryList> advertiseBoxes) {
        this.advertiseBoxes = advertiseBoxes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertise_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopClassityBean.EntryList advertiseBox = advertiseBoxes.get(position);
        // Glide loads the icon in the background and sets it on the view once it arrives.
        Glide.with(holder.imageView.getContext()).load(advertiseBox.getIcon()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline the tap ends here, with a toast asking the user to check the
                // network and no navigation.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(v.getContext(), "请检查网络连接");
                    return;
                }
                Log.e("AdvertiseBoxAdapter", "onClick: " + advertiseBox.getUrl());
                // The login check is made on every tap, not at bind time, so a user who logs in
                // while the list is on screen reaches the URL without a rebind.
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(v.getContext()))) {
                    ActivityJumpUtils.jumpShareX5Webview(v.getContext(), advertiseBox.getUrl());
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(v.getContext(), LoginActivity.class);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return advertiseBoxes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.advertise_image);

        }
    }

    public static class ActivityUtils {
        /**
         * Strips ContextWrapper layers through getBaseContext until one is an Activity. It returns
         * null when the chain ends at a context that is neither, such as the application context.
         */
        public static Activity getActivityFromContext(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
