/*
 * Builds a FragmentProfileBinding from an inflated layout by collecting ten identified views plus
 * the root into an eleven-slot array and passing them, cast, to the superclass constructor. It
 * accepts one variable, a Profile, through setVariable or setItem. A dirty flag is set by
 * invalidateAll and cleared by executeBindings, both under the instance lock.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 must stay below 11, the size given to mapBindings; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userId, 1);
        sViewsWithIds.put(R.id.userHead, 2);
        sViewsWithIds.put(R.id.userNickName, 3);
        sViewsWithIds.put(R.id.userAbout, 4);
        sViewsWithIds.put(R.id.userGender, 5);
        sViewsWithIds.put(R.id.userBirth, 6);
        sViewsWithIds.put(R.id.userRegist, 7);
        sViewsWithIds.put(R.id.userBindSocial, 8);
        sViewsWithIds.put(R.id.userVerify, 9);
        sViewsWithIds.put(R.id.logout, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[10], the
        // logout TextView, comes first and bindings[4] for userAbout second, while every slot
        // other than 10 is cast to UISettingView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.g7233.android.box.widget.UISettingView) bindings[4]
            , (com.g7233.android.box.widget.UISettingView) bindings[8]
            , (com.g7233.android.box.widget.UISettingView) bindings[6]
            , (com.g7233.android.box.widget.UISettingView) bindings[5]
            , (com.g7233.android.box.widget.UISettingView) bindings[2]
            , (com.g7233.android.box.widget.UISettingView) bindings[1]
            , (com.g7233.android.box.widget.UISettingView) bindings[3]
            , (com.g7233.android.box.widget.UISettingView) bindings[7]
            , (com.g7233.android.box.widget.UISettingView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1; any nonzero value still makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x2L;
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
        // 10 is the id of the "item" variable
        if (10 == variableId) {
            // A non-null argument that is not a Profile throws ClassCastException here; null
            // passes the cast and sets the item to null.
            setItem((com.g7233.android.box.model.Profile) variable);
        }
        else {
            // Any other id is rejected by returning false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.Profile Item) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // does not read mItem.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
