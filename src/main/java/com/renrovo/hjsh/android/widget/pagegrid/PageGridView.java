/*
 * Lays items out as sideways-swiped pages of 2 rows by 5 cells, with one dot per page under a
 * ViewPager when there is more than one page. setData copies the list, works out the page count
 * and pager height, installs a new GridPagerAdapter and rebuilds the dots. The adapter builds each
 * page on demand through makePage and makeCell from the shared data list. Cell icon and name come
 * from the first public getter, by name, that returns a non-empty value.
 */
package com.renrovo.hjsh.android.widget.pagegrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items cut into pages that are swiped sideways: {@value #ROWS} rows of
 * {@value #COLUMNS} cells per page, dots under the pages when there is more than one. Each cell
 * shows the item's icon (the image URL of its getImg / getIcon / getImgUrl / getPic / getLogo
 * getter, loaded with Glide) above its name (getName / getTitle / getTypeName / getItemName).
 */
public class PageGridView<T> extends LinearLayout {
    private static final int ROWS = 2;
    /**
     * One page holds ROWS * COLUMNS = 10 cells; the page count and each page's start index derive
     * from this.
     */
    private static final int COLUMNS = 5;
    private static final String[] NAME_GETTERS = {"getName", "getTitle", "getTypeName", "getItemName"};
    private static final String[] ICON_GETTERS = {"getImg", "getIcon", "getImgUrl", "getPic", "getLogo", "getImage"};

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // ViewGroup saves instance state only for views that have an id, so the generated id lets
        // the pager keep its current page.
        viewPager.setId(View.generateViewId());
        // This starts at two rows of 80dp each; setData sets the height again from the data size.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80) * ROWS));
        indicator = new LinearLayout(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams ilp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(12));
        addView(indicator, ilp);
        // A swipe runs onPageSelected, which re-colours the dots so the selected page's dot is
        // highlighted.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Shows these items, page by page. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        int pageSize = ROWS * COLUMNS;
        // Ceiling division: 13 items give (13 + 9) / 10 = 2 pages, and 0 items give 0 pages.
        int pages = (data.size() + pageSize - 1) / pageSize;
        // Rows on the tallest page: 3 items give min(2, 7 / 5) = 1 row and 13 items give min(2, 3)
        // = 2 rows, so the pager shrinks to one 80dp row when 5 or fewer items are shown.
        int rowsUsed = Math.min(ROWS, (data.size() + COLUMNS - 1) / COLUMNS);
        // Math.max keeps at least one row of height even with no data.
        viewPager.getLayoutParams().height = dp(80) * Math.max(1, rowsUsed);
        // A fresh adapter is made each time because its page count is fixed when it is built.
        viewPager.setAdapter(new GridPagerAdapter(pages));
        indicator.removeAllViews();
        if (pages > 1) {
            for (int i = 0; i < pages; i++) {
                LayoutParams dlp = new LayoutParams(dp(6), dp(6));
                dlp.leftMargin = dp(3);
                dlp.rightMargin = dp(3);
                indicator.addView(new View(getContext()), dlp);
            }
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }
        // This highlights dot 0 to match the pager's first page; with no dots the loop does
        // nothing.
        updateIndicator(0);
        requestLayout();
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets its own drawable, so colouring one does not change the others.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? 0xFF17BD9C : Color.LTGRAY);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private View makePage(Context context, int page) {
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(VERTICAL);
        // Example: page 1 starts at item 1 * 2 * 5 = 10.
        int start = page * ROWS * COLUMNS;
        for (int r = 0; r < ROWS; r++) {
            int rowStart = start + r * COLUMNS;
            // A row that would start past the data is not built, so a last page with 3 items has
            // one row.
            if (rowStart >= data.size()) {
                break;
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < COLUMNS; c++) {
                int index = rowStart + c;
                // Empty slots after the last item get a blank View, so real cells keep their
                // one-fifth width.
                View cell = index < data.size() ? makeCell(context, data.get(index)) : new View(context);
                // Width 0 with weight 1 splits the row evenly across all five cells.
                row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            pageView.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80)));
        }
        return pageView;
    }

    private View makeCell(Context context, T item) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(icon, new LayoutParams(dp(40), dp(40)));
        String url = textOf(item, ICON_GETTERS);
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            try {
                Glide.with(context).load(url).into(icon);
            } catch (RuntimeException ignored) {
                // No image when Glide cannot load here; the name is still shown.
            }
        }
        TextView name = new TextView(context);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(0xFF333333);
        name.setGravity(Gravity.CENTER);
        // A CharSequence item is shown as itself; any other item gets its name through the
        // getters.
        name.setText(item instanceof CharSequence ? item.toString() : textOf(item, NAME_GETTERS));
        LayoutParams nlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nlp.topMargin = dp(6);
        cell.addView(name, nlp);
        return cell;
    }

    /**
     * Tries the getters in array order and returns the first non-null value with a non-empty
     * string form. It returns "" for a null item or when none match. getMethod finds only public
     * methods, including inherited ones.
     */
    private static String textOf(Object item, String[] getters) {
        if (item == null) {
            return "";
        }
        for (String getter : getters) {
            try {
                Method m = item.getClass().getMethod(getter);
                Object value = m.invoke(item);
                if (value != null && value.toString().length() > 0) {
                    return value.toString();
                }
            } catch (Exception ignored) {
                // The item has no such getter: try the next name.
            }
        }
        return "";
    }

    private int dp(float value) {
        // Converts dp to pixels rounded to nearest: 6dp at density 2.75 gives 16.5 + 0.5, which is
        // 17px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Each page view is its own key object, so isViewFromObject compares by identity.
     */
    private class GridPagerAdapter extends PagerAdapter {
        private final int pages;

        GridPagerAdapter(int pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built from the data list as it stands when the pager asks for them.
            View page = makePage(container.getContext(), position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager drops pages far from the current one; they are rebuilt by instantiateItem
            // when needed again.
            container.removeView((View) object);
        }
    }
}
