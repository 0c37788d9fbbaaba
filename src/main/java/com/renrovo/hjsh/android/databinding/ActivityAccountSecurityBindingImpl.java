/*
 * Maps the eight rows and labels of activity_account_security into the parent binding's fields.
 * sViewsWithIds gives each id a slot from 1 to 8, mapBindings fills a nine-entry array from the
 * inflated tree, and the private constructor passes the slots in the parent's parameter order.
 * With no variables, invalidateAll only marks one pending bit and executeBindings clears it.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovo.hjsh.android.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The parent takes its views in the order of its constructor parameters, so the slots are
        // read out of order: llAddInvite comes from slot 6, llCertification from 3 and
        // llReplaceMobile from 1. A renumbered id here must also be changed in the constructor.
        sViewsWithIds.put(R.id.ll_replace_mobile, 1);
        sViewsWithIds.put(R.id.tv_updata_phone, 2);
        sViewsWithIds.put(R.id.ll_certification, 3);
        sViewsWithIds.put(R.id.tv_real_name_authentication, 4);
        sViewsWithIds.put(R.id.ll_yyzz, 5);
        sViewsWithIds.put(R.id.ll_add_invite, 6);
        sViewsWithIds.put(R.id.tv_inviter_people, 7);
        sViewsWithIds.put(R.id.ll_zhuxiao, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 is the root, the others are the views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag puts this binding on it, so DataBindingUtil
        // can later find the binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because only the whole layout can be invalidated. The
                // constructor's call replaces the all-ones start value with this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
