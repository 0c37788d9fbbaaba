/*
 * Shows news articles in three layouts chosen by the article's style number. The constructor
 * registers styles 1, 2 and 3 against their layouts with BaseMultiAdapter. onBindItemHolder reads
 * articleStyle from the item at the position and passes the row to the matching bind method. All
 * three methods fill the title, hide the time and read-count views, and show the source only when
 * present. They differ in how many images they load and in how long a source may be before it is
 * cut.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.BaseMultiAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 资讯列表适配器，按文章样式选择布局
 */
public class NewsFramentAdapter extends BaseMultiAdapter<NewsArticleListBean.ListBean> {

    public NewsFramentAdapter(Context mContext) {
        super(mContext);
        addItemType(1, R.layout.a_3_f_news_item_type_1);
        addItemType(2, R.layout.a_3_f_news_item_type_2);
        addItemType(3, R.layout.a_3_f_news_item_type_3);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        NewsArticleListBean.ListBean newsArticleListBean = getDataList().get(position);
        int type = newsArticleListBean.getArticleStyle();
        // A style outside 1 to 3 matches no case, so nothing is bound for that row.
        switch (type) {
            case 1:
                bindItem1(helper, newsArticleListBean);
                break;
            case 2:
                bindItem2(helper, newsArticleListBean);
                break;
            case 3:
                bindItem3(helper, newsArticleListBean);
                break;
        }
    }

    private void bindItem1(SuperViewHolder helper, NewsArticleListBean.ListBean newsArticleListBean) {
        TextView tv_news_name = (TextView) helper.getView(R.id.tv_news_name);
        tv_news_name.setText(newsArticleListBean.getArticleTitle());
        TextView tv_tiem = (TextView) helper.getView(R.id.tv_tiem);
        tv_tiem.setVisibility(View.GONE);
        TextView tv_author = (TextView) helper.getView(R.id.tv_author);
        if (StringUtils.isNull(newsArticleListBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);

        } else {
            tv_author.setVisibility(View.VISIBLE);
            // Sources over 12 characters keep their first 11 plus "...", so a 14-character source
            // shows 11 characters and the ellipsis, while one of exactly 12 is shown whole.
            if (newsArticleListBean.getArticleSource().length() > 12) {
                tv_author.setText(newsArticleListBean.getArticleSource().substring(0, 11) + "...");
            } else {
                tv_author.setText("" + newsArticleListBean.getArticleSource());
            }
        }
        TextView tv_count = (TextView) helper.getView(R.id.tv_rue);
        // The read-count text is set and then hidden, so it stays out of view for this style.
        tv_count.setText(newsArticleListBean.getReadNum() + "阅");
        tv_count.setVisibility(View.GONE);
        RoundImageView iv_news_logo = (RoundImageView) helper.getView(R.id.iv_news_logo);
        // With no image URL the drawable is cleared, so a reused view does not keep an earlier
        // article's picture.
        if (!StringUtils.isNull(newsArticleListBean.getArticleImg1())) {
            GlideUtils.showImage(mContext, newsArticleListBean.getArticleImg1(), iv_news_logo);
        } else {
            iv_news_logo.setImageDrawable(null);
        }
    }

    private void bindItem2(SuperViewHolder helper, NewsArticleListBean.ListBean newsArticleListBean) {
        TextView tv_news_name = (TextView) helper.getView(R.id.tv_news_name);
        tv_news_name.setText(newsArticleListBean.getArticleTitle());
        TextView tv_tiem = (TextView) helper.getView(R.id.tv_tiem);
        TextView tv_author = (TextView) helper.getView(R.id.tv_author);
        tv_tiem.setVisibility(View.GONE);
        if (StringUtils.isNull(newsArticleListBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
            // This style allows longer sources: anything over 16 characters keeps its first 15
            // plus "...", so a 17-character source shows 15 characters and the ellipsis.
            if (newsArticleListBean.getArticleSource().length() > 16) {
                tv_author.setText(newsArticleListBean.getArticleSource().substring(0, 15) + "...");
            } else {
                tv_author.setText("" + newsArticleListBean.getArticleSource());
            }
        }
        TextView tv_count = (TextView) helper.getView(R.id.tv_rue);
        tv_count.setText(newsArticleListBean.getReadNum() + "阅");
        tv_count.setVisibility(View.GONE);
        // The three image slots are filled independently from articleImg1–3. An empty URL clears
        // only its own slot.
        RoundImageView iv_news_logo_1 = (RoundImageView) helper.getView(R.id.iv_news_logo_1);
        if (!StringUtils.isNull(newsArticleListBean.getArticleImg1())) {
            GlideUtils.showImage(mContext, newsArticleListBean.getArticleImg1(), iv_news_logo_1);
        } else {
            iv_news_logo_1.setImageDrawable(null);
        }

        RoundImageView iv_news_logo_2 = (RoundImageView) helper.getView(R.id.iv_news_logo_2);
        if (!StringUtils.isNull(newsArticleListBean.getArticleImg2())) {
            GlideUtils.showImage(mContext, newsArticleListBean.getArticleImg2(), iv_news_logo_2);
        } else {
            iv_news_logo_2.setImageDrawable(null);
        }

        RoundImageView iv_news_logo_3 = (RoundImageView) helper.getView(R.id.iv_news_logo_3);
        if (!StringUtils.isNull(newsArticleListBean.getArticleImg3())) {
            GlideUtils.showImage(mContext, newsArticleListBean.getArticleImg3(), iv_news_logo_3);
        } else {
            iv_news_logo_3.setImageDrawable(null);
        }
    }

    private void bindItem3(SuperViewHolder helper, NewsArticleListBean.ListBean newsArticleListBean) {
        RoundImageView iv_news_logo = (RoundImageView) helper.getView(R.id.iv_news_logo);
        // The tupianjiazaizhong mipmap is set as the view's background before any image is loaded,
        // so it sits behind whatever content the image view later receives.
        iv_news_logo.setBackgroundResource(R.mipmap.tupianjiazaizhong);
        TextView tv_news_name = (TextView) helper.getView(R.id.tv_news_name);
        tv_news_name.setText(newsArticleListBean.getArticleTitle());
        TextView tv_tiem = (TextView) helper.getView(R.id.tv_tiem);
        tv_tiem.setVisibility(View.GONE);
        TextView tv_author = (TextView) helper.getView(R.id.tv_author);
        if (StringUtils.isNull(newsArticleListBean.getArticleSource())) {
            tv_author.setVisibility(View.GONE);
        } else {
            tv_author.setVisibility(View.VISIBLE);
            // Unlike the other two styles, the source is shown at full length, with no truncation.
            tv_author.setText("" + newsArticleListBean.getArticleSource());
        }
        TextView tv_count = (TextView) helper.getView(R.id.tv_rue);
        tv_count.setText(newsArticleListBean.getReadNum() + "阅");
        tv_count.setVisibility(View.GONE);
        if (!StringUtils.isNull(newsArticleListBean.getArticleImg1())) {
            // This style loads its single image with loadPicsFitWidth and a factor of 0.8, rather
            // than with showImage as styles 1 and 2 do.
            GlideUtils.loadPicsFitWidth(mContext, newsArticleListBean.getArticleImg1(), iv_news_logo, 0.8);
        } else {
            iv_news_logo.setImageDrawable(null);
        }

    }



}
