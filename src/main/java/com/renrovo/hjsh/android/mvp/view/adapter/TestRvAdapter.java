/*
 * Fills a RecyclerView with a fixed 100 rows inflated from item_tv_test, each labelled with a
 * fixed prefix plus its position. The adapter holds no data list, so nothing but the position
 * varies between rows.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

public class TestRvAdapter extends RecyclerView.Adapter<TestRvAdapter.TestViewHolder> {

    private Context context;

    public TestRvAdapter(Context context){
        this.context = context;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_test, viewGroup, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestViewHolder testViewHolder, int i) {
        // The position is the only input, so row 7 shows the prefix followed by 7.
        testViewHolder.tv_test.setText("测试数据"+i);
    }

    @Override
    public int getItemCount() {
        return 100;
    }

    class TestViewHolder extends RecyclerView.ViewHolder {

        TextView tv_test;
        TestViewHolder(View view){
            super(view);
            tv_test = view.findViewById(R.id.tv_test);
        }
    }
}
