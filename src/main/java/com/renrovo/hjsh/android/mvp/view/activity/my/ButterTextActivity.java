/*
 * Binds a set of title-bar and merge-form views through ButterKnife and shows a toast when either
 * of two text views is tapped. Every BindView field is a required binding, so the layout a_b_t
 * must contain each of those ids. Tapping tv_merge_account shows "2" and tapping tv_merge_sms
 * shows "1"; no other logic runs on this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class ButterTextActivity extends BaseActivity {


    /**
     * Bound but not read anywhere in this class.
     */
    @BindView(R.id.ed_merger_name)
    EditText edMergerName;
    @BindView(R.id.tv_merge_sms)
    TextView tvMergeSms;
    @BindView(R.id.tv_merge_account)
    TextView tvMergeAccount;
    @BindView(R.id.ed_merge_code)
    EditText edMergeCode;
    /**
     * The bar_ fields and rl_title_bar map the title bar views in a_b_t; the code here only binds
     * them.
     */
    @BindView(R.id.bar_imv_title)
    ImageView barImvTitle;
    @BindView(R.id.bar_iv_left)
    ImageView barIvLeft;
    @BindView(R.id.bar_tv_left)
    TextView barTvLeft;
    @BindView(R.id.bar_iv_left_close)
    ImageView barIvLeftClose;
    @BindView(R.id.bar_iv_left_more)
    CircleImageView barIvLeftMore;
    @BindView(R.id.bar_ll_left)
    LinearLayout barLlLeft;
    @BindView(R.id.bar_rl_left)
    RelativeLayout barRlLeft;
    @BindView(R.id.bar_tv_back)
    TextView barTvBack;
    @BindView(R.id.bar_tv_title)
    TextView barTvTitle;
    @BindView(R.id.bar_tv_titles)
    TextView barTvTitles;
    @BindView(R.id.bar_iv_right_collect)
    ImageView barIvRightCollect;
    @BindView(R.id.bar_iv_right)
    ImageView barIvRight;
    @BindView(R.id.bar_tv_right)
    TextView barTvRight;
    @BindView(R.id.bar_rl_right)
    RelativeLayout barRlRight;
    @BindView(R.id.bar_ll_title)
    LinearLayout barLlTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.bar_divider)
    View barDivider;
    @Override
    protected int getLayoutId() {
        // Must contain every id named in the BindView fields above.
        return R.layout.a_b_t;
    }

    @Override
    protected void init() {
        // Binds the views during init; onCreate also calls bind after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void setListener() {

    }


    /**
     * 初始化ButterKnife
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method to the content view of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Only these two ids have a click handler; the other bound views do not.
     */
    @OnClick({R.id.tv_merge_account, R.id.tv_merge_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_merge_account:
                // Shows "2" for the account view and "1" for the SMS view below.
                ToastUtil.toast(mContext,"2");
                break;
            case R.id.tv_merge_sms:
                ToastUtil.toast(mContext,"1");
                break;
        }
    }
}
