/*
 * Shows one channel group's recommendations as a series of grids. newInstance puts the group into
 * the arguments, and onCreate reads it back. onCreateView splits the recommend list into chunks of
 * 10. Each chunk goes into its own 5-column RecyclerView, added in order to a LinearLayout
 * container. An empty or null list adds no grids.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;

import java.util.List;

public class TabContentFragment extends Fragment {
    private static final String ARG_GROUP = "group";
    private TabChannelBean.Group group;

    /**
     * onCreateView reads group without a null check, so the fragment needs these arguments before
     * its view is created.
     */
    public static TabContentFragment newInstance(TabChannelBean.Group group) {
        TabContentFragment fragment = new TabContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GROUP, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            group = (TabChannelBean.Group) getArguments().getSerializable(ARG_GROUP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_tab_content, container, false);
        LinearLayout recyclerViewContainer = view.findViewById(R.id.recycler_view_container);
        List<TabChannelBean.Recommend> recommends = group.getRecommends();
        if (recommends != null && !recommends.isEmpty()) {
            int pageSize = 10; // 每页显示的 item 数量
            // For example, 23 recommends give ceil(2.3) = 3 grids, covering indices 0–9, 10–19 and
            // 20–22.
            int totalPages = (int) Math.ceil((double) recommends.size() / pageSize);

            for (int i = 0; i < totalPages; i++) {
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                int startIndex = i * pageSize;
                int endIndex = Math.min(startIndex + pageSize, recommends.size());
                // subList returns a view backed by the group's list, not a copy.
                List<TabChannelBean.Recommend> pageRecommends = recommends.subList(startIndex, endIndex);

                setupRecyclerView(recyclerView, pageRecommends);
                recyclerViewContainer.addView(recyclerView);
            }
        }
        return view;
    }

    private void setupRecyclerView(RecyclerView recyclerView, List<TabChannelBean.Recommend> recommends) {
        TabContentAdapter adapter = new TabContentAdapter(recommends, getContext());
        // Five columns with 10 items per chunk give at most two rows per grid, while each cell
        // keeps the adapter's fixed width.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);
    }
}
