/*
 * Binds a reply row by writing a GameComment's username, uptime and content into three text views
 * of a ConstraintLayout. The constructor maps seven views, clears the tags on the bound ones and
 * marks everything dirty. setItem sets bit 0x1 and requests a rebind. Each executeBindings pass
 * takes and clears the flags under the lock and rewrites the three texts whenever the item bit or
 * the invalidate-all bit is set.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemCommentReplyBindingImpl extends ItemCommentReplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4 to 6, the bound text views take slots 1 to 3, and the root
        // takes slot 0, hence the size 7.
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // flag 0x1L: item, flag 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ItemCommentReplyBinding's constructor order (content, delete, head,
        // image, name, time), not slot order.
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three bound text views and the root have their tags cleared; head, image and
        // delete were found by id.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit and falls inside the 0x3 mask checked by
                // executeBindings.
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
        // Only id 10 is accepted; other ids return false and change nothing.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.GameComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.GameComment Item) {
        // A null item is accepted, and the next pass then writes null into all three texts.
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
        // Snapshot and reset under the lock, so a set arriving mid-pass schedules another pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.GameComment item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemUptime = null;
        java.lang.String itemUsername = null;

        // Mask 0x3 covers the item bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.uptime
                    itemUptime = item.getUptime();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.username
                    itemUsername = item.getUsername();
                }
        }
        // There is no per-field check: all three texts are rewritten together even if only one
        // getter's value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemUptime);
        }
    }
}
