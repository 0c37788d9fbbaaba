/*
 * Fragment base that inflates its layout once per instance and caches it in rootView. The first
 * onCreateView sets mContext, inflates getLayoutId(), hands the view to init, sets isViewCreated,
 * and then calls getData only when the network is connected; otherwise it shows a toast. Later
 * calls return the cached view, so init and getData do not run again when the view is recreated.
 * The gotoActivity overloads all end in the three-argument form.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View rootView;
    public Context mContext;
    public boolean  isViewCreated;
    // 标题栏的相对布局
    public RelativeLayout titleBarRL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so the cached view is detached from its old container before it
        // is reused.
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
            // Set only after init has run, so it is still false if a subclass reads it inside
            // init.
            isViewCreated = true;
            if(NetWorkUtils.isNetworkConnected()){
                getData();
            }else{
                ToastUtil.toast(BaseApplication.getAppContext(), "网络异常");
            }

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化控件，设置属性，设置监听器
     *
     * @param rootView
     */
    protected abstract void init(View rootView);

    protected void getData() {
    };

    /**
     * 获取布局文件ID
     *
     * @return
     */
    protected abstract int getLayoutId();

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
        Intent in = new Intent(getActivity(), toActClass);
        if (null != data) {
            in.putExtras(data);
        }
        startActivity(in);
        if (isFinishCurrent) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
