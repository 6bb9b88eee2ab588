/*
 * Fills the item_topic row from a HomeItem: getBiaoti goes to gameTitle and getMing to gameDesc,
 * while gameIcon and gameDownload are located but not bound. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes the flags under the lock and writes
 * the two texts. invalidateAll uses bit 0x2 to force the same writes with whatever item is
 * current.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemTopicBindingImpl extends ItemTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gameIcon and gameDownload carry no binding expression, so they are mapped by id into
        // slots 3 and 4 of the five-slot array; slots 0 to 2 are found through layout tags.
        sViewsWithIds.put(R.id.gameIcon, 3);
        sViewsWithIds.put(R.id.gameDownload, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order: gameDesc from slot 2,
        // gameDownload from 4, gameIcon from 3, gameTitle from 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.g7233.android.box.widget.DownloadButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.gameDesc.setTag(null);
        this.gameTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so a full pass rewrites both texts
                // even if setItem was never called; in that case both get null.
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
        // 10 is the id that setItem reports through notifyPropertyChanged; a value that is not a
        // HomeItem makes the cast throw ClassCastException.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.HomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.HomeItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Taking and zeroing the flags together lets a setItem during this pass set a new bit and
        // trigger another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.HomeItem Item = mItem;
        java.lang.String itemBiaoti = null;
        java.lang.String itemMing = null;

        // Both dirty bits share the single mask 0x3, so either a new item or invalidateAll
        // re-reads and rewrites both strings together.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null Item leaves both strings null, so the two TextViews are emptied rather than
            // keeping the previous row's text.
            if (Item != null) {
                // read item.biaoti
                itemBiaoti = Item.getBiaoti();
                // read item.ming
                itemMing = Item.getMing();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDesc, itemMing);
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
