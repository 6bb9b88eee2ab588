/*
 * Binds a category grid cell: the title text comes from the item variable, while the description
 * and icon are only exposed as fields. setItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the
 * instance lock. It then reads the item's getBiaoti() and writes it to the title through
 * TextViewBindingAdapter whenever either bit was set.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemClassGridBindingImpl extends ItemClassGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only gameDesc at slot 2 and gameIcon at slot 3 are found by id. gameTitle at slot 1 is
        // found through its layout tag, because it carries an expression.
        sViewsWithIds.put(R.id.gameDesc, 2);
        sViewsWithIds.put(R.id.gameIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemClassGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 gives [0] root LinearLayout, [1] gameTitle, [2] gameDesc, [3] gameIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that was used to find the title view, once it is held as a field.
        this.gameTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout. The 0x3 mask in executeBindings includes
                // it, so a full invalidation rewrites the title even if setItem was never called.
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
        // 10 is the id that setItem passes to notifyPropertyChanged. Any other id returns false.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ClassItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.ClassItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit so a pending 0x2 from invalidateAll survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new item right away, but the title is only written on the next
        // rebind.
        notifyPropertyChanged(10);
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
            // Copies then zeroes the flags while holding the lock, so a setItem during this pass
            // sets a new bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBiaoti = null;
        com.g7233.android.box.model.ClassItem item = mItem;

        // Flags 0x1, 0x2 or both lead to a rewrite. With 0 the title is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemBiaoti stays null and that null is still passed to
                // setText. For example, setItem(null) after a real item replaces the shown title
                // with null text.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, itemBiaoti);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
