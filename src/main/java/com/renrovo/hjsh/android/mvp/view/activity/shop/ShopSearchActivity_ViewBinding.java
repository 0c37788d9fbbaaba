/*
 * Binds the views of ShopSearchActivity's layout to its fields and routes taps on eight of them,
 * among them tv_all, tv_sales, tv_price and tv_shaixuan, to the one onViewClicked(View) handler.
 * That handler receives the tapped view and must branch on its id. Here ivDeleter and rlSearch are
 * bound with no listener, so the handler never gets taps from them through this binding. unbind()
 * clears the sixteen fields and then the eight listeners, using the uncast copies of the clickable
 * views held in this binding.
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
 * ButterKnife binding for ShopSearchActivity: looks up its @BindView fields in the
 * content view and sends the clicks of its @OnClick views to the handler.
 */
public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Uncast references to the eight clicked views; unbind() needs them after the target's fields
   * are nulled.
   */
  private View edSearchGoodsView;
  private View tv_allView;
  private View tv_salesView;
  private View tv_priceView;
  private View tv_shaixuanView;
  private View tvJumpTbView;
  private View fragmentTaoHomeHeadActionButtonView;
  private View fragmentTaoHomeHeadBackView;

  /**
   * Looks in the activity's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws.
   */
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups check only that the id exists and that the view has the declared type; the
    // message string names the field in the thrown exception.
    target.rlShaixuan = Utils.findRequiredViewAsType(source, R.id.rl_shaixuan, "field 'rlShaixuan'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // Found once as a View and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.ed_search_goods, "field 'edSearchGoods' and method 'onViewClicked'");
    target.edSearchGoods = Utils.castView(view, R.id.ed_search_goods, "field 'edSearchGoods'", EditText.class);
    edSearchGoodsView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // finished with the first tap, so a quick second tap on another of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, so taps on ivDeleter do not reach onViewClicked through this binding.
    target.ivDeleter = Utils.findRequiredViewAsType(source, R.id.iv_deleter, "field 'ivDeleter'", ImageView.class);
    target.flowRecord = Utils.findRequiredViewAsType(source, R.id.flow_record, "field 'flowRecord'", FlowLayout.class);
    // tv_all, tv_sales, tv_price and tv_shaixuan all call the same handler, so the handler has to
    // compare the passed view's id to act differently for each.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tv_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'onViewClicked'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    tv_salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tv_priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    tv_shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.osv = Utils.findRequiredViewAsType(source, R.id.osv, "field 'osv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_tb, "field 'tvJumpTb' and method 'onViewClicked'");
    target.tvJumpTb = Utils.castView(view, R.id.tv_jump_tb, "field 'tvJumpTb'", TextView.class);
    tvJumpTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as a plain View, so the cast accepts whatever widget has the v_line id.
    target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", View.class);
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadActionButton = Utils.castView(view, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton'", TextView.class);
    fragmentTaoHomeHeadActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadBack = Utils.castView(view, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack'", RelativeLayout.class);
    fragmentTaoHomeHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // target is cleared before any field, so calling unbind() twice throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of a layout that is being
    // torn down.
    target.rlShaixuan = null;
    target.rlSearch = null;
    target.edSearchGoods = null;
    target.ivDeleter = null;
    target.flowRecord = null;
    target.tv_all = null;
    target.tv_sales = null;
    target.tv_price = null;
    target.tv_shaixuan = null;
    target.tv_no = null;
    target.ll_search = null;
    target.osv = null;
    target.tvJumpTb = null;
    target.v_line = null;
    target.fragmentTaoHomeHeadActionButton = null;
    target.fragmentTaoHomeHeadBack = null;

    // Each listener captures target, so detaching it from views that might outlive this binding
    // stops them from holding the activity.
    edSearchGoodsView.setOnClickListener(null);
    edSearchGoodsView = null;
    tv_allView.setOnClickListener(null);
    tv_allView = null;
    tv_salesView.setOnClickListener(null);
    tv_salesView = null;
    tv_priceView.setOnClickListener(null);
    tv_priceView = null;
    tv_shaixuanView.setOnClickListener(null);
    tv_shaixuanView = null;
    tvJumpTbView.setOnClickListener(null);
    tvJumpTbView = null;
    fragmentTaoHomeHeadActionButtonView.setOnClickListener(null);
    fragmentTaoHomeHeadActionButtonView = null;
    fragmentTaoHomeHeadBackView.setOnClickListener(null);
    fragmentTaoHomeHeadBackView = null;
  }
}
