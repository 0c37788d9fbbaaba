/*
 * Backs a ListView of cities grouped by pinyin initial, with a letter header above the first city
 * of each group. The constructor builds a map from each initial to the index where its group
 * starts; getCityMap returns it so a caller can jump to a letter. getView makes the same neighbour
 * comparison to decide whether a row shows its header. The city whose name equals the static
 * SelectCityActivity.select_city is highlighted, and taps are passed to the hosting
 * SelectCityActivity.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.GetUsedCityWithPinyinBean;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SelectCityActivity;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.DigitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAdapter extends BaseAdapter {

    /**
     * Must be a SelectCityActivity, because the row click listener casts it to that class.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<GetUsedCityWithPinyinBean.AllCitiesBean> list;

    /**
     * Maps each initial to the first index it appears at.
     */
    private Map<String, Integer> alphaIndexer;
    /**
     * Sized to the whole list, but only the indices that start a group are filled; every other
     * slot stays null.
     */
    private String[] sections;

    public CityAdapter(Context context, List<GetUsedCityWithPinyinBean.AllCitiesBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        alphaIndexer = new HashMap<>();
        sections = new String[list.size()];
        // Example: for three cities with initials A, A, B, index 0 is compared with a single space
        // and maps A to 0. Index 1 matches its neighbour and is skipped. Index 2 maps B to 2,
        // giving {A=0, B=2} and sections [A, null, B].
        for (int i = 0; i < list.size(); i++) {
            // 当前汉语拼音首字母
            String currentStr = DigitUtil.getPinYinFirst(list.get(i).getName());
            // 上一个汉语拼音首字母，如果不存在为“ ”
            String previewStr = (i - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(i - 1).getName())
                    : " ";
            if (!previewStr.equals(currentStr)) {// 上一个首字符跟当前首字符不同，则替换
                String name = DigitUtil.getPinYinFirst(list.get(i).getName());
                // If an initial comes back after a different one, put overwrites the earlier
                // index. Correct jumps therefore depend on the list already being grouped by
                // initial.
                alphaIndexer.put(name, i);
                sections[i] = name;
            }
        }
    }

    /**
     * Returns the live map built in the constructor, not a copy.
     */
    public Map<String, Integer> getCityMap() {
        return alphaIndexer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id belongs to a position and not to a city.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout_ attributes on the item layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.item_city, null);
            holder = new ViewHolder();
            holder.alpha = (TextView) convertView.findViewById(R.id.item_city_alpha);
            holder.name = (TextView) convertView.findViewById(R.id.item_city_name);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).getName());

        // equals is called on select_city, so that static must be non-null before the list is
        // drawn.
        if (SelectCityActivity.select_city.equals(list.get(position).getName())) {
            holder.name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
        } else {
            holder.name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }

        // 当前汉语拼音首字母
        String currentStr = DigitUtil.getPinYinFirst(list.get(position).getName());
        // 上一个汉语拼音首字母，如果不存在为“ ”
        String previewStr = (position - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(position - 1).getName()) : " ";
        // Position 0 is compared with a single space, so the first row always shows its header
        // unless its initial is itself a space.
        if (!previewStr.equals(currentStr)) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(currentStr);
        } else {
            holder.alpha.setVisibility(View.GONE);
        }

        //点击事件
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelectCityActivity) context).setItemClick(list.get(position));
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        /**
         * 索引字母
         */
        TextView alpha;
        /**
         * 内容
         */
        TextView name;
        //点击事件
        RelativeLayout rl_item;
    }

}
