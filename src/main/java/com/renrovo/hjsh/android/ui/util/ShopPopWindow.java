/*
 * Shows a full-screen share sheet and sends a web link to a social platform through the Umeng
 * share SDK. showSharePopupWindow or shareWeChat stores the link, title, description and thumbnail
 * URL in fields and wires the sheet's buttons to this object's onClick. onClick then either copies
 * the link or calls share with a platform code, and share builds a UMWeb from the stored fields.
 * Results come back to shareListener, which shows toasts using the stored mContext. Because each
 * show call overwrites the fields, a share always uses the data from the most recent call.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class ShopPopWindow implements
        OnClickListener {

    public TextView tv_copy;
    public TextView tv_friends;
    public TextView tv_qq;
    public TextView tv_qq_zoen;
    public TextView tv_wx;
    public TextView tv_sina;
    public  ImageView iv_invite_friends, iv_lucency_close;
    private PopupWindow mPopWindow;
    private Context mContext;
    private Activity activity;
    private String url;
    private String titile;
    private String content;
    private String imageUrl;
    int[] icons = {
            R.mipmap.icon_wechat,
            R.mipmap.icon_wechat_moment,
            R.mipmap.icon_qq,
            R.mipmap.icon_sina,
            R.mipmap.icon_qq_zone,
            R.mipmap.icon_message};

    /**
     * Reports share outcomes with toasts. It reads mContext, which the show methods set before any
     * share can start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Saving to favorites (WEIXIN_FAVORITE) gets its own message. For other platforms a
            // success toast is shown only when the platform is not in the listed exclusions, so
            // SMS or EMAIL results, for example, stay silent.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mContext, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult, so failures on those platforms show no
            // toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel toast is shown for every platform, with no exclusions.
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
/**
 * Returns true when any installed package has exactly the name com.tencent.mobileqq. The scan is
 * linear over getInstalledPackages(0), and a null list yields false. onClick uses it only before
 * sharing to QZONE.
 */
public static   boolean isQQClientAvailable(Context context) {
    final PackageManager packageManager = context.getPackageManager();
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    if (pinfo != null) {
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.mobileqq")) {
                return true;
            }
        }
    }
    return false;
}
    /**
     * Binds all six option buttons and the close icon of the a_lucency layout. Every option routes
     * to onClick, which reads the fields stored here.
     */
    public void showSharePopupWindow(final Activity mContext, View view, final String url, String titile, String content, String imageUrl) {
        this.mContext = mContext;
        this.activity=mContext;
        this.url = url;
        this.titile = titile;
        this.content = content;
        this.imageUrl = imageUrl;
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(contentView);

        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //兼容7.0
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        tv_copy = contentView.findViewById(R.id.tv_copy);
        tv_friends = contentView.findViewById(R.id.tv_friends);
        tv_qq = contentView.findViewById(R.id.tv_qq);
        tv_qq_zoen = contentView.findViewById(R.id.tv_qq_zoen);
        tv_wx = contentView.findViewById(R.id.tv_wx);
        tv_sina = contentView.findViewById(R.id.tv_sina);
        iv_lucency_close = contentView.findViewById(R.id.iv_lucency_close);
        tv_copy.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq_zoen.setOnClickListener(this);
        //各所关闭按钮的点击事件
        iv_lucency_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        // A focusable popup receives key events while it shows, so the back key can dismiss it.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);

    }
    /**
     * Reuses the a_lucency layout but hides every option except tv_wx, so the only actions are
     * sharing to WEIXIN or closing. The fields are stored exactly as in showSharePopupWindow.
     */
    public void shareWeChat(final Activity mContext, View view, final String url, String titile, String content, String imageUrl) {
        this.mContext = mContext;
        this.activity=mContext;
        this.url = url;
        this.titile = titile;
        this.content = content;
        this.imageUrl = imageUrl;
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        tv_wx = contentView.findViewById(R.id.tv_wx);
        iv_lucency_close = contentView.findViewById(R.id.iv_lucency_close);
        contentView.findViewById(R.id.tv_copy).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_friends).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_qq).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_qq_zoen).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_sina).setVisibility(View.GONE);
        tv_wx.setVisibility(View.VISIBLE);
        tv_wx.setOnClickListener(this);
        //各所关闭按钮的点击事件
        iv_lucency_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);

    }

    /**
     * Each share case proceeds only when ClickUtils.isFastClick() returns true. A tap rejected by
     * that check does nothing and leaves the popup open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击复制链接
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager  cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy case needs no platform: it puts the stored url on the clipboard,
                // confirms with a toast and closes the popup.
                cm.setText(url);
                ToastUtil.toast(mContext, "复制成功");
                mPopWindow.dismiss();
                break;
            case R.id.tv_friends:
                if (ClickUtils.isFastClick()) {

                    mPopWindow.dismiss();
                    share(2);

                }
                break;
            //分享到qq
            case R.id.tv_qq:
                if (ClickUtils.isFastClick()) {
                    share(0);
                    mPopWindow.dismiss();
                }
                break;
            //分享到qq空间
            case R.id.tv_qq_zoen:
                if (ClickUtils.isFastClick()) {
                    // QZONE sharing is attempted only when the QQ client package is found.
                    // Otherwise a toast is shown and the popup stays open.
                    if (isQQClientAvailable(mContext)) {
                        share(4);
                        mPopWindow.dismiss();
                    }else {
                        ToastUtil.toast(mContext,"检测到手机未安装qq或者不是最新版本");
                    }
                }
                break;
            //分享到新浪
            case R.id.tv_sina:
                if (ClickUtils.isFastClick()) {
                    mPopWindow.dismiss();
                    share(3);
                }
                break;
            //分享到微信
            case R.id.tv_wx:
                if (ClickUtils.isFastClick()) {
                    share(1);
                    mPopWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Maps the platform code to a SHARE_MEDIA target: 0 QQ, 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 SINA, 4
     * QZONE. For example, a tap on tv_qq_zoen calls share(4) and targets QZONE. The callers in
     * onClick pass only these five codes.
     */
    private void share(int platform) {
        //分享的标题
        UMWeb web = new UMWeb(url);
        web.setTitle(titile);
        //缩略图
        if (StringUtils.isNull(imageUrl)) {
            web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        } else {
            web.setThumb(new UMImage(mContext, imageUrl));
        }
        //描述
        web.setDescription(content);

        SHARE_MEDIA share_media = null;

        if (platform == 0) {
            share_media = SHARE_MEDIA.QQ;
        } else if (platform == 1) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (platform == 2) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform == 3) {
            share_media = SHARE_MEDIA.SINA;
        } else if (platform == 4) {
            share_media = SHARE_MEDIA.QZONE;
        }
        //第一个参数是Activity，第二个是内容，第三个是分享平台，第四个是分享的监听
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();


    }
}
