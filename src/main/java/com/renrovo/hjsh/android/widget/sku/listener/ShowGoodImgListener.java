/*
 * Callback that puts the image at a given URL into an ImageView.
 */
package com.renrovo.hjsh.android.widget.sku.listener;

import android.widget.ImageView;

/**
 * 替换商品显示的图片
 */
public interface ShowGoodImgListener {
    void displayImg(ImageView img, String url);
}
