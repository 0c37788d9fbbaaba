/*
 * Concrete binding for fragment_my that fills the superclass's 62 view fields from a 63-slot array
 * and tracks one pending-rebind flag. The static id table tells mapBindings which slot each view
 * goes into, with slot 0 kept for the root ObservableScrollView. The private constructor casts
 * each slot to the exact widget type the superclass expects. No variables or expressions are
 * bound, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears the
 * dirty flag under the instance lock.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovo.hjsh.android.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings receives null for includes.
        sIncludes = null;
        // Values run from 1 to 62 without gaps, each used once. 0 stays free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_portrait, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_invitation_code, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.tv_firm_name, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.iv_set, 7);
        sViewsWithIds.put(R.id.rl_hjqy, 8);
        sViewsWithIds.put(R.id.rl_vip, 9);
        sViewsWithIds.put(R.id.tv_hjrz, 10);
        sViewsWithIds.put(R.id.ll_hjjf, 11);
        sViewsWithIds.put(R.id.tv_withdraw, 12);
        sViewsWithIds.put(R.id.ll_ykjf, 13);
        sViewsWithIds.put(R.id.iv_go_give, 14);
        sViewsWithIds.put(R.id.tv_ylj, 15);
        sViewsWithIds.put(R.id.ll_jintie, 16);
        sViewsWithIds.put(R.id.tv_deduction, 17);
        sViewsWithIds.put(R.id.iv_go, 18);
        sViewsWithIds.put(R.id.ll_coupon, 19);
        sViewsWithIds.put(R.id.tv_coupon_num, 20);
        sViewsWithIds.put(R.id.rl_all, 21);
        sViewsWithIds.put(R.id.rl_fl, 22);
        sViewsWithIds.put(R.id.tv_fl, 23);
        sViewsWithIds.put(R.id.tv_flNum, 24);
        sViewsWithIds.put(R.id.rl_df, 25);
        sViewsWithIds.put(R.id.textView4, 26);
        sViewsWithIds.put(R.id.tv_sendNum, 27);
        sViewsWithIds.put(R.id.rl_ds, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.tv_receiveNum, 30);
        sViewsWithIds.put(R.id.rl_sh, 31);
        sViewsWithIds.put(R.id.rl_mx_gd, 32);
        sViewsWithIds.put(R.id.tv_mx, 33);
        sViewsWithIds.put(R.id.tv_wdzj_1, 34);
        sViewsWithIds.put(R.id.tv_wdzj, 35);
        sViewsWithIds.put(R.id.tv_jjdz, 36);
        sViewsWithIds.put(R.id.cl_score, 37);
        sViewsWithIds.put(R.id.tv_score_title, 38);
        sViewsWithIds.put(R.id.tv_score_tip, 39);
        sViewsWithIds.put(R.id.tv_score, 40);
        sViewsWithIds.put(R.id.tv_score_details, 41);
        sViewsWithIds.put(R.id.tv_score_exchange, 42);
        sViewsWithIds.put(R.id.rl_my_serivce, 43);
        sViewsWithIds.put(R.id.rl_my_view, 44);
        sViewsWithIds.put(R.id.rl_my_job_wanted, 45);
        sViewsWithIds.put(R.id.rl_my_job_wanted_r, 46);
        sViewsWithIds.put(R.id.rl_rz, 47);
        sViewsWithIds.put(R.id.rl_settled_shop_sy, 48);
        sViewsWithIds.put(R.id.tv_my_sy, 49);
        sViewsWithIds.put(R.id.rl_settled_shop, 50);
        sViewsWithIds.put(R.id.tv_my_shop, 51);
        sViewsWithIds.put(R.id.rl_shop_item, 52);
        sViewsWithIds.put(R.id.rl_title, 53);
        sViewsWithIds.put(R.id.ll_create, 54);
        sViewsWithIds.put(R.id.rl_my_create, 55);
        sViewsWithIds.put(R.id.v_create, 56);
        sViewsWithIds.put(R.id.ll_manage, 57);
        sViewsWithIds.put(R.id.rl_my_manage_shop, 58);
        sViewsWithIds.put(R.id.v_2_manage, 59);
        sViewsWithIds.put(R.id.lr_my_shop, 60);
        sViewsWithIds.put(R.id.lr_admin_shop, 61);
        sViewsWithIds.put(R.id.tv_logout, 62);
    }
    @NonNull
    private final com.renrovo.hjsh.android.ui.view.ObservableScrollView mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the 62 mapped ids plus the root slot. Adding an id at index 63 requires raising
        // this size, or mapBindings has nowhere to put it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position follows the superclass parameters, not slot numbers. The first
        // argument, clScore, is bindings[37] because R.id.cl_score maps to 37. If the layout
        // changes the widget type behind an id, the matching cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[13]
            , (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[61]
            , (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[60]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[46]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[43]
            , (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (com.noober.background.view.BLTextView) bindings[41]
            , (com.noober.background.view.BLTextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[56]
            );
        // The root is cast to the project's ObservableScrollView and kept private, so callers
        // reach it through getRoot rather than a typed field.
        this.mboundView0 = (com.renrovo.hjsh.android.ui.view.ObservableScrollView) bindings[0];
        // Clears the root's own tag before setRootTag links this binding to the root view, so a
        // later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, standing for a refresh of the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so the flag read here is the
        // latest one written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted, nothing is kept and the
        // method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind just resets the flag to 0. For example,
            // after invalidateAll the flag is 1 and hasPendingBindings is true; after this it is 0
            // and false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Constructed with 0 local fields, so nothing is observed and no change can request a
        // rebind from here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
