/*
 * Binds a Profile and a Boolean forAsk value to a list row of ten views. The row shows the
 * profile's about text, username and ask-friend status, and toggles the visibility of the accept,
 * reject and status views. setItem and setForAsk store their value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then updates only the views
 * whose inputs changed. After construction, each access to mDirtyFlags sits inside
 * synchronized(this).
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemMyFansBindingImpl extends ItemMyFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 10 of the 11-slot
        // array that mapBindings fills; slots 0 to 5 are located through their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.coin, 7);
        sViewsWithIds.put(R.id.actions, 8);
        sViewsWithIds.put(R.id.blockFan, 9);
        sViewsWithIds.put(R.id.deleteFan, 10);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views in an 11-element array, indexed as
        // above; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 3 first,
        // then 8, 6, 9, 7, 10, 2, 1, 4, 5. Swapping two entries of different types throws
        // ClassCastException, and swapping two of the same type wires the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-located views (slots 0 to 5) have their tags cleared here; the id-mapped
        // ones are left as inflated.
        this.accept.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.reject.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes every mask in executeBindings (0x7, 0x5 and 0x6), so all five
                // bound views refresh. Plain assignment instead of OR loses nothing, because 0x4
                // already selects every branch that 0x1 or 0x2 would.
                mDirtyFlags = 0x4L;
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
        // Id 10 is the id setItem reports through notifyPropertyChanged, and 3 is the one
        // setForAsk reports. Any other id returns false, so the caller learns that this layout has
        // no such variable.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.Profile) variable);
        }
        else if (3 == variableId) {
            setForAsk((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.Profile Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the three text updates and the accept/reject visibility, but not the
            // status visibility, whose mask 0x6 leaves it out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setForAsk(@Nullable java.lang.Boolean ForAsk) {
        this.mForAsk = ForAsk;
        synchronized(this) {
            // Bit 0x2 reaches the accept/reject visibility, because needVerify takes forAsk as its
            // argument, and the status visibility; the three texts keep their values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is tracked and there
        // is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // bind ORs in a fresh bit and schedules another pass, instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.Profile Item = mItem;
        int itemVisible = 0;
        java.lang.String itemAskFriendStatus = null;
        java.lang.Boolean forAsk = mForAsk;
        java.lang.String itemAboutText = null;
        java.lang.String itemUsername = null;
        int forAskViewVISIBLEViewINVISIBLE = 0;
        boolean forAskSafeUnboxForAsk = false;
        boolean itemNeedVerifyForAskSafeUnboxForAsk = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (((dirtyFlags & 0x5L) != 0)) {
                        if (Item != null) {
                            // read item.askFriendStatus
                            itemAskFriendStatus = Item.getAskFriendStatus();
                            // read item.aboutText
                            itemAboutText = Item.getAboutText();
                            // read item.username
                            itemUsername = Item.getUsername();
                        }
                }

            // safeUnbox turns a null forAsk into false, so an unset flag makes the status view
            // INVISIBLE rather than throwing.
            forAskSafeUnboxForAsk = androidx.databinding.ViewDataBinding.safeUnbox(forAsk);
                if((dirtyFlags & 0x6L) != 0) {
                        if(forAskSafeUnboxForAsk) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                // With a null Item, needVerify is never called and the result stays false, so
                // accept and reject become INVISIBLE.
                if (Item != null) {
                    // read item.needVerify(forAskSafeUnboxForAsk)
                    itemNeedVerifyForAskSafeUnboxForAsk = Item.needVerify(androidx.databinding.ViewDataBinding.safeUnbox(forAskSafeUnboxForAsk));
                }
                if((dirtyFlags & 0x7L) != 0) {
                        if(itemNeedVerifyForAskSafeUnboxForAsk) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
                    // read item.needVerify(forAskSafeUnboxForAsk) ? View.VISIBLE : View.INVISIBLE
                    itemVisible = ((itemNeedVerifyForAskSafeUnboxForAsk) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read forAsk ? View.VISIBLE : View.INVISIBLE
                    forAskViewVISIBLEViewINVISIBLE = ((forAskSafeUnboxForAsk) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Example: setForAsk(true) alone leaves flags at 0x2. The 0x7 and 0x6 masks match, so
        // accept, reject and status change visibility, while the 0x5 mask fails and the texts keep
        // their old values.
        if ((dirtyFlags & 0x7L) != 0) {
            this.accept.setVisibility(itemVisible);
            this.reject.setVisibility(itemVisible);
        }
        // A null Item reaches this point with all three strings still null, so desc, name and
        // status are set to null text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemAboutText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemAskFriendStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Status visibility changes only through bit 0x2 or 0x4, that is, on setForAsk or
            // invalidateAll, never on setItem alone.
            this.status.setVisibility(forAskViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): forAsk
        flag 2 (0x4L): null
        flag 3 (0x8L): item.needVerify(forAsk) false
        flag 4 (0x10L): item.needVerify(forAsk) true
        flag 5 (0x20L): forAsk false
        flag 6 (0x40L): forAsk true
    flag mapping end*/
}
