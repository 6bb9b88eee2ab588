/*
 * Binds a CoinShopItem to the item_coin_shop row. setItem stores the item, marks it dirty and
 * requests a rebind; executeBindings later copies three strings from the item into three
 * TextViews. A long bit mask, guarded by synchronized(this), records what changed: bit 0x1 for the
 * item and bit 0x2 for a full invalidation. mapBindings fills a five-slot view array from the
 * layout, and the constructor hands those views to the base class or keeps them in private fields.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemCoinShopBindingImpl extends ItemCoinShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cover has no binding expression, so it is located by id and takes slot 4, after slots 0
        // to 3 of the root and the bound views.
        sViewsWithIds.put(R.id.cover, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCoinShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCoinShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root and slots 1 to 3 are the bound TextViews; setTag(null) drops the tag
        // each view was found by.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass fills every view even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because the full bit already covers the item
                // bit in the 0x3 mask.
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
        // 10 is the same id that setItem passes to notifyPropertyChanged; any other id is reported
        // as not set and ignored.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.CoinShopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.CoinShopItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending full-invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and zeroed in one locked step. A setItem that arrives during
            // this pass therefore sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBiaoti = null;
        java.lang.String itemMm = null;
        com.g7233.android.box.model.CoinShopItem item = mItem;
        java.lang.String itemRemainNumber = null;

        // The 0x3 mask accepts either bit. Example: straight after construction the flags are 0x2,
        // 0x2 & 0x3 is nonzero, and the views are written even with no item.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, and all three views receive null
                // text.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                    // read item.mm
                    itemMm = item.getMm();
                    // read item.remainNumber
                    itemRemainNumber = item.getRemainNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemRemainNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemBiaoti);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
