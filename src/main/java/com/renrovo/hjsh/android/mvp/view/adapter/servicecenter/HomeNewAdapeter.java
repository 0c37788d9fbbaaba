/*
 * Binds service-centre news articles in three layouts chosen by each article's style number. The
 * constructor registers layout ids for item types 1, 2 and 3. onBindItemHolder reads
 * getArticleStyle() and sends the item to the matching bind method. Each bind method fills title,
 * source and images. Time and read count are written and then hidden in all three. Every image
 * slot whose URL is empty is cleared, so recycled rows do not keep another article's picture.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.BaseMultiAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class HomeNewAdapeter extends BaseMultiAdapter<ServiceCenterHomeDataBean.SympathyListBean> {


    public HomeNewAdapeter(Context context) {
        super(context);
        // These type numbers must match the values returned by getArticleStyle(). The base adapter
        // chooses the layout from the type, and the switch below chooses which views to look up.
        addItemType(1, R.layout.a_3_f_news_item_type_1);
        addItemType(2, R.layout.a_3_f_news_item_type_2);
        addItemType(3, R.layout.a_3_f_news_item_type_3);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServiceCenterHomeDataBean.SympathyListBean mNewsItemBean = getDataList().get(position);
        // There is no default case: a style other than 1, 2 or 3 binds nothing, so the row keeps
        // whatever a recycled holder last showed.
        switch (mNewsItemBean.getArticleStyle()) {
            case 1:
                bindItem1(holder, mNewsItemBean);
                break;
            case 2:
                bindItem2(holder, mNewsItemBean);
                break;
            case 3:
                bindItem3(holder, mNewsItemBean);
                break;
        }
    }


    /**
     * Single-image layout: title, a shortened source line and one image from getArticleImg1().
     */
    private void bindItem1(SuperViewHolder holder,ServiceCenterHomeDataBean.SympathyListBean mNewsItemBean) {
        TextView tv_news_name = (TextView) holder.getView(R.id.tv_news_name);
        LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.ll_new_1);
        mLinearLayout.setBackgroundResource(R.drawable.ll_fff_4);
        tv_news_name.setText(mNewsItemBean.getArticleTitle());

        TextView tv_tiem = (TextView) holder.getView(R.id.tv_tiem);
        tv_tiem.setText(mNewsItemBean.getCreateTime());
        tv_tiem.setVisibility(View.GONE);

        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        if (StringUtils.isNull(mNewsItemBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
            // Sources longer than 12 characters are cut to 11 characters plus "...". A
            // 13-character source shows its first 11 characters and the ellipsis, while a
            // 12-character source is shown whole.
            if (mNewsItemBean.getArticleSource().length() > 12) {
                tv_author.setText(mNewsItemBean.getArticleSource().substring(0, 11) + "...");
            } else {
                tv_author.setText(mNewsItemBean.getArticleSource());
            }
        }

        TextView tv_rue = (TextView) holder.getView(R.id.tv_rue);
        tv_rue.setText(mNewsItemBean.getReadNum() + "阅");
        // The read count text is set but the view stays hidden, like tv_tiem above.
        tv_rue.setVisibility(View.GONE);

        RoundImageView iv_news_logo = (RoundImageView) holder.getView(R.id.iv_news_logo);
        // An empty image URL skips loading and clears the image of an earlier bind.
        if (!StringUtils.isNull(mNewsItemBean.getArticleImg1())) {
            GlideUtils.showImage(mContext, mNewsItemBean.getArticleImg1(),iv_news_logo);
        } else {
            iv_news_logo.setImageDrawable(null);
        }

    }

    /**
     * Three-image layout. It allows a longer source and fills three image slots from ArticleImg1,
     * ArticleImg2 and ArticleImg3 in order.
     */
    private void bindItem2(SuperViewHolder holder,ServiceCenterHomeDataBean.SympathyListBean mNewsItemBean) {
        LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.ll_new_1);
        mLinearLayout.setBackgroundResource(R.drawable.ll_fff_4);
        TextView tv_news_name = (TextView) holder.getView(R.id.tv_news_name);
        tv_news_name.setText(mNewsItemBean.getArticleTitle());

        TextView tv_tiem = (TextView) holder.getView(R.id.tv_tiem);
        tv_tiem.setText(mNewsItemBean.getCreateTime());
        tv_tiem.setVisibility(View.GONE);

        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        if (StringUtils.isNull(mNewsItemBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
            // The cut-off here is 16: a 17-character source shows 15 characters plus "...", and a
            // 16-character one is shown whole.
            if (mNewsItemBean.getArticleSource().length() > 16) {
                tv_author.setText(mNewsItemBean.getArticleSource().substring(0, 15) + "...");
            } else {
                tv_author.setText(mNewsItemBean.getArticleSource());
            }
        }

        TextView tv_rue = (TextView) holder.getView(R.id.tv_rue);
        tv_rue.setText(mNewsItemBean.getReadNum() + "阅");
        tv_rue.setVisibility(View.GONE);

        RoundImageView iv_news_logo_1 = (RoundImageView) holder.getView(R.id.iv_news_logo_1);
        if (!StringUtils.isNull(mNewsItemBean.getArticleImg1())) {
            GlideUtils.showImage(mContext, mNewsItemBean.getArticleImg1(),iv_news_logo_1);
        } else {
            iv_news_logo_1.setImageDrawable(null);
        }
        // Each slot is checked on its own, so an article with only two image URLs shows two
        // pictures and an empty third slot.
        RoundImageView iv_news_logo_2 = (RoundImageView) holder.getView(R.id.iv_news_logo_2);
        if (!StringUtils.isNull(mNewsItemBean.getArticleImg2())) {
            GlideUtils.showImage(mContext, mNewsItemBean.getArticleImg2(), iv_news_logo_2);
        } else {
            iv_news_logo_2.setImageDrawable(null);
        }
        RoundImageView iv_news_logo_3 = (RoundImageView) holder.getView(R.id.iv_news_logo_3);
        if (!StringUtils.isNull(mNewsItemBean.getArticleImg3())) {
            GlideUtils.showImage(mContext, mNewsItemBean.getArticleImg3(), iv_news_logo_3);
        } else {
            iv_news_logo_3.setImageDrawable(null);
        }


    }

    /**
     * Large-image layout. The source is shown in full without truncation, and the image is sized
     * through loadPicsFitWidth rather than showImage.
     */
    private void bindItem3(SuperViewHolder holder,ServiceCenterHomeDataBean.SympathyListBean mNewsItemBean) {
        LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.ll_new_1);
        mLinearLayout.setBackgroundResource(R.drawable.ll_fff_4);
        RoundImageView iv_news_logo = (RoundImageView) holder.getView(R.id.iv_news_logo);
        // A placeholder mipmap is set as the view's background, separate from the image drawable.
        // It stays behind the loaded image and remains visible after the drawable is cleared
        // below.
        iv_news_logo.setBackgroundResource(R.mipmap.tupianjiazaizhong);
        TextView tv_news_name = (TextView) holder.getView(R.id.tv_news_name);
        tv_news_name.setText(mNewsItemBean.getArticleTitle());

        TextView tv_tiem = (TextView) holder.getView(R.id.tv_tiem);
        tv_tiem.setText(mNewsItemBean.getCreateTime());
        tv_tiem.setVisibility(View.GONE);


        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        if (StringUtils.isNull(mNewsItemBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
            tv_author.setText(mNewsItemBean.getArticleSource());
        }


        TextView tv_rue = (TextView) holder.getView(R.id.tv_rue);
        tv_rue.setText(mNewsItemBean.getReadNum() + "阅");
        tv_rue.setVisibility(View.GONE);

        if (!StringUtils.isNull(mNewsItemBean.getArticleImg1())) {
            // The factor 0.8 is passed through unchanged to GlideUtils.loadPicsFitWidth together
            // with the target view.
            GlideUtils.loadPicsFitWidth(mContext,mNewsItemBean.getArticleImg1(),iv_news_logo,0.8);
        } else {
            iv_news_logo.setImageDrawable(null);
        }




    }



}
