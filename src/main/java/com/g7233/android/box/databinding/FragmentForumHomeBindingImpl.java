/*
 * Binds the forum home layout. The constructor locates the rank radio group, the four
 * HomeRankTitle tabs, the refresh layout, the page state layout and the recycler view, passes them
 * to FragmentForumHomeBinding, and requests one bind pass. Nothing is bound to data here, so the
 * dirty-flag cycle has no effect on the views: invalidateAll sets a flag and requests a rebind,
 * hasPendingBindings reports that flag, and executeBindings clears it without touching any view.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentForumHomeBindingImpl extends FragmentForumHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slots 1 to 8 come from this table, which is why the constructor passes an array size
        // of 9.
        sViewsWithIds.put(R.id.gameRankRadios, 1);
        sViewsWithIds.put(R.id.threadNew, 2);
        sViewsWithIds.put(R.id.threadSection, 3);
        sViewsWithIds.put(R.id.threadFollow, 4);
        sViewsWithIds.put(R.id.threadMine, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.pageStateLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForumHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForumHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the slot set in the
        // static table, or the constructor throws ClassCastException or gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[4]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[5]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[2]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root ConstraintLayout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports true without storing anything, since this binding holds
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
