/*
 * Shows one quick-access group as a two-column grid of image tiles. newInstance puts the group
 * into the fragment arguments. onCreateView reads it back and builds the adapter, spacing and grid
 * layout. Without arguments, the view is returned with an empty grid.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

public class PorcelainAreaFragment extends Fragment {

    private static final String ARG_DATA = "data";

    /**
     * Use this instead of the constructor, because the group must travel in the arguments bundle
     * for onCreateView to find it.
     */
    public static PorcelainAreaFragment newInstance(PorcelainAreaBean.Data data) {
        PorcelainAreaFragment fragment = new PorcelainAreaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, data); // Pass data to the fragment
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_porcelain_area, container, false);

        // Retrieve data from arguments
        if (getArguments() != null) {
            // A missing "data" entry gives null here, and the getQuickAccess call below then
            // fails, so the argument must always be set.
            PorcelainAreaBean.Data data = (PorcelainAreaBean.Data) getArguments().getSerializable(ARG_DATA);
            RecyclerView recyclerView = view.findViewById(R.id.quick_access_recycler_view);

            // Use the data to set up RecyclerView and adapter
            PorcelainAreaQuickAccessAdapter adapter = new PorcelainAreaQuickAccessAdapter(data.getQuickAccess());

            // Add space decoration to RecyclerView
            int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);
            // Spacing is taken from the dp_4 dimension resource, so it scales with screen density.
            recyclerView.addItemDecoration(new SpacesItemDecorationNew(spacing));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2)); // 2 columns
            recyclerView.setAdapter(adapter);
        }

        return view;
    }
}
