/*
 * Shows a four-page guide carousel on first launch and, until the user agrees, a privacy-terms
 * dialog over it. getLayoutId runs first. It forwards to SplashActivity and finishes when a
 * first-launch count is stored, and it finishes outright when the activity is not the task root.
 * init binds the views, fills the carousel and builds the dialog. The enter and skip views store
 * the count and move on to the splash screen. The agreement flag and first-launch count kept in
 * SharedPreferenceUtil are the state shared with later launches.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.WnPrivacyDialog;
import com.renrovo.hjsh.android.widget.guide.BGABanner;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class SartupPageActivity extends BaseActivity {

    @BindView(R.id.banner_guide_foreground)
    BGABanner mBannerGuideForeground;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    /**
     * Created in init only when no agreement value is stored; onDestroy dismisses its dialog when
     * it exists.
     */
    WnPrivacyDialog.Builder builder;//隐私协议弹窗

    @Override
    protected int getLayoutId() {
        // A layout id is returned on every path, including the ones that have already called
        // finish.
        if (isTaskRoot()) {
            int fisrtTimeInapp = SharedPreferenceUtil.getFisrtInApp(mContext);
            // A positive count is written by the enter and skip views below, so later launches skip
            // the guide and go to the splash screen.
            if (fisrtTimeInapp > 0) {
                // finish only marks the activity for closing, so init still runs; its isFinishing
                // check keeps the privacy dialog from appearing in that case.
                ActivityJumpUtils.jumpToActivity(mContext, SplashActivity.class);
                finish();
            }
        } else {
            finish();
            return R.layout.a_3_guideaty;
        }


        return R.layout.a_3_guideaty;
    }

    protected void init() {
        ButterKnife.bind(this);
        // Tells the banner which two child views act as the enter and skip controls.
        mBannerGuideForeground.setEnterSkipViewId(R.id.btn_guide_enter, R.id.tv_guide_skip);


        setData();


        // The dialog appears only while no agreement value is stored; both agree paths below store
        // "1", so it is not shown again.
        if (StringUtils.isNull(SharedPreferenceUtil.getAuthorise(mContext))) {
            if (!isFinishing()) {
                if (builder == null) {
                    builder = new WnPrivacyDialog.Builder(mContext);

                    if (!builder.build().isShowing()) {
                        builder.setCanceledOnTouchOutside(false);

                        // Agreeing here closes the dialog and stores "1" but, unlike the agree
                        // button of the second prompt, does not call initUMSDK.
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferenceUtil.setAuthorise(mContext, "1");
                            }
                        });

                        // Declining opens a second prompt. Its first button exits the whole app.
                        // Its second button stores "1" and runs initUMSDK.
                        builder.setcCancelButton(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DialogUtil.showTwoButtonDialog(mContext, "温馨提示", "尊敬的用户你好，您需要同意生活《用户服务条款》和《隐私保护协议》才可以使用惠军生活。" +
                                                "如您不同意，很遗憾我们无法为您提供服务。你可以阅读完整版的《用户服务条款》和《隐私保护协议》了姐详细信息", "仍不同意并退出",
                                        "同意", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Exits through ActivityManager without storing
                                                // agreement, so the dialog returns on the next
                                                // launch.
                                                ActivityManager.getInstance().appExit(getApplicationContext());
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                //用户同意后再初始化友盟SDK
                                                SharedPreferenceUtil.setAuthorise(mContext, "1");
                                                WoNiuApplication.getApplication().initUMSDK();
                                            }
                                        });
                            }
                        });

                        builder.build().show();
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The builder stays null when agreement was already stored, so nothing is dismissed then.
        if (builder != null) {
            builder.build().dismiss();
        }
    }


    /**
     * 给引导页设置数据
     */
    private void setData() {
        //给定数据集进行填充并初始化
        mBannerGuideForeground.setAutoPlayAble(false);
        // Four full-image pages; autoplay is off, so the user moves between pages by hand.
        mBannerGuideForeground.setData(
                R.mipmap.uoko_guide_background_1,
                R.mipmap.uoko_guide_background_2,
                R.mipmap.uoko_guide_background_3,
                R.mipmap.uoko_guide_background_4);
    }

    @Override
    protected void setListener() {

    }

    protected void onResume() {
        super.onResume();
        mBannerGuideForeground.setBackgroundResource(android.R.color.white);
    }


    @OnClick({R.id.tv_guide_skip, R.id.btn_guide_enter})
    public void onViewClicked(View view) {
        // Both bound ids land here; storing the first-launch count makes getLayoutId skip the
        // guide on later launches.
        if (view.getId() == R.id.btn_guide_enter || view.getId() == R.id.tv_guide_skip) {
            SharedPreferenceUtil.setFisrtInApp(mContext);
            XLog.e(" z走了几次SSSTO44441");
            ActivityJumpUtils.jumpToActivity(mContext, SplashActivity.class);
            finish();
        }
    }


    /**
     * Returns true when the device has no default light sensor and false when it has one.
     */
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor == null) {
            return true;
        } else {
            return false;
        }
    }
}
