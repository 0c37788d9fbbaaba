/*
 * Turns an inflated activity_bind_soldier_bank_card tree into a finished binding. mapBindings
 * collects the root and the five form views into a six-slot array using the id table. The private
 * constructor passes slots 1 to 5 to the parent and keeps slot 0 as the root. The dirty flag
 * starts with every bit set, is cut to one bit by invalidateAll in the constructor, and is cleared
 * by executeBindings.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovo.hjsh.android.R;

/**
 * The concrete binding for activity_bind_soldier_bank_card, written like the other *BindingImpl
 * classes: the views are found by id (slots 1..5), slot 0 is the root.
 */
public class ActivityBindSoldierBankCardBindingImpl extends ActivityBindSoldierBankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ed_bank_name, 1);
        sViewsWithIds.put(R.id.ed_cd_key, 2);
        sViewsWithIds.put(R.id.ed_id_card_num, 3);
        sViewsWithIds.put(R.id.tv_band_ed_cd_key, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityBindSoldierBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one slot for the root plus the five ids in the table, so adding a view to the table
        // also needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindSoldierBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept as a plain View, so this cast holds whatever element type the layout's
        // root is.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings runs. Right after construction this is
            // true, because the constructor called invalidateAll.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so a field change
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
