/*
 * Binds a MessageItem to the item_message views. getRetime and getContent fill two unnamed text
 * views, getBiaoti fills title, and getReador decides whether newMsg is shown. setItem sets bit 0
 * of mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * instance lock, reads the item once, and writes all four bound views when bit 0 or the
 * invalidate-all bit 1 is set. A null item gives null texts and a visible newMsg.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Six slots: 0 is the root LinearLayout, 1 the retime text, 2 newMsg, 3 title, 4 the content
     * text and 5 read.
     */
    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root and the two unnamed text views are kept privately because the base class
        // exposes no field for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the mapping tags of every view bound to item data; read keeps its tag.
        this.newMsg.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, so the views are filled even if no item is ever
        // set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.MessageItem Item) {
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
        boolean itemReadorViewGONEViewVISIBLE = false;
        java.lang.String itemBiaoti = null;
        java.lang.String itemRetime = null;
        int itemReadorViewGONE = 0;
        java.lang.String itemContent = null;
        // The flags are copied and zeroed under the lock. A setItem arriving during this pass then
        // sets a new bit and gets another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.MessageItem item = mItem;

        // Mask 0x3 covers the item bit and the invalidate-all bit, and either one refreshes every
        // bound view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and itemReadorViewGONE keeps its
                // initial 0, so the comparison below is true.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                    // read item.retime
                    itemRetime = item.getRetime();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.reador
                    itemReadorViewGONE = item.getReador();
                }


                // read item.reador == 0
                itemReadorViewGONEViewVISIBLE = (itemReadorViewGONE) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemReadorViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.reador == 0 ? View.VISIBLE : View.GONE
                itemReadorViewGONE = ((itemReadorViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // By this point itemReadorViewGONE no longer holds getReador's value but a visibility
        // constant. For example, reador 0 gives View.VISIBLE, reador 3 gives View.GONE, and a null
        // item, read as 0, shows newMsg.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemRetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemContent);
            this.newMsg.setVisibility(itemReadorViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemBiaoti);
        }
    }
    /**
     * Starts as all ones, which invalidateAll in the constructor replaces with 0x2. Every shown
     * method reads or writes it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.reador == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.reador == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
