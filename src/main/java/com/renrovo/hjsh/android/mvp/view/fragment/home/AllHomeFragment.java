/*
 * Chooses which home page fills the ff_home container from the stored area code, and switches it
 * when the city changes. Codes "110100" and "330100" get HomeBjFragment, any other code gets
 * HomeAllIndexFragment; init applies this once, first saving "110100" when no code is stored.
 * While alive the fragment is registered on the default EventBus. A city-selection event reruns
 * the routing, and a location event whose city differs from the stored one asks the user whether
 * to switch. Registration in init is paired with unregistration in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllHomeFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_all_home_cit;

    }

    @Override
    protected void init(View view) {
        // Unregistered only in onDestroy, so events keep arriving for the fragment's whole life,
        // not only while its view is shown.
        EventBus.getDefault().register(this);
        // An empty or missing code falls back to "110100", so the check below always has a value
        // to compare.
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)))
        SharedPreferenceUtil.saveAreaCode(mContext, "110100");
        if (SharedPreferenceUtil.getAreaCode(mContext).equals("330100")||SharedPreferenceUtil.getAreaCode(mContext).equals("110100")) {
            replaceBjUIFragment();

        }else {
            replaceAllCityFragment();
        }

    }
    @Override
    protected void setListener() {

    }



    /**
     * 添加选择北京的碎片
     */
    public void replaceBjUIFragment() {
        Fragment mContent = new HomeBjFragment();
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        // Each swap adds an entry to the child fragment manager's back stack.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the swap run even after state is saved, e.g. when an event
        // arrives in the background, at the cost that the swap may not survive a restore.
        transaction.replace(R.id.ff_home, mContent).commitAllowingStateLoss();
    }


    /**
     * 添加开通的全国其他城市的碎片
     */
    public void replaceAllCityFragment() {
        // Same transaction steps as replaceBjUIFragment; only the fragment differs.
        Fragment mContent = new HomeAllIndexFragment();
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.ff_home, mContent).commitAllowingStateLoss();
    }

    /**
     * 选择城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity evenBusGoodShopCityEntity) {
        XLog.e("切换1");
        // The same split as init, written inversely: an empty code also lands on HomeBjFragment
        // here.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) && !SharedPreferenceUtil.getAreaCode(mContext).equals("110100") && !SharedPreferenceUtil.getAreaCode(mContext).equals("330100")) {
            replaceAllCityFragment();
        } else {
            replaceBjUIFragment();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity evenBusAdCodeEntity) {
        // The dialog appears only when the stored code doesn't contain the located city code; an
        // empty stored code skips it.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) && !SharedPreferenceUtil.getAreaCode(mContext).contains(evenBusAdCodeEntity.getCityCode())) {
            DialogUtil.showTwoButtonDialog(mContext, "提示", "您阅览的城市"
                            + SharedPreferenceUtil.getcityName(mContext) + "\n" + "当前定位城市是" + evenBusAdCodeEntity.getCityName() + "是否切换？"
                    , "取消", "切换", (dialog, which) -> {
                        // "取消" just closes the dialog and keeps the stored city.
                        dialog.dismiss();
                    }, (dialog, which) -> {
                dialog.dismiss();
                // Saved before posting and rerouting, so both run after the stored city has
                // changed.
                SharedPreferenceUtil.saveCityName(mContext, evenBusAdCodeEntity.getCityName(), evenBusAdCodeEntity.getCityCode());

                EvenBusAdCodeEntity e = new EvenBusAdCodeEntity();
                e.setCityCode(evenBusAdCodeEntity.getCityCode());
                e.setCityName(evenBusAdCodeEntity.getCityName());
                // Posts a fresh copy to every registered subscriber of this event type, this
                // fragment included.
                EventBus.getDefault().post(e);
                // Same routing as init: "110100" and "330100" get HomeBjFragment.
                if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)) && !SharedPreferenceUtil.getAreaCode(mContext).equals("110100") && !SharedPreferenceUtil.getAreaCode(mContext).equals("330100")) {
                    replaceAllCityFragment();
                } else {
                    replaceBjUIFragment();

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
