/*
 * Shows news articles in a list using one of three row layouts, chosen by each article's style
 * number. The constructor registers a layout for each style id 1, 2 and 3 with the multi-type base
 * adapter. onBindItemHolder reads the same style from the item and sends the row to the matching
 * bind method, which fills the title, time, source and one or three images. Styles 1 and 3 fill
 * the same view ids and differ only in their layout, while style 2 fills three image slots.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 文 件 名: NewsAllFramentAdapter
 * 文件描述: 资讯
 */
public class NewsAllFramentAdapter extends BaseMultiAdapter<NewsArticleListBean.ListBean> {


    /**
     * The ids given to addItemType must equal the values returned by getArticleStyle, because the
     * binding switch uses those same numbers 1, 2 and 3.
     */
    public NewsAllFramentAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.a_3_f_news_item_type_1);
        addItemType(2, R.layout.a_3_f_news_item_type_2);
        addItemType(3, R.layout.a_3_f_news_item_type_3);


    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        NewsArticleListBean.ListBean item = getDataList().get(position);
        // A style other than 1, 2 or 3 matches no case, so nothing in the row is filled.
        switch (item.getArticleStyle()) {
            case 1:
                bindItem1(holder, item);
                break;
            case 2:
                bindItem2(holder, item);
                break;
            case 3:
                bindItem3(holder, item);
                break;
        }
    }



    /**
     * Style 1 row: a single thumbnail from the first image URL.
     */
    private void bindItem1(SuperViewHolder holder, NewsArticleListBean.ListBean item) {
        TextView tvTitle = holder.getView(R.id.tv_news_name);
        tvTitle.setText(item.getArticleTitle());
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(item.getCreateTime());
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(item.getArticleSource());
        ImageView mImageView = holder.getView(R.id.iv_news_logo);
        // When the URL is empty the drawable is cleared, so a holder that was bound before does
        // not keep showing an earlier article's picture.
        if (!StringUtils.isNull(item.getArticleImg1())) {
            GlideUtils.showImage(mContext, item.getArticleImg1(), mImageView);
        } else {
            mImageView.setImageDrawable(null);
        }
    }

    /**
     * Style 2 row: three thumbnails, one from each of the three image URLs, and each slot is
     * loaded or cleared on its own. For example, an article with only a first image shows one
     * picture and two empty slots.
     */
    private void bindItem2(SuperViewHolder holder, NewsArticleListBean.ListBean item) {
        TextView tvTitle = holder.getView(R.id.tv_news_name);
        tvTitle.setText(item.getArticleTitle());
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(item.getCreateTime());
        TextView tvAuthor = holder.getView(R.id.tv_author);
        // Appending "" turns the source into a String before setText.
        tvAuthor.setText(item.getArticleSource() +"");
        ImageView imageView_1 = holder.getView(R.id.iv_news_logo_1);
        if (!StringUtils.isNull(item.getArticleImg1())) {
            GlideUtils.showImage(mContext, item.getArticleImg1(), imageView_1);
        } else {
            imageView_1.setImageDrawable(null);
        }
        ImageView imageView_2 = holder.getView(R.id.iv_news_logo_2);
        if (!StringUtils.isNull(item.getArticleImg2())) {
            GlideUtils.showImage(mContext, item.getArticleImg2(), imageView_2);
        } else {
            imageView_2.setImageDrawable(null);
        }
        ImageView imageView_3 = holder.getView(R.id.iv_news_logo_3);
        if (!StringUtils.isNull(item.getArticleImg3())) {
            GlideUtils.showImage(mContext, item.getArticleImg3(), imageView_3);
        } else {
            imageView_3.setImageDrawable(null);
        }

    }

    /**
     * Style 3 row: fills the same views as style 1, but inside the layout registered for id 3.
     */
    private void bindItem3(SuperViewHolder holder, NewsArticleListBean.ListBean item) {
        TextView tvTitle = holder.getView(R.id.tv_news_name);
        tvTitle.setText(item.getArticleTitle());
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(item.getCreateTime());
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(item.getArticleSource());
        ImageView mImageView = holder.getView(R.id.iv_news_logo);
        if (!StringUtils.isNull(item.getArticleImg1())) {
            GlideUtils.showImage(mContext, item.getArticleImg1(), mImageView);
        } else {
            mImageView.setImageDrawable(null);
        }
    }

}
