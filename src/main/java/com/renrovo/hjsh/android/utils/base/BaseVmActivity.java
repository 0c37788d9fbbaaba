/*
 * Base class for data-binding activities. It overrides BaseActivity's setContentLayout hook so the
 * layout goes through DataBindingUtil, and it releases the binding in onDestroy.
 */
package com.renrovo.hjsh.android.utils.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 数据绑定页面的基类：布局由 DataBindingUtil.setContentView 放入，绑定对象为 {@link #mDatebing}，
 * 其余（mContext、init()、setListener()、Activity 栈）同 BaseActivity。
 *
 * @param <VB> 布局对应的 Binding 类
 */
public abstract class BaseVmActivity<VB extends ViewDataBinding> extends BaseActivity {

    protected VB mDatebing;

    @Override
    protected void setContentLayout(int layoutId) {
        // This is the only place mDatebing is assigned, so it stays null until setContentLayout
        // has run.
        mDatebing = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDatebing != null) {
            // unbind() detaches the binding from its views once the activity is gone.
            mDatebing.unbind();
        }
    }
}
