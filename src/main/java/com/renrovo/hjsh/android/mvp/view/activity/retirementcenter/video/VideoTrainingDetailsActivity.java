/*
 * Plays one training video passed in by the list screen and reports viewing to the server. init
 * reads a Serializable ListBean from the "data" extra, sets up the JzvdStdStatus player with its
 * file, cover and resume position, and fills four text views. The player's status callback,
 * onPause and the close button all lead into updateProgress, which turns the player's position
 * into whole seconds and a 0 to 1 fraction and sends them. Only the close button's call (type 0)
 * finishes the activity: after the request succeeds, or at once when there is nothing to send or
 * the request cannot be built. onResume and onPause pair accelerometer registration with Jzvd's
 * resume and pause calls.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoStatus;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JzvdStdStatus;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.servicetent.VideoTrainingbean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

public class VideoTrainingDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Set from the intent in init. When it is null, no player source is set, the text views stay
     * empty and the close button just finishes.
     */
    VideoTrainingbean.ListBean listBean;
    /**
     * The player view. Its position and duration are read in milliseconds and divided by 1000
     * where seconds are needed.
     */
    JzvdStdStatus mJzvdStd;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    SensorManager mSensorManager;
    /**
     * Passed as the last argument of setUp. It is false only when the stored progress is exactly
     * 1.0, and true otherwise.
     */
    boolean isDrag = true;
    @Override
    protected void init() {
        ButterKnife.bind(this);
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL)
                .setTitleText("视频培训")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listBean != null) {
                            // Type 0 marks a close-button report, and updateProgress finishes the
                            // activity itself once the request succeeds. Integer division
                            // truncates the millisecond position to seconds, e.g. 65,900 ms
                            // becomes "65".
                            updateProgress(0, mJzvdStd.getCurrentPositionWhenPlaying() / 1000 + "");
                        } else {
                            finish();
                        }
                    }
                });
        titleBarBuilder.build();
        listBean =(VideoTrainingbean.ListBean)getIntent().getSerializableExtra("data");
        mJzvdStd = (JzvdStdStatus) findViewById(R.id.jz_video);
        if (listBean != null) {
            if(listBean.getProgress() == 1.0){
                isDrag = false;
            }else {
                isDrag = true;
            }
            Glide.with(mContext)
                    .load(listBean.getCover())
                    .into(mJzvdStd.thumbImageView);
            Log.d("VideoTrainingDetails", "listBean: " + new Gson().toJson(listBean));
            // setUp gets the file URL, an empty title, the status callback and isDrag. Status 0
            // reports one play of this video by id. Status 4 reports the current position in
            // seconds, and status 8 reports the bean's full duration rounded, e.g. 119.6 becomes
            // "120". Both 4 and 8 use type 1, so they never close the screen.
            mJzvdStd.setUp(listBean.getFile(),
                    "", new JZVideoStatus() {
                        @Override
                        public void playStatus(int status) {
                            Log.e("playStatus==",status+"");
                            switch(status){
                                case 0:
                                    videoAddPlayNum(listBean.getId());
                                    break;
                                case 4:
                                    updateProgress(1,mJzvdStd.getCurrentPositionWhenPlaying()/1000+"");
                                    break;
                                case 8:
                                    updateProgress(1,String.valueOf(Math.round(listBean.getDuration())));
                                    break;
                            }
                        }
                    }, isDrag);
            // A video whose progress is exactly 1.0 starts from the beginning. Otherwise
            // playDuration, in seconds, becomes the start offset, e.g. 42.5 becomes 42500.
            if(listBean.getProgress() !=1.0 ) {
                //currentTime，单位毫秒；从上次观看到的位置继续播放
                long currentTime  = (long) (listBean.getPlayDuration() * 1000d);
                mJzvdStd.seekToInAdvance = currentTime;
            }

            tvName.setText(listBean.getName()+"");
            tvAuthor.setText("发布者："+listBean.getCreateBy());
            tvLookNum.setText("已完成人数："+listBean.getPlayOverNum()+"人");
            tvTime.setText("发布时间："+ StringUtils.formatUnixTime(listBean.getCreateTime()));
        }
        Log.e("getDrawingTime=",mJzvdStd.getCurrentPositionWhenPlaying()+"");
        // The sensor manager and the auto-fullscreen listener are only created here, and onResume
        // relies on both being set before it registers them.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
    }
    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays. Otherwise it closes
        // normally, and onPause still sends a type 1 report on the way out.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
       //横竖屏判断
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer drives JZAutoFullscreenListener at the normal rate. onPause
        // unregisters it, so each resume adds exactly one registration.
        mSensorManager.registerListener(mSensorEventListener,
                accelerometerSensor,SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Locally saved player progress is cleared on both sides of the report.
        Jzvd.clearSavedProgress(this, null);
        // Every pause sends a type 1 report, so leaving by back press, home or another screen
        // records the position without calling finish.
        updateProgress(1,mJzvdStd.getCurrentPositionWhenPlaying()/1000+"");
        Jzvd.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed and all players are released so none keep playing after the
        // screen is gone.
        mJzvdStd.removeAllViews();
        JzvdStd.releaseAllVideos();
    }
    @Override
    protected void setListener() {
    }
   
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_video_training_details;
    }


    /**
     * Sends the watched seconds and a completion fraction for listBean. Type 0 is the close-button
     * path and ends in finish; type 1 only reports. The callers build duration as a seconds
     * string.
     */
    public void updateProgress(int type, String duration) {
        // A position under one second arrives as "0". A back click then finishes without sending
        // anything; other calls send nothing unless playback has completed.
        if("0".equals(duration)){
            if(type == 0) {
                finish();
                return;
            }
            if(mJzvdStd.state != Jzvd.STATE_AUTO_COMPLETE) {
                return;
            }
        }
        if(listBean == null) {
            // If listBean is not set, just finish if this is a back click
            if(type == 0) {
                finish();
            }
            return;
        }
        
        try {
            // Ensure duration is a valid long
            long durationLong = 0;
            // Callers pass whole seconds, but a decimal such as "12.6" is rounded to 13. Text that
            // fails to parse falls back to the bean's own duration, rounded.
            try {
                // Handle both integer and float strings
                if(duration.contains(".")) {
                    durationLong = Math.round(Double.parseDouble(duration));
                } else {
                    durationLong = Long.parseLong(duration);
                }
            } catch(NumberFormatException e) {
                // Log error and use bean duration as fallback
                Log.e("VideoTrainingDetails", "Error parsing duration: " + duration, e);
                durationLong = Math.round(listBean.getDuration());
            }

            String taskId = listBean.getId();
            double currentProgress;
            int status;
            
            // state 6: playback completed
            if(type == 1 && (mJzvdStd.getCurrentPositionWhenPlaying() >= mJzvdStd.getDuration() || mJzvdStd.state == Jzvd.STATE_AUTO_COMPLETE)) {
                currentProgress = 1.0;
                status = 0;
            } else {
                // Calculate progress as a percentage between 0 and 1
                currentProgress = Math.min((double)mJzvdStd.getCurrentPositionWhenPlaying() / (double)mJzvdStd.getDuration(), 1.0);
                status = 1;
            }

            Log.d("VideoTrainingDetails", String.format("Updating progress - duration: %d, progress: %.2f, status: %d",
                    durationLong, currentProgress, status));

            // Sent as a GET with the parsed seconds, the video id, the fraction and the status.
            Http.get(Http.createService(HomeAPi.class).updateProgress1(
                    durationLong, taskId, currentProgress, status),
                    new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                        @Override
                        public String onFailure(String code, String msg) {
                            // The failure toast appears only when ClickUtils.isFastClick() returns
                            // true. Failure does not call finish, so a close-button report that
                            // fails leaves the screen open.
                            if(ClickUtils.isFastClick()) {
                                ToastUtils.showToast(VideoTrainingDetailsActivity.this.mContext, msg);
                            }
                            Log.e("VideoTrainingDetails", "Update progress failed: " + msg);
                            return super.onFailure(code, msg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                            super.onSuccess(baseResponse);
                            Log.d("VideoTrainingDetails", "Update progress success");
                            if(type == 0){
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or sending the request is logged. A close-button call
            // still finishes, so it is not left waiting for a callback.
            Log.e("VideoTrainingDetails", "Error in updateProgress", e);
            if(type == 0) {
                finish();
            }
        }
    }



    /**
     * Posts the id to the addPlayOverNum endpoint. Both callbacks only defer to
     * DefaultResponseObserver, so the result is not used here.
     */
    public void addPlayOverNum(String id) {

        BaseRequest request = new BaseRequest();
        Http.post(Http.createService(HomeAPi.class)
                        .addPlayOverNum(id),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String code, String msg) {
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                        super.onSuccess(baseResponse);
                    }
                });
    }
    /**
     * Called when the player reports status 0. Posts the video id to videoAddPlayNum and, like
     * addPlayOverNum, leaves the response to the default handling.
     */
    public void videoAddPlayNum(String id) {

        BaseRequest request = new BaseRequest();
        Http.post(Http.createService(HomeAPi.class)
                        .videoAddPlayNum(id),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String code, String msg) {
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                        super.onSuccess(baseResponse);
                    }
                });
    }


  
}
