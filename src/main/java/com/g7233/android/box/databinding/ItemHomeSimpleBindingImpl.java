/*
 * Concrete binding for item_home_simple: it finds the seven child views by id through mapBindings
 * and passes them to ItemHomeSimpleBinding's constructor. No view in this layout takes a value
 * from the item, so the dirty-flag cycle runs but executeBindings writes nothing. setItem only
 * stores the GameItem; it neither marks a flag nor schedules a rebind. Flags are read and written
 * under the instance lock.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemHomeSimpleBindingImpl extends ItemHomeSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gameRankNo, 1);
        sViewsWithIds.put(R.id.gameCheckMark, 2);
        sViewsWithIds.put(R.id.gameIcon, 3);
        sViewsWithIds.put(R.id.gameTitle, 4);
        sViewsWithIds.put(R.id.gameDesc, 5);
        sViewsWithIds.put(R.id.gameDownload, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root's view tree and returns an 8-element array filled according to the id
     * table above.
     */
    public ItemHomeSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 is gameCheckMark,
        // slot 5 is gameDesc, and so on. A changed slot in the id table needs the matching cast
        // here changed too.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.g7233.android.box.widget.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's own tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 1 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 10 is accepted, and its value is cast to GameItem, so an object of another
     * type throws. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.GameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.GameItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because no bound view depends on the item.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
