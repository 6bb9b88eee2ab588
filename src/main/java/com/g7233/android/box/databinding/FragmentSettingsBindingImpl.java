/*
 * Holds the settings layout's five UIPreferenceView rows without any bound expression. The static
 * sViewsWithIds table assigns the update, cache, feedback, help and about ids to slots 1 to 5 of
 * the array that mapBindings fills, and the constructor passes those slots to the superclass.
 * Since no variable feeds any view, the dirty-flag cycle only records that a pass is pending, and
 * executeBindings just clears it.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor; a mismatch would
        // hand the wrong row to a field.
        sViewsWithIds.put(R.id.update, 1);
        sViewsWithIds.put(R.id.cache, 2);
        sViewsWithIds.put(R.id.feedback, 3);
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.about, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the rows listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments come in the order about (5), cache (2), feedback (3), help (4),
        // update (1), not in slot order.
        super(bindingComponent, root, 0
            , (com.g7233.android.box.widget.UIPreferenceView) bindings[5]
            , (com.g7233.android.box.widget.UIPreferenceView) bindings[2]
            , (com.g7233.android.box.widget.UIPreferenceView) bindings[3]
            , (com.g7233.android.box.widget.UIPreferenceView) bindings[4]
            , (com.g7233.android.box.widget.UIPreferenceView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views, so a pass only clears the flags; hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
