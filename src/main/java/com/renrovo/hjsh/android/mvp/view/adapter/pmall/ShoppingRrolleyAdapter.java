/*
 * Binds each shopping cart line and turns every tap on it into an EvenBusTrolleySkuidntity posted
 * on the default EventBus. The type code is 1 for a quantity change, 2 for the SKU text, 3 for a
 * selection toggle and 5 for delete. The adapter only reads the bean to display it and to fill
 * events, so quantities and selection change only when a subscriber updates the data and rebinds.
 * getSelected() drives the layout: 1 and 0 show a selectable line, and any other value shows the
 * line as invalid. The payload form of onBindViewHolder swaps in a new bean before rebinding. The
 * goods image and the total area open an H5 goods page in a web view.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusTrolleySkuidntity;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetUserShoppingCartDataBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */

public class ShoppingRrolleyAdapter extends BaseAdapter<GetUserShoppingCartDataBean.ListBean> {

    public ShoppingRrolleyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Captured as final so the listeners post the bean for this position as it was at bind
        // time.
        final GetUserShoppingCartDataBean.ListBean listBean = mDataList.get(position);

        ImageView tv_pitch_on = (ImageView) holder.getView(R.id.tv_pitch_on);//选中
        LinearLayout rl_pitch_on = (LinearLayout) holder.getView(R.id.rl_pitch_on);//选中点击
        ImageView iv_goods_logo = (ImageView) holder.getView(R.id.iv_goods_logo);//商品图片
        ImageView tv_delete = (ImageView) holder.getView(R.id.tv_delete);//删除
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//商品名称
        TextView tv_skuValue = (TextView) holder.getView(R.id.tv_skuValue);//sku
        TextView tv_all_money = (TextView) holder.getView(R.id.tv_all_money);//合计金额
        TextView tv_shixiao = (TextView) holder.getView(R.id.tv_shixiao);//失效
        // Amount and userReturn are concatenated as is, so a null becomes the text "null".
        tv_all_money.setText("¥ " + listBean.getAmount());
        ((TextView) holder.getView(R.id.tv_userreturn)).setText("赠 " + listBean.getUserReturn());
        TextView tv_actname = (TextView) holder.getView(R.id.tv_actname);//活动
        LinearLayout ll_jian = (LinearLayout) holder.getView(R.id.ll_jian);//减
        LinearLayout ll_add = (LinearLayout) holder.getView(R.id.ll_add);//添加
        LinearLayout rl_num_money = (LinearLayout) holder.getView(R.id.rl_num_money);//数量和钱        
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);//钱
        TextView ed_num = (TextView) holder.getView(R.id.ed_num);//数量
        RelativeLayout rl_heji = (RelativeLayout) holder.getView(R.id.rl_heji);//合计
        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);//跳转
        
        // The activity label is hidden when StringUtils.isNull reports the name empty; the invalid
        // branch further down may show it again with other text.
        if (StringUtils.isNull(listBean.getActName())) {
            tv_actname.setVisibility(View.GONE);
        } else {
            tv_actname.setVisibility(View.VISIBLE);
            tv_actname.setText("" + listBean.getActName());
        }
        // Type 2 carries the goods id, comb, item id and position, with each id turned into a
        // String by appending "".
        tv_skuValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                event.setId(listBean.getGoodsId()+"");
                event.setSkuid(listBean.getComb()+"");
                event.setItemId(listBean.getItemId()+"");
                event.setPosition(position);
                event.setType(2);
                EventBus.getDefault().post(event);
            }
        });
        // Delete posts only type 5 and the item id, passed through setItemIds without conversion.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                event.setType(5);
                event.setItemIds(listBean.getItemId());
                EventBus.getDefault().post(event);
            }
        });
        // Selected values 1 and 0 toggle, posting "0" when currently 1 and "1" otherwise; a value
        // of 3 posts nothing.
        rl_pitch_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getSelected() != 3) {
                    EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                    if (listBean.getSelected() == 1) {
                        event.setSelected("0");
                    } else {
                        event.setSelected("1");
                    }
                    event.setItemId(listBean.getItemId()+"");
                    event.setPosition(position);
                    event.setType(3);
                    EventBus.getDefault().post(event);
                }
            }
        });
        
        // toString() is called on the URL directly, so this line needs a non-null thumbnail URL.
        GlideUtils.showImage(mContext, listBean.getGoodsThumbnailUrl().toString(), iv_goods_logo);
        tv_name.setText(listBean.getGoodsName());

        if (StringUtils.isNull(listBean.getCombStr())) {
            tv_skuValue.setVisibility(View.GONE);
        } else {
            tv_skuValue.setVisibility(View.VISIBLE);
            tv_skuValue.setText(listBean.getCombStr());
        }

        tv_money.setText("¥ " + listBean.getPrice());
        ed_num.setText("" + listBean.getItemNum());

 

        // Tapping the count opens a dialog for entering a quantity directly.
        ed_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEdittext(listBean);
            }
        });

        ll_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current count is read from the view text, not the bean; the exact text "1"
                // blocks the decrement with a toast.
                if (ed_num.getText().toString().equals("1")) {
                    ToastUtil.toast(mContext, "最少购买一件商品");
                } else {
                    // Example: the text "3" gives Integer.valueOf(3) - 1 = 2, posted as itemNum
                    // "2" with type 1. Non-numeric text would throw NumberFormatException here
                    // because nothing catches it.
                    String num = (Integer.valueOf(ed_num.getText().toString().trim()) - 1) + "";
                    EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                    event.setId(listBean.getGoodsId()+"");
                    event.setItemNum(num);
                    event.setItemId(listBean.getItemId()+"");
                    event.setPosition(position);
                    event.setType(1);
                    EventBus.getDefault().post(event);
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment has no upper limit: "3" is posted as "4" with type 1 and the same
                // fields as decrement.
                String num = (Integer.valueOf(ed_num.getText().toString().trim()) + 1) + "";
                EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                event.setId(listBean.getGoodsId()+"");
                event.setItemNum(num);
                event.setItemId(listBean.getItemId()+"");
                event.setPosition(position);
                event.setType(1);
                EventBus.getDefault().post(event);


            }
        });


        // The first bind of this view stores the layout's original name colors as a tag. An
        // invalid line grays the name, and a later valid line bound into the same recycled view
        // restores it from this tag.
        if (tv_name.getTag(R.id.tv_name) == null) {
            tv_name.setTag(R.id.tv_name, tv_name.getTextColors());
        }
        // Undoes every change the invalid branch makes to visibility and color, because holders
        // are reused across lines.
        if (listBean.getSelected() == 1 || listBean.getSelected() == 0) {
            tv_pitch_on.setVisibility(View.VISIBLE);
            rl_heji.setVisibility(View.VISIBLE);
            rl_num_money.setVisibility(View.VISIBLE);
            tv_name.setTextColor((ColorStateList) tv_name.getTag(R.id.tv_name));
        }
        if (listBean.getSelected() == 1) {
            tv_shixiao.setVisibility(View.GONE);
            // Only the checkbox image differs between the selected (1) and unselected (0) states.
            tv_pitch_on.setBackgroundResource(R.mipmap.icon_car_xz);
        } else if (listBean.getSelected() == 0) {
            tv_shixiao.setVisibility(View.GONE);
            tv_pitch_on.setBackgroundResource(R.mipmap.icon_car_overl);
        } else {
            // Any other selected value hides the checkbox, total and quantity areas and uses the
            // activity label to show getInvalidText in place of the activity name.
            tv_shixiao.setVisibility(View.VISIBLE);
            tv_pitch_on.setVisibility(View.GONE);
            rl_heji.setVisibility(View.GONE);
            tv_name.setTextColor(UIUtils.getColor(R.color.color_ff8c8c8c));
            rl_num_money.setVisibility(View.GONE);
            tv_skuValue.setVisibility(View.INVISIBLE);
            tv_actname.setVisibility(View.VISIBLE);
            tv_actname.setText("" + listBean.getInvalidText());
            tv_actname.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }

        // Both the total area and the whole item open the same page, built from the goods id,
        // skuId and actId.
        rl_heji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + listBean.getGoodsId() + "?skuId=" + listBean.getSkuId() + "&actId=" + listBean.getActId());
            }
        });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + listBean.getGoodsId() + "?skuId=" + listBean.getSkuId() + "&actId=" + listBean.getActId());
            }
        });

    }


    /**
     * With no payloads this does a full rebind. Otherwise the first payload must be a ListBean: it
     * replaces the element at index i in mDataList, and the item is then bound again through the
     * two-argument onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int i, List<Object> payloads) {
        super.onBindViewHolder(holder, i, payloads);
        if (payloads.isEmpty())
            onBindViewHolder(holder, i);
        else {
            GetUserShoppingCartDataBean.ListBean favoritesListBean = (GetUserShoppingCartDataBean.ListBean) payloads.get(0);
            mDataList.remove(i);
            mDataList.add(i, favoritesListBean);
            onBindViewHolder(holder, i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_shopping_trolley_item;
    }


    /**
     * Shows a title-less dialog with a transparent background, filled in with the line's current
     * count. Confirm posts a type 1 event for a valid count, with no position set, unlike the
     * stepper buttons.
     */
    public void dialogEdittext(final GetUserShoppingCartDataBean.ListBean numList) {
        Dialog dialog = new Dialog(mContext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.dialog_edittext_skuid_num, null),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


        TextView tv_search_cancel = (TextView) dialog.findViewById(R.id.tv_search_cancel);
        TextView tv_search_look = (TextView) dialog.findViewById(R.id.tv_search_look);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final EditText ed_num = (EditText) dialog.findViewById(R.id.ed_num);
        // The field starts with the bean's itemNum, not with the text shown in the row.
        ed_num.setText(numList.getItemNum() + "");
        tv_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_search_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before validation, so a rejected value closes it and
                // only shows a toast.
                dialog.dismiss();
                try {
                // The trimmed text must be non-empty and parse to at least 1. Example: "05" parses
                // to 5 and is posted as "5"; "0" gets the toast.
                if (!StringUtils.isNull(ed_num.getText().toString().trim())&&Integer.valueOf(ed_num.getText().toString().trim())>=1){
                    String num =Integer.valueOf(ed_num.getText().toString().trim())+"";
                    EvenBusTrolleySkuidntity event = new EvenBusTrolleySkuidntity();
                    event.setId(numList.getGoodsId()+"");
                    event.setItemNum(num);
                    event.setItemId(numList.getItemId()+"");
                    event.setType(1);
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtil.toast(mContext, "最少购买一件商品");
                }
                } catch (NumberFormatException e) {
                    ToastUtil.toast(mContext, "最少购买一件商品");
                }

            }
        });

        dialog.show();
    }

}
