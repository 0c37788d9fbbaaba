/*
 * Calls lazyLoad once per fragment instance, the first time the view exists and the fragment is
 * visible. The view, visibility and loaded flags are updated from lifecycle and visibility
 * callbacks, and each update checks again through prepareFetchData.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment 基类：视图已创建且对用户可见时，调用一次 {@link #lazyLoad()}。
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * 视图是否已创建
     */
    protected boolean isViewInitiated;
    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;
    /**
     * 是否已经加载过数据
     */
    protected boolean isDataInitiated;

    /**
     * 初始化控件
     */
    protected abstract void init(View rootView);

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible only when not hidden and the user-visible hint is set.
        if (!isHidden() && getUserVisibleHint()) {
            isVisibleToUser = true;
            prepareFetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists; prepareFetchData then does nothing until
        // onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isDataInitiated is not reset, so a recreated view does not load a second time.
        isViewInitiated = false;
    }

    /**
     * 满足条件时加载一次
     */
    protected boolean prepareFetchData() {
        // All three conditions must hold; the flag is set before lazyLoad so a nested call cannot
        // load twice. The return value tells whether a load ran.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            lazyLoad();
            return true;
        }
        return false;
    }

    /**
     * 懒加载：第一次可见时调用，默认什么也不做
     */
    protected void lazyLoad() {
    }
}
