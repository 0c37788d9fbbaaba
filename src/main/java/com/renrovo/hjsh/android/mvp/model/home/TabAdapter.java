package com.renrovo.hjsh.android.mvp.model.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.mvp.view.fragment.home.TabContentFragment;

import java.util.List;

/**
 * Pager with one TabContentFragment per channel group. The group list can be replaced at runtime
 * through updateData.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private List<TabChannelBean.Group> data;

    public TabAdapter(FragmentManager fm,  List<TabChannelBean.Group> data) {
        // With this behavior only the visible page reaches RESUMED and off-screen pages stay
        // STARTED, so per-tab work belongs in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, which is zero while data is null, so
        // data is non-null here.
        return TabContentFragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before the groups arrive.
        return data!=null?data.size():0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return data!=null?data.get(position).getGroupName():"";
    }

    public void updateData(List<TabChannelBean.Group> result) {
        data = result;
        // The pager must be told after the swap, or it keeps using the old count and titles.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager request each page again through
        // instantiateItem on every data change, so a new list length or order is picked up.
        return POSITION_NONE;
    }
}
