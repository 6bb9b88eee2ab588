/*
 * Builds a FragmentRankBinding from an inflated layout by mapping seven identified views and the
 * root into an eight-slot array, then casting each slot into the superclass constructor. The
 * binding declares no variables, so its rebind cycle only sets a dirty flag in invalidateAll and
 * clears it in executeBindings, each under the instance lock.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentRankBindingImpl extends FragmentRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 must stay below 8, the size given to mapBindings, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameRankRadios, 1);
        sViewsWithIds.put(R.id.gameDRank, 2);
        sViewsWithIds.put(R.id.gameWRank, 3);
        sViewsWithIds.put(R.id.gameZRank, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.pageStateLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots: gameDRank from slot 2 goes first,
        // the RadioGroup from slot 1 second, and refreshLayout from slot 5 last.
        super(bindingComponent, root, 0
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[3]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[4]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flag value is already in place after the superclass constructor,
        // and this call replaces it with 0x1.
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
            // Stays true from construction until executeBindings clears the flag.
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
        // With no variables there is nothing to write to the views, so clearing the flag is the
        // whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
