/*
 * Binds the history layout to FragmentHistoryBinding. The public constructor maps eight ids and
 * the root LinearLayout into a nine-slot array in one tree walk. The private constructor casts
 * each slot and passes it in the parent's alphabetical parameter order, then tags the root and
 * requests the first rebind. There are no variables or observed fields. mDirtyFlags, guarded by
 * the instance lock, only records whether that rebind has run.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterRadios, 1);
        sViewsWithIds.put(R.id.filterGame, 2);
        sViewsWithIds.put(R.id.filterForum, 3);
        sViewsWithIds.put(R.id.pageStateLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.bottomBar, 6);
        sViewsWithIds.put(R.id.selectAll, 7);
        // Ids take slots 1 to 8 in this order: filterRadios 1, filterGame 2, filterForum 3,
        // pageStateLayout 4, recyclerView 5, bottomBar 6, selectAll 7, delete 8.
        sViewsWithIds.put(R.id.delete, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the parent: bottomBar comes from slot 6, delete from 8, filterForum from
        // 3, filterGame from 2, filterRadios from 1, pageStateLayout from 4, recyclerView from 5
        // and selectAll from 7. A new view must go into its alphabetical position both here and in
        // the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[3]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which setRootTag then replaces with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and requests the first rebind.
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
            // True from construction until executeBindings clears the flag.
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
        synchronized(this) {
            // No view is updated from data. Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
