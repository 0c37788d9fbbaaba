/*
 * Applies one shared look to an LRecyclerView: a white divider, a vertical LinearLayoutManager, a
 * loading-more progress style, header and footer colors and footer hint texts.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;

public class RecyclerViewUtils {
    public void  initRecyclerView(Activity context,LRecyclerView mRecyclerView){
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white).build());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mRecyclerView.setHeaderViewColor(R.color.white,R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // refresh() comes last so the first load starts only after the layout manager and header
        // styling are in place.
        mRecyclerView.refresh();
    }
}
