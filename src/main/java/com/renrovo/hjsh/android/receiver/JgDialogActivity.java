/*
 * Shows push or server notices one at a time as a dialog-style screen and reports each notice it
 * displays to the server as seen. With intent tag 1, set by JPushReceiver, it shows a single title
 * and text and reports the ids string as given; otherwise it takes a serializable list of
 * UserPopupNoticeListBean under "data" and pages through it with the confirm button, removing the
 * head entry on each step. The confirm label doubles as the paging state: "下一步" while more remain
 * and "知道了" once the last is shown, after which the next press closes the screen. Umeng session
 * tracking is paused and resumed with the activity.
 */
package com.renrovo.hjsh.android.receiver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.UserPopupedNoticeRequest;
import com.renrovo.hjsh.android.mvp.model.home.UserPopupNoticeListBean;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

public class JgDialogActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.content_text_view)
    TextView contentTextView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.ll_d)
    RelativeLayout ll_d;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_close_d)
    ImageView iv_close_d;
    @BindView(R.id.btn_parent_layout)
    RelativeLayout btnParentLayout;
    /**
     * True for the single-notice push mode, in which confirm simply closes.
     */
    private boolean isJG = false;
    private String ids = "";
    /**
     * Queue of notices for list mode; index 0 is the one on screen, and confirm removes it to
     * advance.
     */
    List<UserPopupNoticeListBean> listBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_jd_dialog;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // A missing tag reads as 0, so every launch without it takes the list path, which needs a
        // non-empty "data" list: a null list throws at size() and an empty one at get(0).
        if (getIntent().getIntExtra("tag", 0) == 1) {
            isJG = true;
            contentTextView.setText(getIntent().getStringExtra("text"));
            titleTextView.setText(getIntent().getStringExtra("title"));
            ids = getIntent().getStringExtra("ids");
            userPopupedNotice(ids);
        } else {
            isJG = false;
            listBeans = (List<UserPopupNoticeListBean>) getIntent().getSerializableExtra("data");
            // With several notices the button offers a next step; with one, its label is left as
            // laid out.
            if (listBeans.size() > 1) {
                btnConfirm.setText("下一步");
            }
            contentTextView.setText(listBeans.get(0).getNoticeText());
            titleTextView.setText(listBeans.get(0).getNoticeTitle());
            // The first notice is reported as soon as it is shown, before any click.
            userPopupedNotice(listBeans.get(0).getNoticeId());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's pause and resume calls are paired with the activity's own lifecycle so its page
        // session matches the time on screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void userPopupedNotice(String noticeIds) {
        XLog.e("jump===44444");
        // Sends the user id and the notice id string in one JSON POST through HomeAPi; both
        // callbacks only defer to DefaultResponseObserver, so the screen does not react to the
        // result.
        UserPopupedNoticeRequest request = new UserPopupedNoticeRequest();
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));

        request.setNoticeIds(noticeIds);
        Http.post(Http.createService(HomeAPi.class).userPopupedNotice(
                RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        super.onSuccess(data);
                    }


                });
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.ll_d, R.id.btn_confirm, R.id.iv_close_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
            case R.id.iv_close_d:
            case R.id.ll_d:
                finish();
                break;
            case R.id.btn_confirm:
                if (isJG) {
                    finish();
                } else {
                    // The label is compared as the state flag; once it reads "知道了" the last notice
                    // has been shown and reported.
                    if (btnConfirm.getText().equals("知道了")) {
                        finish();
                    } else {
                        // Example with three notices: the first press drops one and shows the
                        // second (two left), the second press drops one, shows the third and, with
                        // one left, switches the label, and the third press closes.
                        if (listBeans.size() > 1) {
                            listBeans.remove(0);
                            contentTextView.setText(listBeans.get(0).getNoticeText());
                            titleTextView.setText(listBeans.get(0).getNoticeTitle());
                            userPopupedNotice(listBeans.get(0).getNoticeId());
                            if (listBeans.size() == 1) {
                                btnConfirm.setText("知道了");
                            }
                        } else if (listBeans.size() == 1) {
                            contentTextView.setText(listBeans.get(0).getNoticeText());
                            titleTextView.setText(listBeans.get(0).getNoticeTitle());
                            userPopupedNotice(listBeans.get(0).getNoticeId());
                            btnConfirm.setText("知道了");
                        } else {
                            // An empty list just closes.
                            finish();
                        }
                    }


                }
                break;
        }
    }
}
