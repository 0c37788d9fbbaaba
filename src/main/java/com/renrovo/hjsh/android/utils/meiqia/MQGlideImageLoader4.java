package com.renrovo.hjsh.android.utils.meiqia;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * Meiqia chat image loader backed by Glide 4: installed with MQImage.setImageLoader before the
 * customer-service chat opens.
 */
public class MQGlideImageLoader4 implements MQImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }
}
