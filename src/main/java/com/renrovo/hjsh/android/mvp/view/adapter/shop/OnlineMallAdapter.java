/*
 * Binds shop-section article rows of NewsArticleListBean.ListBean into registered layouts. The
 * constructor registers layouts under keys 1, 2 and 3, and onBindItemHolder reads each row's
 * articleStyle to choose a bind method. Style 1 fills one image, style 2 fills three images, and
 * styles 3, 4 and 5 all go through bindItem3. Every bind method looks up views by id through the
 * holder and writes the title, creation time and source. Each layout used must therefore contain
 * tv_news_name, tv_tiem and tv_author, plus the image ids its method reads.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.BaseMultiAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * description:商城内容
 */

public class OnlineMallAdapter extends BaseMultiAdapter<NewsArticleListBean.ListBean> {


    /**
     * Registers three layouts under keys 1, 2 and 3; the views that bindItem1, bindItem2 and
     * bindItem3 look up by id have to exist in whichever layout the holder was built from.
     */
    public OnlineMallAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.a_3_f_shop_type_1); //一图型
        addItemType(2, R.layout.a_3_f_shop_type_3); //三图型(小)
        addItemType(3, R.layout.a_3_f_shop_type_6); //一图型(微)
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Takes the row from the base class data list by adapter position, so position must be
        // within that list's bounds.
        NewsArticleListBean.ListBean bean = getDataList().get(position);
        //样式 1 和 2 各自绑定, 3、4、5 共用同一种绑定
        int articleStyle = bean.getArticleStyle();
        // There is no default case: for a style such as 6 nothing is written, so a reused holder
        // keeps the text and images of the row it showed before.
        switch (articleStyle) {
            case 1:
                bindItem1(holder, bean);
                break;
            case 2:
                bindItem2(holder, bean);
                break;
            case 3:
                bindItem3(holder, bean);
                break;
            case 4:
                bindItem3(holder, bean);
                break;
            case 5:
                bindItem3(holder, bean);
                break;

        }

    }

    /**
     * 类型 1
     *
     * @param holder
     * @param bean
     */
    private void bindItem1(SuperViewHolder holder, NewsArticleListBean.ListBean bean) {

        //标题内容显示
        TextView textContent = holder.getView(R.id.tv_news_name);
        textContent.setText(bean.getArticleTitle());
        //发布时间
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(bean.getCreateTime());
        //来源
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(bean.getArticleSource());
        //显示图片
        ImageView imageView = holder.getView(R.id.iv_news_logo);

        // If StringUtils.isNull reports the first image as missing, the drawable is cleared so the
        // view does not keep a picture from an earlier row; otherwise GlideUtils loads the URL
        // into it.
        if (!StringUtils.isNull(bean.getArticleImg1())) {
            GlideUtils.showImage(mContext, bean.getArticleImg1(), imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * 类型 2
     *
     * @param holder
     * @param bean
     */
    private void bindItem2(SuperViewHolder holder, NewsArticleListBean.ListBean bean) {
        //标题内容显示
        TextView textContent = holder.getView(R.id.tv_news_name);
        textContent.setText(bean.getArticleTitle());
        //发布时间
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(bean.getCreateTime());
        //来源
        TextView tvAuthor = holder.getView(R.id.tv_author);
        // A null source is passed to setText as it is, which shows empty text.
        tvAuthor.setText(bean.getArticleSource());
        //显示图片
        ImageView iv_news_logo_1 = holder.getView(R.id.iv_news_logo_1);
        // The three image slots are filled from img1, img2 and img3 in turn, with no isNull check
        // as in bindItem1, so an absent URL goes straight to GlideUtils.showImage.
        GlideUtils.showImage(mContext, bean.getArticleImg1(), iv_news_logo_1);

        ImageView iv_news_logo_2 = holder.getView(R.id.iv_news_logo_2);
        GlideUtils.showImage(mContext, bean.getArticleImg2(), iv_news_logo_2);

        ImageView iv_news_logo_3 = holder.getView(R.id.iv_news_logo_3);
        GlideUtils.showImage(mContext, bean.getArticleImg3(), iv_news_logo_3);
    }

    /**
     * 类型 3
     *
     * @param holder
     * @param bean
     */
    private void bindItem3(SuperViewHolder holder, NewsArticleListBean.ListBean bean) {
        //标题内容显示
        TextView textContent = holder.getView(R.id.tv_news_name);
        textContent.setText(bean.getArticleTitle());
        //发布时间
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(bean.getCreateTime());
        //来源
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(bean.getArticleSource());
//显示图片
        ImageView imageView = holder.getView(R.id.iv_news_logo);
        // The single image view gets the first image through GlideUtils with no isNull check,
        // unlike bindItem1.
        GlideUtils.showImage(mContext, bean.getArticleImg1(), imageView);


    }

    /**
     * 类型 4
     *
     * @param holder
     * @param bean
     */
    private void bindItem4(SuperViewHolder holder, NewsArticleListBean.ListBean bean) {
        //标题内容显示
        TextView textContent = holder.getView(R.id.tv_news_name);
        // Writes title, time, source and the first image into the same view ids that bindItem3
        // uses.
        textContent.setText(bean.getArticleTitle());
        //发布时间
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(bean.getCreateTime());
        //来源
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(bean.getArticleSource());
//显示图片
        ImageView imageView = holder.getView(R.id.iv_news_logo);
        GlideUtils.showImage(mContext, bean.getArticleImg1(), imageView);


    }

    /**
     * 类型 5
     *
     * @param holder
     * @param bean
     */
    private void bindItem5(SuperViewHolder holder, NewsArticleListBean.ListBean bean) {
        //标题内容显示
        TextView textContent = holder.getView(R.id.tv_news_name);
        // Fills the same four views in the same way as bindItem3 and bindItem4.
        textContent.setText(bean.getArticleTitle());
        //发布时间
        TextView tvTime = holder.getView(R.id.tv_tiem);
        tvTime.setText(bean.getCreateTime());
        //来源
        TextView tvAuthor = holder.getView(R.id.tv_author);
        tvAuthor.setText(bean.getArticleSource());
//显示图片
        ImageView imageView = holder.getView(R.id.iv_news_logo);
        GlideUtils.showImage(mContext, bean.getArticleImg1(), imageView);


    }


}
