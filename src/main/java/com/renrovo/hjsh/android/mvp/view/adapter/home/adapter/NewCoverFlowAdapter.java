/*
 * Feeds an ACoverFlowAdapter carousel a fixed five items. Each is an item_newcoverflow view whose
 * TextView shows "New Adapter Item " plus its position.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;

public class NewCoverFlowAdapter extends ACoverFlowAdapter<NewCoverFlowAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a non-null root, View.inflate attaches the layout to the new LinearLayout and
        // returns that wrapper. The holder therefore wraps the LinearLayout and finds
        // R.id.textView inside it.
        View view = View.inflate(parent.getContext(), R.layout.item_newcoverflow, new LinearLayout(parent.getContext()));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText("New Adapter Item " + position);
    }

    @Override
    public int getCount() {
        return 5;
    }

    class ViewHolder extends ACoverFlowAdapter.ViewHolder {

        TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.textView);
        }

    }

}
