/*
 * Base activity that runs a fixed set-up order in onCreate and undoes it in onDestroy, and adds
 * helpers for starting other activities. Subclasses supply the layout id, init and setListener;
 * ActivityManager tracks each live instance.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。onCreate 依次：记下 mContext，setContentView(getLayoutId())，绑定 ButterKnife，
 * 压入 ActivityManager 的栈，然后调用 init() 与 setListener()。onDestroy 时解绑并出栈。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each subclass gets its own simple class name as its tag.
     */
    protected final String TAG = getClass().getSimpleName();

    public Context mContext;
    // 标题栏的相对布局
    public RelativeLayout titleBarRL;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, and ButterKnife then binds against whatever
        // content view exists.
        if (layoutId != 0) {
            setContentLayout(layoutId);
        }
        // Binding comes after the layout is set because ButterKnife finds the views in it, and
        // before init so subclasses can use the bound fields there.
        unbinder = ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // unbind throws IllegalStateException when bindings are already cleared; setting
            // unbinder to null keeps a second onDestroy from trying again.
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // 已经解绑过
            }
            unbinder = null;
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 放入页面布局；数据绑定的页面（BaseVmActivity）在这里换成 DataBindingUtil.setContentView。
     */
    protected void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * 当前 Activity 本身，供匿名内部类里取用
     */
    public BaseActivity thisActivity() {
        return this;
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，设置属性
     */
    protected abstract void init();

    /**
     * 设置点击事件监听
     */
    protected abstract void setListener();

    protected void gotoActivity(Class<?> toActClass) {
        gotoActivity(toActClass, false);
    }

    protected void gotoActivity(Class<?> toActClass, boolean isFinishCurrent) {
        gotoActivity(toActClass, isFinishCurrent, null);
    }

    protected void gotoActivity(Class<?> toActClass, boolean isFinishCurrent, Bundle data) {
        // Extras from the bundle are copied into the intent only when one is given.
        Intent in = new Intent(this, toActClass);
        if (null != data) {
            in.putExtras(data);
        }
        startActivity(in);
        // The current activity finishes after the new one is started, so a caller can replace this
        // screen with the next one.
        if (isFinishCurrent) {
            finish();
        }
    }

    /**
     * Empty by default; subclasses override it to handle clicks they register.
     */
    @Override
    public void onClick(View v) {

    }
}
