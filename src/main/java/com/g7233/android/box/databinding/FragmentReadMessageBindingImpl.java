/*
 * Binds a MessageItem to the read-message layout: three text views show its biaoti, retime and
 * content, and the sendMessage view is shown only when the item has a user. setItem and
 * invalidateAll each record a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock, and pushes values into the views only if bit 0x1
 * or 0x2 was set. The constructor calls invalidateAll so that the first pass fills the views even
 * before any item is set.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentReadMessageBindingImpl extends FragmentReadMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentReadMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 6-slot array of views; slots 0 to 4
        // become the private fields below and slot 5 goes to the superclass as sendMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReadMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker used to locate the view during mapping; only the
        // root keeps a binding tag, through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sendMessage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x2 alone makes executeBindings
                // recompute every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind was requested that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the item variable, and any other id is reported as not handled; a value of the
        // wrong type fails with ClassCastException in the cast.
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
            // Bit 0x1 marks the item as changed; OR-ing it keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are told before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count given to the superclass is
        // 0), so only setItem and invalidateAll ever schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a setItem arriving while views
        // are being updated sets a fresh bit and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBiaoti = null;
        int itemUserVisibility = 0;
        java.lang.String itemRetime = null;
        // Reading mItem once keeps every value in this pass from the same item.
        com.g7233.android.box.model.MessageItem item = mItem;
        com.g7233.android.box.model.Profile itemUser = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every text stays null and itemUser stays null, so the texts are
                // cleared and sendMessage is hidden.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.retime
                    itemRetime = item.getRetime();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read (item.user) == (null)
                boolean itemUserEmpty = (itemUser) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.user) == (null) ? View.GONE : View.VISIBLE
                itemUserVisibility = ((itemUserEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an item whose getUser() returns a profile makes sendMessage VISIBLE; a null
        // user makes it GONE, which also removes it from layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemRetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemContent);
            this.sendMessage.setVisibility(itemUserVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
