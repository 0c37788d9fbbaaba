/*
 * Binds the settings screen layout to typed view references, with no bound variables or
 * expressions. The static id table tells mapBindings which slot of a 19-slot array each view goes
 * into. The private constructor passes 18 of those slots to the superclass and keeps slot 0 as the
 * root LinearLayout. A single dirty-flag field, read and written under the instance lock, records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.renrovo.hjsh.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovo.hjsh.android.R;

public class ActivitySetting1BindingImpl extends ActivitySetting1Binding  {

    /**
     * No included layouts exist, so null is passed to mapBindings as the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Index 0 is reserved
        // for the root, so the ids run from 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_replace_mobile, 1);
        sViewsWithIds.put(R.id.tv_updata_phone, 2);
        sViewsWithIds.put(R.id.ll_delivery_address, 3);
        sViewsWithIds.put(R.id.tv_delivery_address, 4);
        sViewsWithIds.put(R.id.ll_hj_certification, 5);
        sViewsWithIds.put(R.id.tv_hj_authentication, 6);
        sViewsWithIds.put(R.id.ll_authorization, 7);
        sViewsWithIds.put(R.id.ll_yyzz, 8);
        sViewsWithIds.put(R.id.tv_open_merchant, 9);
        sViewsWithIds.put(R.id.ll_ysxy, 10);
        sViewsWithIds.put(R.id.ll_code, 11);
        sViewsWithIds.put(R.id.tv_gb_message, 12);
        sViewsWithIds.put(R.id.ll_copy, 13);
        sViewsWithIds.put(R.id.tv_gb_copy, 14);
        sViewsWithIds.put(R.id.ll_ge_push, 15);
        sViewsWithIds.put(R.id.tv_push, 16);
        sViewsWithIds.put(R.id.tv_v_code, 17);
        sViewsWithIds.put(R.id.logout_button, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetting1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 must stay one larger than the highest index in sViewsWithIds, or the view at
        // index 18 has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySetting1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Arguments follow the superclass parameter
        // order, not slot order, so slot 7 comes first here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first bind as pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has nothing to refresh beyond the whole
                // binding.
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
        // No variables are declared, so every id is accepted, nothing is stored and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object is registered and this always reports
        // no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
