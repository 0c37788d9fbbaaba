/*
 * Fragment base built on LazyLoadFragment that inflates its layout once and caches it in rootView.
 * The first onCreateView sets mContext, inflates getLayoutId(), runs init, and calls getData only
 * when the network is connected, otherwise showing a toast. Later calls detach and return the
 * cached view without repeating those steps. Unlike BaseFragment it keeps no isViewCreated flag,
 * and init here overrides a method declared by LazyLoadFragment.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 懒加载 Fragment 基类
 *
 */

public abstract class BaseLazyFragment extends LazyLoadFragment implements View.OnClickListener {
    protected View rootView;
    public Context mContext;
    public RelativeLayout titleBarRL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaching is needed because a view that still has a parent cannot be added to a new
        // container.
        if (rootView != null) {
            // 把rootView从父组件中移除（如果存在的话）
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            mContext = getActivity();
            rootView = inflater.inflate(getLayoutId(), container, false);
            init(rootView);
            if (NetWorkUtils.isNetworkConnected()) {
                getData();
            } else {
                ToastUtil.toast(BaseApplication.getAppContext(), "网络异常");
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void gotoActivity(Class<?> toActClass) {
        gotoActivity(toActClass, false);
    }

    protected void gotoActivity(Class<?> toActClass, boolean isFinishCurrent) {
        gotoActivity(toActClass, isFinishCurrent, null);
    }

    /**
     * Extras are copied only from a non-null Bundle. When isFinishCurrent is true, the host
     * activity finishes after startActivity, so the new screen replaces it.
     */
    protected void gotoActivity(Class<?> toActClass, boolean isFinishCurrent, Bundle data) {
        Intent in = new Intent(getActivity(), toActClass);
        if (null != data) {
            in.putExtras(data);
        }
        startActivity(in);
        if (isFinishCurrent) {
            getActivity().finish();
        }
    }

    /**
     * 获取布局文件ID
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，设置属性，设置监听器
     * @param rootView
     */
    @Override
    protected abstract void init(View rootView);

    /**
     * 设置点击事件监听
     */
    protected abstract void setListener();


    @Override
    public void onClick(View v) {

    }

    protected void getData() {
    };
}
