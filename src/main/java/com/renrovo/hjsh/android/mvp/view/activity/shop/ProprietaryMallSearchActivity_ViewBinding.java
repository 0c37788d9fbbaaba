/*
 * Binds the views of ProprietaryMallSearchActivity's layout to its fields and routes taps on nine
 * of them to the single onViewClicked(View) handler. The handler receives the tapped view, so it
 * must tell them apart by id. The other six fields are only looked up. Each clickable view is also
 * kept in a field of this binding, because unbind() nulls the target's fields and then needs these
 * references to remove the listeners. The one-argument constructor searches the activity's decor
 * view, so the content view must be set before binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

/**
 * ButterKnife binding for ProprietaryMallSearchActivity: looks up its @BindView fields in the
 * content view and sends the clicks of its @OnClick views to the handler.
 */
public class ProprietaryMallSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target marks the binding as already cleared.
   */
  private ProprietaryMallSearchActivity target;

  /**
   * One field for each view given a click listener, and all nine are cleared in unbind().
   */
  private View fragmentTaoHomeHeadBackView;
  private View edSearchGoodsView;
  private View fragmentTaoHomeHeadActionButtonView;
  private View ivDeleterView;
  private View rlSearchView;
  private View tvBrandsView;
  private View tvCategoriesView;
  private View tvSortsView;
  private View tvJumpTbView;

  public ProprietaryMallSearchActivity_ViewBinding(ProprietaryMallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent from
   * source or the view is not of the declared type, so the layout must contain every id below.
   */
  public ProprietaryMallSearchActivity_ViewBinding(final ProprietaryMallSearchActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the plain view is found once and then
    // cast for the field; the uncast reference is the one the listener is set on.
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadBack = Utils.castView(view, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack'", RelativeLayout.class);
    fragmentTaoHomeHeadBackView = view;
    // Debouncing ignores further taps, on this or any other debounced view, until the main thread
    // has finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edSearchGoods is an EditText that also takes clicks, so a tap on the search field reaches
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.ed_search_goods, "field 'edSearchGoods' and method 'onViewClicked'");
    target.edSearchGoods = Utils.castView(view, R.id.ed_search_goods, "field 'edSearchGoods'", EditText.class);
    edSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadActionButton = Utils.castView(view, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton'", TextView.class);
    fragmentTaoHomeHeadActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_no, flowRecord, osv, ll_search, v_line and rlShaixuan are bound without a listener.
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.flowRecord = Utils.findRequiredViewAsType(source, R.id.flow_record, "field 'flowRecord'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_deleter, "field 'ivDeleter' and method 'onViewClicked'");
    target.ivDeleter = Utils.castView(view, R.id.iv_deleter, "field 'ivDeleter'", ImageView.class);
    ivDeleterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // osv is bound as NestedScrollView; a different widget under that id makes the cast throw.
    target.osv = Utils.findRequiredViewAsType(source, R.id.osv, "field 'osv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brands, "field 'tvBrands' and method 'onViewClicked'");
    target.tvBrands = Utils.castView(view, R.id.tv_brands, "field 'tvBrands'", TextView.class);
    tvBrandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_categories, "field 'tvCategories' and method 'onViewClicked'");
    target.tvCategories = Utils.castView(view, R.id.tv_categories, "field 'tvCategories'", TextView.class);
    tvCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sorts, "field 'tvSorts' and method 'onViewClicked'");
    target.tvSorts = Utils.castView(view, R.id.tv_sorts, "field 'tvSorts'", TextView.class);
    tvSortsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_tb, "field 'tvJumpTb' and method 'onViewClicked'");
    target.tvJumpTb = Utils.castView(view, R.id.tv_jump_tb, "field 'tvJumpTb'", TextView.class);
    tvJumpTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any widget type under v_line passes the cast.
    target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", View.class);
    target.rlShaixuan = Utils.findRequiredViewAsType(source, R.id.rl_shaixuan, "field 'rlShaixuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProprietaryMallSearchActivity target = this.target;
    // A second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views of its finished layout,
    // so they can be collected even while the activity object lives on.
    target.fragmentTaoHomeHeadBack = null;
    target.edSearchGoods = null;
    target.fragmentTaoHomeHeadActionButton = null;
    target.tv_no = null;
    target.flowRecord = null;
    target.ivDeleter = null;
    target.osv = null;
    target.rlSearch = null;
    target.ll_search = null;
    target.tvBrands = null;
    target.tvCategories = null;
    target.tvSorts = null;
    target.tvJumpTb = null;
    target.v_line = null;
    target.rlShaixuan = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target, from views that may outlive it.
    fragmentTaoHomeHeadBackView.setOnClickListener(null);
    fragmentTaoHomeHeadBackView = null;
    edSearchGoodsView.setOnClickListener(null);
    edSearchGoodsView = null;
    fragmentTaoHomeHeadActionButtonView.setOnClickListener(null);
    fragmentTaoHomeHeadActionButtonView = null;
    ivDeleterView.setOnClickListener(null);
    ivDeleterView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvBrandsView.setOnClickListener(null);
    tvBrandsView = null;
    tvCategoriesView.setOnClickListener(null);
    tvCategoriesView = null;
    tvSortsView.setOnClickListener(null);
    tvSortsView = null;
    tvJumpTbView.setOnClickListener(null);
    tvJumpTbView = null;
  }
}
