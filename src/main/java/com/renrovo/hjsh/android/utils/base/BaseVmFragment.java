/*
 * Base class for data-binding fragments. The first onCreateView inflates getLayoutId() and then
 * calls init(root) and setListener(). Later onCreateView calls return the same root, so those two
 * hooks run once per fragment instance, not once per view.
 */
package com.renrovo.hjsh.android.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 数据绑定 Fragment 的基类：布局由 DataBindingUtil.inflate 得到，绑定对象为 {@link #mDatebing}。
 * 第一次创建视图时调用 init(根视图) 与 setListener()；视图重建时复用同一个绑定。
 * mContext 在 onAttach 时就有值（setUserVisibleHint 可能早于 onCreateView 调用）。
 *
 * @param <VB> 布局对应的 Binding 类
 */
public abstract class BaseVmFragment<VB extends ViewDataBinding> extends Fragment {

    protected VB mDatebing;
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When the view is created again, for example on return from the back stack, the kept
        // binding and root are reused instead of inflated again, so the views keep their earlier
        // content.
        if (mDatebing != null) {
            View root = mDatebing.getRoot();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                // A view can have only one parent, so the root must leave its old container before
                // the fragment's new container can add it.
                parent.removeView(root);
            }
            return root;
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mDatebing = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View root = mDatebing.getRoot();
        init(root);
        setListener();
        return root;
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void init(View view);

    /**
     * 设置点击事件监听
     */
    protected abstract void setListener();
}
