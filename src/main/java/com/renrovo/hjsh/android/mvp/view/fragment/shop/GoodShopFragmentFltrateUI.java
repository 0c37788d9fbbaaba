/*
 * Runs a shop filter panel with three groups of buttons (distance, the "actual" option and sort
 * order) and, when the static index is 2, a row of brand chips loaded from the server. One of the
 * FLtrateUi overloads must run first: it finds the views and registers this object as their click
 * listener. Each button press then stores a string in a field and restyles its group so only that
 * button looks selected. Submit posts one of five EventBus event types, chosen by index, carrying
 * the current choices; clear resets the fields to empty strings and deselects everything.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopChildEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopNameEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusSearchShopNameEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusSyShoplistEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.SCBean;
import com.renrovo.hjsh.android.model.bean.latest.home.FltrateBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * The filter choices live in plain String fields. Each is null until its button is first pressed
 * or clear is pressed, and submit copies whatever they hold into the event unchanged.
 */
public class GoodShopFragmentFltrateUI implements View.OnClickListener {

    private DrawerLayout dl;
    private Context mContext;
    /**
     * Distance in metres as text, e.g. pressing tv_km_5 stores "5000"; set to "" by clear.
     */
    private String distance;
    /**
     * Sort choice: "0", "1" or "2" from tv_sort_1, tv_sort_2 and tv_sort_3.
     */
    private String conditionType;
    /**
     * "1" from tv_give_1, "0" from tv_give_2.
     */
    private String actual;
    /**
     * Code of the chosen brand chip, or the value passed to the three-argument overload. Chips
     * whose code equals it start selected, and only the index 2 event carries it.
     */
    private String brand;
    private FlowLayout fl_km;

    private TextView tv_km_1,tv_km_3,tv_km_5,tv_km_10,tv_km_50;
    private TextView tv_give_1,tv_give_2;
    private TextView tv_sort_1,tv_sort_2,tv_sort_3;
    private TextView tv_clear,tv_submit;
    //品牌筛选
    private FlowLayout fl_pp;
    TextView tv_brand;
    private List<FltrateBean> fltrateBeans=new ArrayList<>();

    //决定提交时发送哪种事件，2 时加载品牌
    public static int index=0;

    /**
     * Looks the filter buttons up inside the given inflated view. It looks the brand views up
     * through the activity, so they must be in the activity's hierarchy; otherwise findViewById
     * returns null and the setVisibility calls throw. When index is not 2, the brand row is hidden
     * here. When index is 2, the row is shown only once the brand request succeeds.
     */
    public void FLtrateUi(Activity mContext, View inflate, DrawerLayout dl) {
        this.mContext=mContext;
        this.dl=dl;
        tv_km_1 = inflate.findViewById(R.id.tv_km_1);
        tv_km_3 = inflate.findViewById(R.id.tv_km_3);
        tv_km_5 = inflate.findViewById(R.id.tv_km_5);
        tv_km_10 = inflate.findViewById(R.id.tv_km_10);
        tv_km_50 = inflate.findViewById(R.id.tv_km_50);
        tv_give_1 = inflate.findViewById(R.id.tv_give_1);
        tv_give_2 = inflate.findViewById(R.id.tv_give_2);
        tv_sort_1 = inflate.findViewById(R.id.tv_sort_1);
        tv_sort_2 = inflate.findViewById(R.id.tv_sort_2);
        tv_sort_3 = inflate.findViewById(R.id.tv_sort_3);
        tv_clear = inflate.findViewById(R.id.tv_clear);
        tv_submit = inflate.findViewById(R.id.tv_submit);
        tv_km_1.setOnClickListener(this);
        tv_km_3.setOnClickListener(this);
        tv_km_5.setOnClickListener(this);
        tv_km_10.setOnClickListener(this);
        tv_km_50.setOnClickListener(this);
        tv_give_1.setOnClickListener(this);
        tv_give_2.setOnClickListener(this);
        tv_sort_1.setOnClickListener(this);
        tv_sort_2.setOnClickListener(this);
        tv_sort_3.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // These two come from the activity, not from inflate, unlike the buttons above.
        fl_pp = mContext.findViewById(R.id.fl_pp);
        tv_brand = mContext.findViewById(R.id.tv_brand);
        if (index==2){
            loadPinPai();
        }else{
            fl_pp.setVisibility(View.GONE);
            tv_brand.setVisibility(View.GONE);
        }
    }

    /**
     * Same wiring as the other overload, but every view comes from the activity. It does not hide
     * the brand views when index is not 2, so they keep whatever visibility the layout gives them.
     */
    public void FLtrateUi(Activity mContext, DrawerLayout dl) {
        this.mContext=mContext;
        this.dl=dl;
        tv_km_1 = mContext.findViewById(R.id.tv_km_1);
        tv_km_3 = mContext.findViewById(R.id.tv_km_3);
        tv_km_5 = mContext.findViewById(R.id.tv_km_5);
        tv_km_10 = mContext.findViewById(R.id.tv_km_10);
        tv_km_50 = mContext.findViewById(R.id.tv_km_50);
        tv_give_1 = mContext.findViewById(R.id.tv_give_1);
        tv_give_2 = mContext.findViewById(R.id.tv_give_2);
        tv_sort_1 = mContext.findViewById(R.id.tv_sort_1);
        tv_sort_2 = mContext.findViewById(R.id.tv_sort_2);
        tv_sort_3 = mContext.findViewById(R.id.tv_sort_3);
        tv_clear = mContext.findViewById(R.id.tv_clear);
        tv_submit = mContext.findViewById(R.id.tv_submit);
        tv_km_1.setOnClickListener(this);
        tv_km_3.setOnClickListener(this);
        tv_km_5.setOnClickListener(this);
        tv_km_10.setOnClickListener(this);
        tv_km_50.setOnClickListener(this);
        tv_give_1.setOnClickListener(this);
        tv_give_2.setOnClickListener(this);
        tv_sort_1.setOnClickListener(this);
        tv_sort_2.setOnClickListener(this);
        tv_sort_3.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        fl_pp = mContext.findViewById(R.id.fl_pp);
        tv_brand = mContext.findViewById(R.id.tv_brand);
        if (index==2){
            loadPinPai();
        }
    }

    /**
     * Stores brand before wiring, so that with index 2 the chip whose code matches is preselected
     * when the list arrives.
     */
    public void FLtrateUi(Activity mContext, DrawerLayout dl, String brand) {
        this.brand=brand;
        FLtrateUi(mContext,dl);
    }

    /**
     * Requests the list with getSCList(1) and fills fl_pp only in onSuccess. The call is
     * asynchronous, so the brand row stays empty and unchanged until the response comes.
     */
    private void loadPinPai(){//品牌商
        Http.post(Http.createService(API.class).getSCList(1),new DefaultResponseObserver<BaseResponse<List<SCBean>>>(){
            @Override
            public String onFailure(String code, String message) {
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<SCBean>> bean) {
                super.onSuccess(bean);
                fl_pp.setVisibility(View.VISIBLE);
                tv_brand.setVisibility(View.VISIBLE);
                // Removes earlier chips so a repeated load rebuilds the row instead of appending a
                // second copy.
                fl_pp.removeAllViews();
                List<SCBean> data=bean.getData();

                // A single params object is shared by every chip: height dp_40, and a dp_5 margin
                // on the top, right and bottom with none on the left.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) fl_pp.getContext().getResources().getDimension(R.dimen.dp_40));
                int margins = (int) fl_pp.getContext().getResources().getDimension(R.dimen.dp_5);
                params.setMargins(0, margins, margins, margins);
                for (int i=0;i<data.size();i++){
                    SCBean itemBean=data.get(i);
                    TextView tv = createFlowItemTextView(itemBean.getName());
                    // Objects.equals also covers a null brand: then no chip starts selected.
                    tv.setSelected(Objects.equals(brand,itemBean.getCode()));
                    // Single choice: the clicked chip sets brand to its code and becomes the only
                    // selected child. The selector drawable and colour list then draw the selected
                    // state.
                    tv.setOnClickListener(view -> {
                        brand=itemBean.getCode();
                        for (int j=0;j<fl_pp.getChildCount();j++){
                            View childAt=fl_pp.getChildAt(j);
                            childAt.setSelected(childAt==view);
                        }
                    });
                    fl_pp.addView(tv, params);
                }
            }
        });
    }

    /**
     * Builds one chip: dp_30 padding on each side, one line of at most 10 ems, 13sp text. Its
     * colour and background are selector resources, so setSelected alone changes how it looks.
     */
    private TextView createFlowItemTextView(String content) {
        TextView textTv = new TextView(mContext);
        int padding = (int) fl_pp.getContext().getResources().getDimension(R.dimen.dp_30);
        textTv.setPadding(padding, 0, padding, 0);
        textTv.setText(content);
        textTv.setMaxEms(10);
        textTv.setSingleLine();
        textTv.setGravity(Gravity.CENTER);
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textTv.setTextColor(mContext.getResources().getColorStateList(R.color.selector_memu_color));
        textTv.setBackgroundResource(R.drawable.selector_menu);
        return textTv;
    }

    @Override
    public void onClick(View view) {
        // Each branch stores the field's string first and then restyles its group. The argument
        // passed to the restyle method is the button's label number, not the stored value: for
        // example tv_km_10 stores "10000" and calls setKmClick(10).
        switch (view.getId()){
            case R.id.tv_km_1:
                distance="1000";
                setKmClick(1);
                break;
            case R.id.tv_km_3:
                distance="3000";
                setKmClick(3);
                break;
            case R.id.tv_km_5:
                distance="5000";
                setKmClick(5);
                break;
            case R.id.tv_km_10:
                distance="10000";
                setKmClick(10);
                break;
            case R.id.tv_km_50:
                distance="50000";
                setKmClick(50);
                break;
            case R.id.tv_give_1:
                actual="1";
                setGiveClick(1);
                break;
            case R.id.tv_give_2:
                actual="0";
                setGiveClick(2);
                break;
            case R.id.tv_sort_1:
                conditionType="0";
                setSortClick(1);
                break;
            case R.id.tv_sort_2:
                conditionType="1";
                setSortClick(2);
                break;
            case R.id.tv_sort_3:
                conditionType="2";
                setSortClick(3);
                break;
            // Clear stores empty strings, not null, so a later submit sends "" for every choice.
            // The values 5 and 0 match no button, so each group falls back to the unselected
            // style. The chips are deselected through their selected flag, and fl_pp is checked
            // for null in case the brand row was not found.
            case R.id.tv_clear:
                distance="";
                conditionType="";
                actual="";
                brand="";
                setSortClick(5);
                setGiveClick(0);
                setKmClick(0);
                if (fl_pp!=null){
                    for(int i=0;i<fl_pp.getChildCount();i++){
                        fl_pp.getChildAt(i).setSelected(false);
                    }
                }
                break;
            case R.id.tv_submit:

                // Every event gets actual, conditionType and distance. Only the index 2 event also
                // receives brand.
                if (index==0){
                    EvenBusGoodShopEntity evenBusGoodShopEntity = new EvenBusGoodShopEntity();
                    evenBusGoodShopEntity.setActual(actual);
                    evenBusGoodShopEntity.setConditionType(conditionType);
                    evenBusGoodShopEntity.setDistance(distance);
                    EventBus.getDefault().post(evenBusGoodShopEntity);
                }else if (index==2){
                    EvenBusGoodShopChildEntity evenBusGoodShopChildEntity=new EvenBusGoodShopChildEntity();
                    evenBusGoodShopChildEntity.setActual(actual);
                    evenBusGoodShopChildEntity.setConditionType(conditionType);
                    evenBusGoodShopChildEntity.setDistance(distance);
                    evenBusGoodShopChildEntity.setBrand(brand);
                    EventBus.getDefault().post(evenBusGoodShopChildEntity);
                }else if (index==3){
                    EvenBusGoodShopNameEntity evenBusGoodShopNameEntity=new EvenBusGoodShopNameEntity();
                    evenBusGoodShopNameEntity.setActual(actual);
                    evenBusGoodShopNameEntity.setConditionType(conditionType);
                    evenBusGoodShopNameEntity.setDistance(distance);
                    EventBus.getDefault().post(evenBusGoodShopNameEntity);
                }else if (index==4){
                    EvenBusSyShoplistEntity evenBusSyShoplistEntity=new EvenBusSyShoplistEntity();
                    evenBusSyShoplistEntity.setActual(actual);
                    evenBusSyShoplistEntity.setConditionType(conditionType);
                    evenBusSyShoplistEntity.setDistance(distance);
                    EventBus.getDefault().post(evenBusSyShoplistEntity);
                }else{
                    EvenBusSearchShopNameEntity evenBusSearchShopNameEntity=new EvenBusSearchShopNameEntity();
                    evenBusSearchShopNameEntity.setActual(actual);
                    evenBusSearchShopNameEntity.setConditionType(conditionType);
                    evenBusSearchShopNameEntity.setDistance(distance);
                    EventBus.getDefault().post(evenBusSearchShopNameEntity);
                }
                break;
        }
    }

    /**
     * position is the kilometre label (1, 3, 5, 10 or 50), not a list index. The matching button
     * gets the ll_f6267_4 background and color_ff3ca674 text, and every other button gets ll_f5_4
     * and color_ff313543. Any other value, such as the 0 passed by clear, leaves all five
     * unselected.
     */
    public void setKmClick(int position) {
        if(position==1){
            tv_km_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_1.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_1.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==3){
            tv_km_3.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_3.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_3.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_3.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==5){
            tv_km_5.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_5.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_5.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_5.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==10){
            tv_km_10.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_10.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_10.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_10.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==50){
            tv_km_50.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_50.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_50.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_50.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==1){
            tv_km_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_km_1.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_km_1.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_km_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
    }

    /**
     * 选项按钮选中状态
     */
    public void setGiveClick(int position) {
        // position 1 selects tv_give_1 and 2 selects tv_give_2. Any other value, such as 0 from
        // clear, resets both to the unselected background and text colour.
        if(position==1){
            tv_give_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_give_1.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_give_1.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_give_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==2){
            tv_give_2.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_give_2.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_give_2.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_give_2.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
    }

    /**
     * 排序按钮
     */
    public void setSortClick(int position) {
        // position 1 to 3 picks the matching sort button. Clear passes 5, which matches none, so
        // all three are reset.
        if(position==1){
            tv_sort_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_sort_1.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_sort_1.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_sort_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==2){
            tv_sort_2.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_sort_2.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_sort_2.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_sort_2.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
        if(position==3){
            tv_sort_3.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
            tv_sort_3.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
        }else{
            tv_sort_3.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_sort_3.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
        }
    }

    /**
     * Appends one TextView per list item to the given FlowLayout without removing existing
     * children, so calling it again on the same layout adds a second set. An item starts
     * highlighted with ll_ff6267l when its name equals distance. The margins and padding are raw
     * pixel numbers, not dimension resources.
     */
    public void flowView(FlowLayout tounch_tag, List<FltrateBean.KmBean> list) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 5);
        for(int i=0; i<list.size(); i++){
            TextView tv = new TextView(mContext);
            tv.setPadding(48,20, 48, 20);
            tv.setText(list.get(i).getName());
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f5_4);
            tv.setLayoutParams(layoutParams);
            tounch_tag.addView(tv,layoutParams);
            if (Objects.equals(distance, list.get(i).getName())){
                tv.setBackground(UIUtils.getDrawable(R.drawable.ll_ff6267l));
            }else{
                tv.setBackgroundResource(R.drawable.ll_f5_4);
            }
            list.get(i).getName();
            // The listener keeps the loop position and highlights the child at that position while
            // resetting the others. This matches the right TextView only if this layout has no
            // children before the added items.
            int finalI = i;
            // Clicking changes only the backgrounds. It does not write distance or any other
            // field.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j=0;j<tounch_tag.getChildCount();j++){
                        if (j == finalI) {
                            tounch_tag.getChildAt(finalI).setBackground(UIUtils.getDrawable(R.drawable.ll_ff6267l));
                        } else {
                            tounch_tag.getChildAt(j).setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                        }
                    }
                }
            });
        }
    }
}
