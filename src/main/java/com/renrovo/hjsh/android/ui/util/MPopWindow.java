/*
 * Shows a full-width share sheet below an anchor view and turns taps on its buttons into clipboard
 * copies or Umeng social shares. Each show method stores the activity, the URL and, in the
 * ShareBean overloads, the card fields on the instance. It then inflates R.layout.a_lucency, binds
 * the buttons to this listener and drops the popup under the anchor. onClick reads that stored
 * state: copy puts the URL on the clipboard, and the share buttons go through share(index), which
 * builds a UMWeb card and hands it to ShareAction with shareListener reporting the outcome as
 * toasts. A show method must run before any click, since the click path depends on the context,
 * URL and popup it sets.
 */
package com.renrovo.hjsh.android.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * One instance keeps the state of the most recent show call; calling another show method replaces
 * the popup, the URL and, in the ShareBean overloads, the share fields.
 */
public class MPopWindow implements View.OnClickListener {
    /**
     * Same object as activity; every show method assigns both from its Activity argument, which is
     * why onClick can cast it back to Activity for RxPermissions.
     */
    private Context mContext;

    /**
     * Replaced by each show call; the close button, onClick and the permission callbacks dismiss
     * whichever popup was created last.
     */
    private PopupWindow mPopWindow;
    /**
     * Reassigned from the newly inflated view on every show call; tv_qq_zoen is only looked up by
     * the ShareBean overloads.
     */
    public TextView tv_copy, tv_friends, tv_qq, tv_qq_zoen, tv_wx, tv_sina;
    public ImageView iv_lucency_close, iv_invite_friends;
    /**
     * Text placed on the clipboard by the copy button and the link wrapped in the UMWeb card by
     * share().
     */
    private String url;
    private RxPermissions rxPermissions;
    /**
     * title, content, ImgUrl and useHeadImg are set only by the ShareBean overloads and read by
     * share(), where a null or empty value falls back to a default title, a blank description or
     * the bundled share icon.
     */
    private String title;
    private String content;
    private String ImgUrl;
    private Activity activity;
    private boolean useHeadImg;


    /**
     * Walks every installed package and returns true on the first exact package-name match for the
     * QQ client; a null list or no match yields false. Both QQ buttons call this before asking for
     * storage permission, so a missing client ends with a toast and no dialog.
     */
    public  static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets only the URL: the title, content, image and head-image flag keep whatever an earlier
     * ShareBean call on this instance stored, or stay unset so share() uses its defaults.
     */
    public void showSharePopupWindow(Activity context, View view, String url) {
        this.mContext = context;
        this.activity = context;
        this.url = url;
        View popupView = LayoutInflater.from(context).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // From API 24 the height is measured rather than MATCH_PARENT, so the window spans from
        // the anchor's visible bottom edge to the bottom of the display. Example: a
        // 1920-pixel-tall display with the anchor's bottom at 300 gives a height of 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopWindow.setHeight(h);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // tv_qq_zoen is not looked up in this overload, so the QQ Zone case in onClick is not
        // reached from this popup.
        tv_copy = popupView.findViewById(R.id.tv_copy);
        tv_friends = popupView.findViewById(R.id.tv_friends);
        tv_qq = popupView.findViewById(R.id.tv_qq);
        tv_wx = popupView.findViewById(R.id.tv_wx);
        tv_sina = popupView.findViewById(R.id.tv_sina);
        iv_lucency_close = popupView.findViewById(R.id.iv_lucency_close);
        tv_copy.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        // The close icon only dismisses the window; the stored URL and share fields stay for the
        // next click or show call.
        iv_lucency_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Set before showing because PopupWindow applies a focusability change made after showing
        // only when update() is called.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Defaults a missing title to the app name; the description, image URL and head-image flag are
     * copied from the bean as they are. Unlike the URL-only overload, this one also wires the QQ
     * Zone button and uses MATCH_PARENT height on every API level.
     */
    public void showSharePopupWindow(Activity context, View view, String url,ShareBean shareBean) {
        this.mContext = context;
        this.activity = context;
        this.url = url;
        if (StringUtils.isNull(shareBean.getTitle())) {
            title = "惠军生活";
        } else {
            title = "" + shareBean.getTitle();
        }

        if (StringUtils.isNull(shareBean.getDesc())) {
            content = shareBean.getDesc();
        } else {
            content = shareBean.getDesc();
        }
        ImgUrl = shareBean.getImgUrl();
        useHeadImg = shareBean.isUseHeadImg();

        View popupView = LayoutInflater.from(context).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }


        tv_copy = popupView.findViewById(R.id.tv_copy);
        tv_friends = popupView.findViewById(R.id.tv_friends);
        tv_qq = popupView.findViewById(R.id.tv_qq);
        tv_wx = popupView.findViewById(R.id.tv_wx);
        tv_sina = popupView.findViewById(R.id.tv_sina);
        iv_lucency_close = popupView.findViewById(R.id.iv_lucency_close);
        tv_copy.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        // Looked up here so taps on the QQ Zone button reach onClick, where it shares with index
        // 3.
        tv_qq_zoen = popupView.findViewById(R.id.tv_qq_zoen);
        tv_qq_zoen.setOnClickListener(this);
        iv_lucency_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Same data handling as the ShareBean overload, but the QQ, moments, sina and QQ Zone buttons
     * are hidden with GONE after being wired. Only copy, WeChat and close stay visible, and the
     * hidden views take no taps.
     */
    public void showSharePopupWxWindow(Activity context, View view, String url, ShareBean shareBean) {
        this.mContext = context;
        this.activity = context;
        this.url = url;
        if (StringUtils.isNull(shareBean.getTitle())) {
            title = "惠军生活";
        } else {
            title = "" + shareBean.getTitle();
        }

        if (StringUtils.isNull(shareBean.getDesc())) {
            content = shareBean.getDesc();
        } else {
            content = shareBean.getDesc();
        }
        ImgUrl = shareBean.getImgUrl();
        useHeadImg = shareBean.isUseHeadImg();

        View popupView = LayoutInflater.from(context).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        tv_copy = popupView.findViewById(R.id.tv_copy);
        tv_friends = popupView.findViewById(R.id.tv_friends);
        tv_qq = popupView.findViewById(R.id.tv_qq);
        tv_wx = popupView.findViewById(R.id.tv_wx);
        tv_sina = popupView.findViewById(R.id.tv_sina);
        iv_lucency_close = popupView.findViewById(R.id.iv_lucency_close);
        tv_copy.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setVisibility(View.GONE);
        tv_friends.setVisibility(View.GONE);
        tv_sina.setVisibility(View.GONE);

        tv_qq_zoen = popupView.findViewById(R.id.tv_qq_zoen);
        tv_qq_zoen.setOnClickListener(this);
        tv_qq_zoen.setVisibility(View.GONE);

        iv_lucency_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Builds the shared link from the bean plus the invite code kept in preferences. The title is
     * stored without a default, so share() substitutes its invite title when it is null or empty.
     */
    public void showSharePopupWindow(Activity context, View view, ShareBean shareBean) {
        this.mContext = context;
        this.activity = context;
        // Example: a link URL L and a stored invite code A12 give L?inviteCode=A12.
        this.url = shareBean.getLinkUrl() + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) ;
        this.title = shareBean.getTitle();
        this.content = shareBean.getDesc();
        this.ImgUrl = shareBean.getImgUrl();
        useHeadImg = shareBean.isUseHeadImg();
        View popupView = LayoutInflater.from(context).inflate(R.layout.a_lucency, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }


        tv_copy = popupView.findViewById(R.id.tv_copy);
        tv_friends = popupView.findViewById(R.id.tv_friends);
        tv_qq = popupView.findViewById(R.id.tv_qq);
        tv_wx = popupView.findViewById(R.id.tv_wx);
        tv_sina = popupView.findViewById(R.id.tv_sina);
        iv_lucency_close = popupView.findViewById(R.id.iv_lucency_close);
        tv_copy.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_qq_zoen = popupView.findViewById(R.id.tv_qq_zoen);
        tv_qq_zoen.setOnClickListener(this);

        tv_wx.setOnClickListener(this);
        iv_lucency_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        // Created on every click from mContext, which each show method sets to an Activity, so the
        // cast holds once any show call has run.
        rxPermissions = new RxPermissions((Activity) mContext);
        switch (v.getId()) {
            // Copy is not gated by ClickUtils and needs no permission; it puts the current url on
            // the clipboard as plain text and closes the popup.
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(url);
                ToastUtil.toast(mContext, "复制成功");
                mPopWindow.dismiss();
                break;
            case R.id.tv_friends:
                // Each share button acts only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored and the popup stays open.
                if (ClickUtils.isFastClick()) {
                    mPopWindow.dismiss();
                    share(2);
                }
                break;
            case R.id.tv_qq:
                if (ClickUtils.isFastClick()) {
                    // The explanatory dialog appears before the system prompt and closes when
                    // RxPermissions emits, which is a single true only when both storage
                    // permissions are granted. On a grant the QQ share runs with index 0; a denial
                    // leaves the popup open and shows a toast pointing to settings.
                    if (isQQClientAvailable(mContext)){
                        PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "qq分享需要获取您的存储读写权限，请您先开启读写权限");
                        permissionInfoDialog.show();
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            permissionInfoDialog.dismiss();
                            if (granted) {
                                share(0);
                                mPopWindow.dismiss();
                            } else {
                                ToastUtil.toast(mContext, "qq分享需要获取您的存储读写权限，请前往手机我的设置打开");
                            }
                        });
                    }else{
                        ToastUtil.toast(mContext,"检测到手机未安装qq或者不是最新版本");
                    }
                }
                break;
            case R.id.tv_qq_zoen:
                if (ClickUtils.isFastClick()) {
                    // Same permission flow as the QQ button, but a grant shares with index 3.
                    if (isQQClientAvailable(mContext)){
                        PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(mContext, "qq分享需要获取您的存储读写权限，请您先开启读写权限");
                        permissionInfoDialog.show();
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            permissionInfoDialog.dismiss();
                            if (granted) {
                                share(3);
                                mPopWindow.dismiss();
                            } else {
                                ToastUtil.toast(mContext, "qq分享需要获取您的读写权限，请前往手机我的额设置打开");
                            }
                        });
                    }else {
                        ToastUtil.toast(mContext,"检测到手机未安装qq或者不是最新版本");
                    }
                }
                break;
            case R.id.tv_sina:
                if (ClickUtils.isFastClick()) {
                    mPopWindow.dismiss();
                    share(3);
                }
                break;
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
    int[] icons = {R.mipmap.icon_wechat,
            R.mipmap.icon_wechat_moment,
            R.mipmap.icon_qq,
            R.mipmap.icon_sina,
            R.mipmap.icon_qq_zone,
            R.mipmap.icon_message};

    // index: 0 QQ, 1 微信, 2 朋友圈, 3 QQ空间
    private void share(int index) {

        // Builds a new UMWeb card on each call from url, title, ImgUrl and content as left by the
        // last show call, so it relies on a show method having run.
        UMWeb web = new UMWeb(url);
        if (StringUtils.isNull(title)) {
            web.setTitle("邀请您使用惠军生活");
        } else {
            web.setTitle(title);
        }
        // The thumb is loaded from ImgUrl when one is present and from the bundled
        // R.mipmap.ic_launcher_share otherwise.
        if(useHeadImg){
            if(StringUtils.isNull(ImgUrl)){
                UMImage thumb = new UMImage(mContext,R.mipmap.ic_launcher_share);
                web.setThumb(thumb);
            }else {
                UMImage thumb = new UMImage(mContext,ImgUrl);
                web.setThumb(thumb);
            }
        }else {
           if (StringUtils.isNull(ImgUrl)){
               UMImage thumb = new UMImage(mContext,R.mipmap.ic_launcher_share);
               web.setThumb(thumb);
           }else {
               UMImage thumb = new UMImage(mContext,ImgUrl);
               web.setThumb(thumb);
           }
        }

        // A null or empty description becomes a single space rather than being left unset on the
        // card.
        if (StringUtils.isNull(content)) {
            web.setDescription(" ");
        } else {
            web.setDescription(content);
        }
        // An index outside 0 to 3 leaves this null when it reaches setPlatform.
        SHARE_MEDIA share_media = null;

        if (index == 0) {
            share_media = SHARE_MEDIA.QQ;
        } else if (index == 1) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (index == 2) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (index == 3) {
            share_media = SHARE_MEDIA.QZONE;
        }

        // shareListener receives the outcome of this share and reports it as toasts on mContext.
        new ShareAction(activity).withMedia(web).setPlatform(share_media)
                .setCallback(shareListener).share();
    }

    /**
     * Turns share outcomes into toasts on mContext; onStart shows nothing, and onCancel shows its
     * message for every platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // WEIXIN_FAVORITE is matched by its enum name and gets its own collected message;
            // every other platform goes to the success branch below.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mContext, share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list get no toast. QQ, WEIXIN, WEIXIN_CIRCLE and QZONE, the
                // only ones share() selects, are not in it, so a successful share started from
                // this class always shows the success toast.
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST

                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mContext, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable error) {
            // Same exclusion list as onResult, so a failure on any of the four platforms share()
            // selects is always reported.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mContext, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


}
