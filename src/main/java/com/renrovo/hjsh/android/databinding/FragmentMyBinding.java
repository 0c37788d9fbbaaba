/*
 * Declares the typed view holder for the fragment_my layout: 62 public final views marked
 * @NonNull, plus static factories that inflate or bind that layout. The constructor only stores
 * the views it receives, so the concrete subclass decides which inflated view lands in each field.
 * Callers get an instance from inflate, which creates the view hierarchy, or from bind, which
 * wraps a hierarchy that already exists. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated versions that take an Object.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.noober.background.view.BLTextView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Each field is set exactly once, in the constructor. For example, FragmentMyBindingImpl fills
   * clScore from bindings slot 37, which its id table assigns to R.id.cl_score.
   */
  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivGoGive;

  /**
   * Typed as the project's CircleImageView rather than ImageView, so callers can use that subclass
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llHjjf;

  @NonNull
  public final LinearLayout llJintie;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llYkjf;

  /**
   * Held as LRecyclerView rather than a plain View, so callers reach that widget's API directly.
   * The same applies to lrMyShop, rlMyJobWantedR and rlMyView.
   */
  @NonNull
  public final LRecyclerView lrAdminShop;

  @NonNull
  public final LRecyclerView lrMyShop;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlDf;

  @NonNull
  public final RelativeLayout rlDs;

  @NonNull
  public final RelativeLayout rlFl;

  @NonNull
  public final RelativeLayout rlHjqy;

  @NonNull
  public final RelativeLayout rlMxGd;

  /**
   * Declared as TextView, matching the cast on bindings[55] in FragmentMyBindingImpl. The rl
   * prefix does not mean a RelativeLayout here, and the same holds for rlMyJobWanted,
   * rlMyManageShop, rlMySerivce and rlVip.
   */
  @NonNull
  public final TextView rlMyCreate;

  @NonNull
  public final TextView rlMyJobWanted;

  /**
   * Unlike rlMyJobWanted just above, this one is a list widget, filled from slot 46.
   */
  @NonNull
  public final LRecyclerView rlMyJobWantedR;

  @NonNull
  public final TextView rlMyManageShop;

  @NonNull
  public final TextView rlMySerivce;

  @NonNull
  public final LRecyclerView rlMyView;

  /**
   * A LinearLayout despite its rl prefix; it is filled from slot 47.
   */
  @NonNull
  public final LinearLayout rlRz;

  @NonNull
  public final RelativeLayout rlSettledShop;

  @NonNull
  public final RelativeLayout rlSettledShopSy;

  @NonNull
  public final RelativeLayout rlSh;

  @NonNull
  public final RelativeLayout rlShopItem;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView rlVip;

  /**
   * Both plain-named fields come from the layout ids textView4 and textView5, which map to slots
   * 26 and 29.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvFirmName;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvFlNum;

  @NonNull
  public final TextView tvHjrz;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvJjdz;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMx;

  @NonNull
  public final TextView tvMyShop;

  @NonNull
  public final TextView tvMySy;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final TextView tvScore;

  /**
   * BLTextView type is kept so callers need no cast; tvScoreExchange below is the same.
   */
  @NonNull
  public final BLTextView tvScoreDetails;

  @NonNull
  public final BLTextView tvScoreExchange;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvWdzj;

  @NonNull
  public final TextView tvWdzj1;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvYlj;

  /**
   * Typed only as View, since no subclass API is exposed for it or for vCreate; they come from
   * slots 59 and 56.
   */
  @NonNull
  public final View v2Manage;

  @NonNull
  public final View vCreate;

  /**
   * Parameters follow the field declaration order. Many share a type, so two swapped arguments
   * would still compile yet point fields at the wrong views.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScore, ImageView ivGo, ImageView ivGoGive, CircleImageView ivHeadPortrait,
      ImageView ivMessage, ImageView ivSet, LinearLayout llCoupon, LinearLayout llCreate,
      LinearLayout llHjjf, LinearLayout llJintie, LinearLayout llManage, LinearLayout llYkjf,
      LRecyclerView lrAdminShop, LRecyclerView lrMyShop, RelativeLayout rlAll, RelativeLayout rlDf,
      RelativeLayout rlDs, RelativeLayout rlFl, RelativeLayout rlHjqy, RelativeLayout rlMxGd,
      TextView rlMyCreate, TextView rlMyJobWanted, LRecyclerView rlMyJobWantedR,
      TextView rlMyManageShop, TextView rlMySerivce, LRecyclerView rlMyView, LinearLayout rlRz,
      RelativeLayout rlSettledShop, RelativeLayout rlSettledShopSy, RelativeLayout rlSh,
      RelativeLayout rlShopItem, RelativeLayout rlTitle, TextView rlVip, TextView textView4,
      TextView textView5, TextView tvCopy, TextView tvCouponNum, TextView tvDeduction,
      TextView tvFirmName, TextView tvFl, TextView tvFlNum, TextView tvHjrz,
      TextView tvInvitationCode, TextView tvJjdz, TextView tvLogout, TextView tvMx,
      TextView tvMyShop, TextView tvMySy, TextView tvNickName, TextView tvReceiveNum,
      TextView tvScore, BLTextView tvScoreDetails, BLTextView tvScoreExchange,
      TextView tvScoreTip, TextView tvScoreTitle, TextView tvSendNum, TextView tvWdzj,
      TextView tvWdzj1, TextView tvWithdraw, TextView tvYlj, View v2Manage, View vCreate) {
    // The superclass records the root view and the number of observed local fields before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clScore = clScore;
    this.ivGo = ivGo;
    this.ivGoGive = ivGoGive;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivMessage = ivMessage;
    this.ivSet = ivSet;
    this.llCoupon = llCoupon;
    this.llCreate = llCreate;
    this.llHjjf = llHjjf;
    this.llJintie = llJintie;
    this.llManage = llManage;
    this.llYkjf = llYkjf;
    this.lrAdminShop = lrAdminShop;
    this.lrMyShop = lrMyShop;
    this.rlAll = rlAll;
    this.rlDf = rlDf;
    this.rlDs = rlDs;
    this.rlFl = rlFl;
    this.rlHjqy = rlHjqy;
    this.rlMxGd = rlMxGd;
    this.rlMyCreate = rlMyCreate;
    this.rlMyJobWanted = rlMyJobWanted;
    this.rlMyJobWantedR = rlMyJobWantedR;
    this.rlMyManageShop = rlMyManageShop;
    this.rlMySerivce = rlMySerivce;
    this.rlMyView = rlMyView;
    this.rlRz = rlRz;
    this.rlSettledShop = rlSettledShop;
    this.rlSettledShopSy = rlSettledShopSy;
    this.rlSh = rlSh;
    this.rlShopItem = rlShopItem;
    this.rlTitle = rlTitle;
    this.rlVip = rlVip;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvCopy = tvCopy;
    this.tvCouponNum = tvCouponNum;
    this.tvDeduction = tvDeduction;
    this.tvFirmName = tvFirmName;
    this.tvFl = tvFl;
    this.tvFlNum = tvFlNum;
    this.tvHjrz = tvHjrz;
    this.tvInvitationCode = tvInvitationCode;
    this.tvJjdz = tvJjdz;
    this.tvLogout = tvLogout;
    this.tvMx = tvMx;
    this.tvMyShop = tvMyShop;
    this.tvMySy = tvMySy;
    this.tvNickName = tvNickName;
    this.tvReceiveNum = tvReceiveNum;
    this.tvScore = tvScore;
    this.tvScoreDetails = tvScoreDetails;
    this.tvScoreExchange = tvScoreExchange;
    this.tvScoreTip = tvScoreTip;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSendNum = tvSendNum;
    this.tvWdzj = tvWdzj;
    this.tvWdzj1 = tvWdzj1;
    this.tvWithdraw = tvWithdraw;
    this.tvYlj = tvYlj;
    this.v2Manage = v2Manage;
    this.vCreate = vCreate;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever component DataBindingUtil currently holds as its default, then uses the
    // Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new hierarchy.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates the layout without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates a detached hierarchy, so the caller must add it
    // to a parent. The layout's root layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under R.layout.fragment_my; the cast assumes that
    // layout produced the view.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
