/*
 * Locates the rank header's five id-bearing views under a ConstraintLayout root and passes them to
 * the superclass, but binds no values. The dirty bookkeeping still runs. invalidateAll sets the
 * single bit and requests a rebind, and executeBindings only clears the bits, so
 * hasPendingBindings becomes false after the first pass.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemHomeRankHeaderBindingImpl extends ItemHomeRankHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gameSeparator, 1);
        sViewsWithIds.put(R.id.gameRankRadios, 2);
        sViewsWithIds.put(R.id.gameZRank, 3);
        sViewsWithIds.put(R.id.gameDRank, 4);
        sViewsWithIds.put(R.id.gameWRank, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeRankHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeRankHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slots are picked to match the superclass order: gameDRank 4,
        // radios 2, separator 1, gameWRank 5, gameZRank 3.
        super(bindingComponent, root, 0
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.view.View) bindings[1]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[5]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because the layout declares no variables.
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
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
