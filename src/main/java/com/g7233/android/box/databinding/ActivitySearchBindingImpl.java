/*
 * Binds the search layout, whose only input is the nullable Boolean isSearchForum. Setting it
 * through setIsSearchForum or setVariable records flag 0x1 and requests a rebind, and
 * invalidateAll records 0x2. executeBindings reads and clears the flags, then turns the value into
 * one visibility. It applies that visibility to the delete button, the history keyword list and
 * the history and hot labels, so all four appear or hide together.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have only ids take slots 5 to 10. Slots 1 to 4 hold the four views whose
        // visibility is bound, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.g7233.android.box.R.id.ivBack, 5);
        sViewsWithIds.put(com.g7233.android.box.R.id.etSearch, 6);
        sViewsWithIds.put(com.g7233.android.box.R.id.clearText, 7);
        sViewsWithIds.put(com.g7233.android.box.R.id.hotKeywords, 8);
        sViewsWithIds.put(com.g7233.android.box.R.id.pageStateLayout, 9);
        sViewsWithIds.put(com.g7233.android.box.R.id.searchResults, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Clears the tags of the bound views after their slots are read.
        this.delete.setTag(null);
        this.historyKeywords.setTag(null);
        this.labelHistory.setTag(null);
        this.labelHot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the visibility
        // for whatever value is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it falls inside the 0x3 mask that executeBindings
                // checks.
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
        // Only id 9 is handled; other ids return false. A non-Boolean value makes the cast throw
        // ClassCastException.
        if (9 == variableId) {
            setIsSearchForum((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSearchForum(@Nullable java.lang.Boolean IsSearchForum) {
        this.mIsSearchForum = IsSearchForum;
        synchronized(this) {
            // 0x1 marks a changed isSearchForum and also falls inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps the bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSearchForum = mIsSearchForum;
        int androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSearchForum)
            boolean isSearchForumAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSearchForum);
            // The 0x4 and 0x8 bits only record which branch was taken and are not read later.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSearchForumAndroidxDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSearchForum) ? View.INVISIBLE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0 = ((isSearchForumAndroidxDatabindingViewDataBindingSafeUnbox) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: TRUE gives View.INVISIBLE, so the four history views vanish but keep their
        // space; FALSE or null gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.delete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0);
            this.historyKeywords.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0);
            this.labelHistory.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0);
            this.labelHot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSearchForumVISIBLE4VISIBLE0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
