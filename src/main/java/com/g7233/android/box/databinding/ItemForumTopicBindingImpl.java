/*
 * Binds a ForumItem title and a header flag to a topic row, and updates only the views whose
 * inputs changed. setItem raises bit 0x1 and setIsHeader raises bit 0x2, while invalidateAll sets
 * 0x4, which covers both. executeBindings takes the flags under the lock, rewrites the name text
 * when 0x1 or 0x4 is set, and sets the header visibility when 0x2 or 0x4 is set. The constructor
 * maps five views and calls invalidateAll so the first pass binds everything.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemForumTopicBindingImpl extends ItemForumTopicBinding {

    /**
     * No included sub-layouts exist, so no include table is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ding and separator get slots 3 and 4 only so their references can be exposed. No binding
     * expression ever updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ding, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a five-slot array. Slots 0 to 2 hold the root, header and name views,
     * which carry bindings.
     */
    public ItemForumTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the base constructor: ding, header, name, separator.
     */
    private ItemForumTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the invalidate-all bit; it is included in both the 0x5 and the 0x6 masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flags.
     */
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
     * Id 10 selects item and id 8 selects isHeader. Other ids are ignored and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumItem) variable);
        }
        else if (8 == variableId) {
            setIsHeader((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.g7233.android.box.model.ForumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Uses its own bit, 0x2, so that changing only the header flag leaves the name text alone.
     */
    public void setIsHeader(@Nullable java.lang.Boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag snapshot is taken under the lock, so setters that run during binding queue bits for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.ForumItem item = mItem;
        java.lang.String itemBiaoti = null;
        java.lang.Boolean isHeader = mIsHeader;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHeader = false;
        int isHeaderViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the item bit or invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemBiaoti null, so the name view gets null text.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                }
        }
        // Mask 0x6 is the isHeader bit or invalidate-all. safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isHeader)
                androidxDatabindingViewDataBindingSafeUnboxIsHeader = androidx.databinding.ViewDataBinding.safeUnbox(isHeader);
            // Bits 0x8 and 0x10 only mark the chosen branch in the local copy of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHeader) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isHeader ? View.VISIBLE : View.GONE
                isHeaderViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsHeader) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, after setIsHeader(true) alone the flags are 0x2, so the header becomes
        // VISIBLE. Because 0x2 & 0x5 is 0, name is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setVisibility(isHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemBiaoti);
        }
    }
    /**
     * Replaced by 0x4 in the constructor before any bind pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
