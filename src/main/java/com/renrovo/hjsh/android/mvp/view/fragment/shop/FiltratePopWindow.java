/*
 * Shows a full-width drop-down under an anchor view with brands in a two-column grid, lets the
 * user toggle any number of them, and posts the choice as an EvenBusBrandsEntity on the default
 * EventBus. showPopupWindow inflates the layout, fills BrandsAdapter from the given list, wires
 * the dismiss, item, cancel and confirm handlers, and creates mPopWindow last; the handlers reach
 * the window through that field at click time. Selection lives in each brand bean's click flag,
 * which cancel resets on the caller's list.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusBrandsEntity;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.BrandsAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiltratePopWindow {

    private Context mContext;
    PopupWindow mPopWindow;
    LRecyclerView Brands;
    /**
     * Kept as a field; its click handler dismisses the window.
     */
    private View v_cancle;
    private TextView tv_next;

    private TextView tv_cancel;
    LRecyclerViewAdapter mLRecyclerViewBrandsAdapter;
    BrandsAdapter adapter;
    private Activity activity;

    public void showPopupWindow(Activity act, View view, List<GoodsSearchBean.BrandsBean>  brandsList) {
        this.mContext=act;
        this.activity = act;

       View contentView = LayoutInflater.from(mContext).inflate(R.layout.a_3_pop_shaxuai,null);
        Brands = (LRecyclerView) contentView.findViewById(R.id.lr_shop_type);
        v_cancle=contentView.findViewById(R.id.v_cancle);
        // The listener is set before mPopWindow is created below; it reads the field only when
        // clicked, by which time the window exists.
        v_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        tv_next=contentView.findViewById(R.id.tv_next);
        tv_cancel=contentView.findViewById(R.id.tv_cancel);

        adapter = new BrandsAdapter(mContext);
        mLRecyclerViewBrandsAdapter = new LRecyclerViewAdapter(adapter);
        Brands.setAdapter(mLRecyclerViewBrandsAdapter);
        // Two columns, set up on the same wrapper adapter that receives the item click listener.
        LRecyclerViewInItUtils.GridLayoutManager(Brands,mLRecyclerViewBrandsAdapter,activity,2);


        adapter.addAll(brandsList);
        mLRecyclerViewBrandsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsSearchBean.BrandsBean aGoods = adapter.getDataList().get(position);

                // Toggles only the clicked brand, so any number can be selected together.
                if(aGoods.isClick())
                {
                    aGoods.setClick(false);
                }else
                {
                    aGoods.setClick(true);
                }
                adapter.getDataList().set(position,aGoods);
                // The data index is mapped to the wrapper's row index before notifying, so the
                // right row is refreshed, with aGoods as the payload.
                mLRecyclerViewBrandsAdapter.notifyItemChanged(mLRecyclerViewBrandsAdapter.getAdapterPosition(false,position),aGoods);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag on the caller's list, then refills the adapter and redraws all
                // rows; nothing is posted and the window stays open.
                adapter.clear();
                for (int i=0;i<brandsList.size();i++)
                {
                    GoodsSearchBean.BrandsBean aGoods =brandsList.get(i);

                    aGoods.setClick(false);
                }
                adapter.addAll(brandsList);
                mLRecyclerViewBrandsAdapter.notifyDataSetChanged();
            }
        });


        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds comma-separated brand codes and names from the selected items in adapter
                // order; two selections "A" and "B" give "A,B," here.
                String id="";
                String title="";
                for (int i=0;i<adapter.getDataList().size();i++)
                {
                    if(adapter.getDataList().get(i).isClick()){
                        id=id+adapter.getDataList().get(i).getBrandCode()+",";
                        title=title+adapter.getDataList().get(i).getBrandName()+",";
                    }
                }

                EvenBusBrandsEntity enetity=new EvenBusBrandsEntity();
                // Closing comes first, so the window is gone even when nothing was chosen.
                mPopWindow.dismiss();
                // An empty selection still posts an event, with empty brands and title.
                if(StringUtils.isNull(id))
                {
                    enetity.setBrands("");
                    enetity.setTitle("");
                }else
                {
                    // The trailing comma added per selection is cut from both strings: "A,B,"
                    // becomes "A,B".
                    if(id.contains(","))
                    {
                        id=id.substring(0,id.length()-1);
                        title=title.substring(0,title.length()-1);
                    }
                    enetity.setBrands(id);
                    enetity.setTitle(title);
                }

                EventBus.getDefault().post(enetity);

            }
        });


        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //计算屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect= new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopWindow.setHeight(h);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Focus is enabled before showing so the window receives input.
        mPopWindow.setFocusable(true);

        //显示在屏幕下方
        mPopWindow.showAsDropDown(view);
    }
}
