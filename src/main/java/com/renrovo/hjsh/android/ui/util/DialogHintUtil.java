/*
 * Builds and shows one-off dialogs. Each uses a fresh Dialog with a transparent window background
 * and no title, inflates its own layout as content, and calls show() last. showdialog and
 * dialogHint2 are hint cards closed by a round close icon. dialogSearchShop fills a product card
 * from a CpsSearchBean and routes its look button by store channel code. dialogchannel restarts
 * the search screen with the query and a chosen store label. dialogJobHint toggles a stored
 * job-dialog flag between "0" and "1" and opens a URL on confirm.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.CpsSearchBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.mvp.view.utlis.ThirdLogoUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class DialogHintUtil {
    /**
     * Only types 1 to 4 inflate a layout; any other value leaves view null for the calls that
     * follow.
     */
    public static void showdialog(Context context, int type) {
        final Dialog loadingDialog = new Dialog(context);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 用于去掉掉白色界面
        // Window features must be requested before setContentView, since requesting them after
        // content is added throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置FEATURE_NO_TITLE
        View view = null;
        // Type 1 maps to dialog_hint_01, types 2 and 4 share dialog_hint_03, and type 3 maps to
        // dialog_hint_04.
        if (type == 1) {
            view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_hint_01, null);
        } else if (type == 2) {
            view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_hint_03, null);
        } else if (type == 3) {
            view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_hint_04, null);
        } else if (type == 4) {
            view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_hint_03, null);
        }
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Hiding the ll_yjs row is the only thing that makes type 4 differ from type 2.
        if (type == 4) {
            LinearLayout llYjs = view.findViewById(R.id.ll_yjs);
            llYjs.setVisibility(View.GONE);
        }
        ImageView iv_hint = view.findViewById(R.id.iv_circle_close);
        iv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.cancel();
                loadingDialog.dismiss();
            }
        });
        loadingDialog.show();
    }

    /**
     * Uses the same build steps as showdialog, but with the fixed layout dialog_hint_02 and no
     * type switch.
     */
    public static void dialogHint2(Context context) {
        final Dialog loadingDialog = new Dialog(context);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 用于去掉掉白色界面
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置FEATURE_NO_TITLE
        View view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_hint_02, null);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView iv_hint = view.findViewById(R.id.iv_circle_close);
        iv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.cancel();
                loadingDialog.dismiss();
            }
        });
        loadingDialog.show();
    }


    public static void dialogSearchShop(Context contex, CpsSearchBean goodsBean) {
        final Dialog loadingDialog = new Dialog(contex);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 用于去掉掉白色界面
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置FEATURE_NO_TITLE
        View view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_search_shop, null);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The dialog can find these views only after setContentView has attached the inflated
        // layout, so the lookups must stay below that call.
        TextView tvSearchCancel = loadingDialog.findViewById(R.id.tv_search_cancel);
        TextView tvShopTitle = loadingDialog.findViewById(R.id.tv_shop_title);
        TextView tvGiveAway = loadingDialog.findViewById(R.id.tv_give_away);
        TextView tvCoupon = loadingDialog.findViewById(R.id.tv_coupon);
        TextView tvTheActual = loadingDialog.findViewById(R.id.tv_the_actual);
        TextView tvCurrentPrice = loadingDialog.findViewById(R.id.tv_current_price);
        ImageView ivSearchLogo = loadingDialog.findViewById(R.id.iv_search_logo);
        ImageView ivChannelLogo = loadingDialog.findViewById(R.id.iv_channel_logo);
        ImageView ivQi = (ImageView) loadingDialog.findViewById(R.id.iv_qi);
        tvShopTitle.setText("\t\t " + goodsBean.getGoodsName());
        // Strike-through is added to the existing paint flags on this text.
        tvCurrentPrice.getPaint().setFlags(tvCurrentPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCurrentPrice.setText("¥" + goodsBean.getCurrentPrice());
        // The coupon row shows only for a non-empty coupon price that parses to a non-zero number.
        // For example, "5.00" shows 券 ¥5.00, while "0" or "0.00" hides the row. A non-numeric
        // string makes parseDouble throw NumberFormatException.
        if (!StringUtils.isNull(goodsBean.getCouponPrice())) {
            if (Double.parseDouble(goodsBean.getCouponPrice()) != 0) {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("券 ¥" + goodsBean.getCouponPrice());
            } else {
                tvCoupon.setVisibility(View.GONE);
            }
        } else {
            tvCoupon.setVisibility(View.GONE);

        }
        tvTheActual.setText(" ¥ " + goodsBean.getAfterCouponPrice());
        // The give-away text is shown only when StringUtils.isNull reports the profit text as
        // present; otherwise the view is removed from layout.
        if (!StringUtils.isNull(goodsBean.getDispProfit())) {
            tvGiveAway.setVisibility(View.VISIBLE);
            tvGiveAway.setText(goodsBean.getDispProfit());
        } else {
            tvGiveAway.setVisibility(View.GONE);
        }
        // Org type "2" and "1" pick different badge images and any other value hides the badge.
        // When isNull reports the type absent, nothing here touches ivQi, so it keeps the
        // visibility given by the layout.
        if (!StringUtils.isNull(goodsBean.getUserOrgType())) {
            if (goodsBean.getUserOrgType().equals("2")) {
                ivQi.setVisibility(View.VISIBLE);
                ivQi.setBackgroundResource(R.mipmap.icon_soldier_yh);
            } else if (goodsBean.getUserOrgType().equals("1")) {
                ivQi.setVisibility(View.VISIBLE);
                ivQi.setBackgroundResource(R.mipmap.icon_qi);
            } else {
                ivQi.setVisibility(View.GONE);
            }
        }
        // The image loads through the application context, not the dialog's context, with
        // icon_placeholder_figure passed as the placeholder resource.
        GlideUtils.showRoundedSemicircleImageView(BaseApplication.getAppContext(), R.mipmap.icon_placeholder_figure, goodsBean.getGoodsImgUrl(), ivSearchLogo);
        // ThirdLogoUtils chooses the channel logo from the same store channel code that routes the
        // look button.
        ThirdLogoUtils.setChannelCode(goodsBean.getStoreChannelCode(), ivChannelLogo);
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        TextView searchLookText = loadingDialog.findViewById(R.id.tv_search_look);
        searchLookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before navigation, so the card is gone whichever branch runs.
                loadingDialog.dismiss();
                RecommendGoodsBean bean = new RecommendGoodsBean();
                // The store channel code must be non-null, because equals is called on it.
                // "jingdong" goes to jumpThirdJdApp with the goods id. "pinduoduo" hands the goods
                // URL to HomePresenter. Every other code opens jumpTbX5Webview with the goods id.
                if (goodsBean.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(contex, goodsBean.getGoodsId());
                } else if (goodsBean.getStoreChannelCode().equals("pinduoduo")) {
                    // bean only carries the goods URL for this branch and is read straight back on
                    // the next line.
                    bean.setGoodsUrl(goodsBean.getGoodsUrl());
                    // This branch needs contex to be an Activity; any other Context throws
                    // ClassCastException at the cast.
                    HomePresenter.getGoodsZsUnitUrl((Activity) contex, bean.getGoodsUrl(), true);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(contex, goodsBean.getGoodsId(), "");
                }

            }
        });
        loadingDialog.show();
    }


    /**
     * content is the search query. It is shown in tv_content and passed to SearchGoodsActivity
     * together with the label of the tapped store button.
     */
    public static void dialogchannel(Context contex, String content) {
        final Dialog loadingDialog = new Dialog(contex);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 用于去掉掉白色界面
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置FEATURE_NO_TITLE
        View view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_search_channel, null);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvSearchCancel = loadingDialog.findViewById(R.id.tv_search_cancel);
        TextView tvContent = loadingDialog.findViewById(R.id.tv_content);
        TextView tv_search_tb = (TextView) loadingDialog.findViewById(R.id.tv_search_tb);
        tv_search_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                // goodsActivity is a static handle on an open search screen. Finishing it before
                // starting the new one leaves only the new search screen.
                if (SearchGoodsActivity.goodsActivity != null) {
                    SearchGoodsActivity.goodsActivity.finish();

                }
                ActivityJumpUtils.jumpToActivity(contex, SearchGoodsActivity.class, content, "淘宝");

            }
        });
        TextView tv_search_jd = (TextView) loadingDialog.findViewById(R.id.tv_search_jd);
        tv_search_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchGoodsActivity.goodsActivity != null) {
                    SearchGoodsActivity.goodsActivity.finish();

                }
                // The three store buttons differ only in the channel label passed and in where
                // dismiss sits relative to the jump.
                ActivityJumpUtils.jumpToActivity(contex, SearchGoodsActivity.class, content, "京东");
                loadingDialog.dismiss();
            }
        });
        TextView tv_search_pdd = (TextView) loadingDialog.findViewById(R.id.tv_search_pdd);
        tv_search_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchGoodsActivity.goodsActivity != null) {
                    SearchGoodsActivity.goodsActivity.finish();

                }
                loadingDialog.dismiss();
                ActivityJumpUtils.jumpToActivity(contex, SearchGoodsActivity.class, content, "拼多多");
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        tvContent.setText(content);
        loadingDialog.show();
    }

    /**
     * 求职需求提示框
     */
    public static void dialogJobHint(Context contex, String content, String url) {
        // The flag is reset to "0" each time the dialog opens, matching the icon_3_ylj_yuan image
        // set on iv_set below.
        SharedPreferenceUtil.setJobDialog(contex, "0");
        final Dialog loadingDialog = new Dialog(contex);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 用于去掉掉白色界面
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置FEATURE_NO_TITLE
        View view = loadingDialog.getLayoutInflater().inflate(R.layout.dialog_job_layout, null);
        // Unlike the other dialogs here, this content is laid out MATCH_PARENT in both directions.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView view1 = loadingDialog.findViewById(R.id.content_text_view);
        LinearLayout layout = loadingDialog.findViewById(R.id.ll_read);
        ImageView iv_set = loadingDialog.findViewById(R.id.iv_set);
        iv_set.setBackgroundResource(R.mipmap.icon_3_ylj_yuan);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping ll_read flips the stored flag. A stored "1" goes to "0" with
                // icon_3_ylj_yuan; anything else goes to "1" with icon_v3_ylj_xz_yuan. The stored
                // value, not the image, decides the next state.
                if (SharedPreferenceUtil.getJobDialog(contex).equals("1")) {
                    iv_set.setBackgroundResource(R.mipmap.icon_3_ylj_yuan);
                    SharedPreferenceUtil.setJobDialog(contex, "0");
                } else {
                    SharedPreferenceUtil.setJobDialog(contex, "1");
                    iv_set.setBackgroundResource(R.mipmap.icon_v3_ylj_xz_yuan);
                }

            }
        });
        Button btnCancel = loadingDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts a "1" back to "0", so a toggled flag survives only when the user
                // confirms.
                if (SharedPreferenceUtil.getJobDialog(contex).equals("1")) {
                    SharedPreferenceUtil.setJobDialog(contex, "0");
                }
                loadingDialog.cancel();
            }
        });
        Button btnConfirm = loadingDialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the flag as the user set it, closes the dialog, and then opens
                // url with jumpShareX5Webview.
                loadingDialog.cancel();
                ActivityJumpUtils.jumpShareX5Webview(contex, url);
            }
        });
        view1.setText(content);
        loadingDialog.show();
    }


}
