/*
 * Builds loading dialogs but does not show them, so callers must call show and dismiss themselves.
 * Both methods create a dialog with no title and a transparent window background. Each inflates a
 * layout that holds the loadingView_heart image, fixes the dialog size and keeps touches outside
 * from closing it. The first method spins the image with an endless rotation. The second plays a
 * GIF through Glide with its caches bypassed.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renrovo.hjsh.baselibrary.R;

public class DialogUtils {

    /**
     * 显示加载弹框
     *
     * @return
     */
    public static Dialog showLoadingDialog(Context context) {
        final Dialog customDialog = new Dialog(context);
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is added, which is why
        // this comes before setContentView.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removing the decor padding lets the inflated view fill the window without a default
        // inset.
        customDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        final LayoutInflater inflater = customDialog.getLayoutInflater();
        // With a null root, the layout's own root size is ignored, and the size comes from the
        // params passed to setContentView.
        final View view = inflater.inflate(R.layout.loading_layout, null);

        if (view != null) {
            //找到动画的视图对象
            ImageView iv_gif = (ImageView) view.findViewById(R.id.loadingView_heart);


            RotateAnimation rAnimation1;
            // A pivot of 0.5 relative to the view itself turns the image around its own centre.
            rAnimation1 = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //LinearInterpolator为匀速效果，Accelerateinterpolator为加速效果、DecelerateInterpolator为减速效果
            rAnimation1.setInterpolator(new LinearInterpolator());
            // One full turn every 500 ms, repeated with no end and started after a 10 ms offset.
            rAnimation1.setDuration(500);
            rAnimation1.setRepeatCount(Animation.INFINITE);//XML中为repeatCount
            rAnimation1.setFillAfter(true);//XML中为fillAfter
            rAnimation1.setStartOffset(10);//执行前的等待时间
            // setAnimation only attaches the animation, and it runs once the view is drawn inside
            // the shown dialog.
            iv_gif.setAnimation(rAnimation1);

            // The width wraps the content, while the height is fixed at 45 dp, converted to pixels
            // by Utility.dip2px.
            customDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    Utility.dip2px(context, 45)));

            // Only touches outside are blocked, and the back key can still cancel because
            // cancelable is left unchanged.
            customDialog.setCanceledOnTouchOutside(false);
        }
        return customDialog;
    }

    /**
     * 显示加载弹框
     *
     * @return
     */
    public static Dialog showLoadingDialog(Context context,String p_url) {
        final Dialog customDialog = new Dialog(context);
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LayoutInflater inflater = customDialog.getLayoutInflater();
        final View view = inflater.inflate(R.layout.loading_layout_1, null);

            ImageView iv_gif = (ImageView) view.findViewById(R.id.loadingView_heart);
            // The circle crop clips every GIF frame to a circle. Skipping both caches means the
            // drawable is decoded again each time a dialog is built.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);//不使用磁盘缓存和内存缓存
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.bing)
                    .apply(requestOptions)
                    .into(iv_gif);

            // A fixed square of 125 dp on each side, converted to pixels.
            customDialog.setContentView(view, new LinearLayout.LayoutParams(Utility.dip2px(context,125),
                    Utility.dip2px(context, 125)));

            customDialog.setCanceledOnTouchOutside(false);

        return customDialog;
    }
}
