/*
 * Binds a HomeItem's title into a row whose root is a LinearLayout. The row also holds a
 * GpsProgressView and a state TextView, which are found by id but receive no values. The
 * constructor maps the view tree into four slots, passes slots 1 to 3 to the superclass, clears
 * tags and calls invalidateAll so the first pass writes the title. After that, setItem marks the
 * item bit and schedules a rebind, and executeBindings takes and clears the bits under the lock,
 * then writes the title whenever either bit is set.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemGpsBindingImpl extends ItemGpsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression; each number is the view's slot in the
        // bindings array (progress 2, state 3), with slot 0 the root and slot 1 the bound title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.state, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: root, title, progress and state.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.g7233.android.box.widget.GpsProgressView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their lookup tags cleared once mapped, so the tag field is free again.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable; because executeBindings tests mask 0x3, it
                // forces a title write even before any item is set, which writes null text.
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
        // 10 is the id used for item; any other id returns false to tell the caller the variable
        // was not taken.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.HomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.g7233.android.box.model.HomeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-refresh bit (0x2) from being overwritten by this item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setItem arriving mid-pass sets a fresh bit and
            // gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBiaoti = null;
        // Reading the field once keeps the whole pass on one item.
        com.g7233.android.box.model.HomeItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read item.biaoti
                    itemBiaoti = Item.getBiaoti();
                }
        }
        // A null item leaves itemBiaoti null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemBiaoti);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
