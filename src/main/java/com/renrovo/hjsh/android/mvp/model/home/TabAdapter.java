/*
 * Supplies the pages of a tab pager, one TabContentFragment per group, with each group's name as
 * its tab title. updateData raises a generation counter only when the new list's Gson JSON differs
 * from the last non-null list. getItemId folds that counter into every id, so FragmentPagerAdapter
 * makes new fragments after a real change but finds and reuses its old ones after an identical
 * reload.
 */
package com.renrovo.hjsh.android.mvp.model.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.mvp.view.fragment.home.TabContentFragment;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {

    /**
     * May be null; getCount and getPageTitle then act as if the list were empty.
     */
    private List<TabChannelBean.Group> data;

    private long generation;

    /**
     * The last non-null list as JSON, so a reload with the same groups keeps its pages.
     */
    private String shown;

    public TabAdapter(FragmentManager fm,  List<TabChannelBean.Group> data) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
        this.shown = new Gson().toJson(data);
    }

    @Override
    public Fragment getItem(int position) {
        return TabContentFragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        return data!=null?data.size():0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return data!=null?data.get(position).getGroupName():"";
    }

    public void updateData(List<TabChannelBean.Group> result) {
        data = result;
        // A null result empties the pager but leaves shown and generation alone, so a later reload
        // of the earlier list gets its old ids back.
        if (result != null) {
            String json = new Gson().toJson(result);
            // For example, reloading the same two groups keeps generation at 0 and the ids at 0
            // and 1, while a different list raises generation to 1 and the ids to 4294967296 and
            // 4294967297.
            if (!json.equals(shown)) {
                generation++;
                shown = json;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids change when updateData brings other groups, so pages made for an earlier list are
        // not reused.
        return (generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged re-create all pages, which then pick up
        // the ids of the current generation.
        return POSITION_NONE;
    }
}
