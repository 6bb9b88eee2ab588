/*
 * Binds a GameComment to four text views of item_my_comment: getBiaoti to gameTitle, getZanText to
 * likeCount, getReplyCountText to replyCount and getUptime to time. setItem sets bit 0 of
 * mDirtyFlags and requests a rebind. executeBindings copies and clears the flags under the
 * instance lock, then reads the item and writes the texts if bit 0 or the invalidate-all bit 1 is
 * set. A null item writes null to all four texts. The other four views are only found and exposed,
 * never written here.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemMyCommentBindingImpl extends ItemMyCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.gameInfo, 6);
        sViewsWithIds.put(R.id.gameIcon, 7);
        sViewsWithIds.put(R.id.gameDesc, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nine slots: 0 root, 1 gameTitle, 2 time, 3 likeCount, 4 replyCount, 5 content, 6 gameInfo, 7
     * gameIcon, 8 gameDesc.
     */
    public ItemMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slot indices here jump around.
        // Moving a slot in the id table needs the matching cast changed too.
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the data-bound views and the root have their mapping tags cleared. content,
        // gameInfo, gameIcon and gameDesc keep their tags.
        this.gameTitle.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyCount.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, so the texts are written once even before an
        // item is set.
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
     * Only variable id 10 is handled, cast to GameComment. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        java.lang.String itemUptime = null;
        java.lang.String itemZanText = null;
        java.lang.String itemReplyCountText = null;
        java.lang.String itemBiaoti = null;
        // Copying and zeroing in one locked step means a setItem made during the pass sets a fresh
        // bit and is picked up by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.GameComment item = mItem;

        // Mask 0x3 is the item bit or the invalidate-all bit; either refreshes all four texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and setText then receives null.
                if (item != null) {
                    // read item.uptime
                    itemUptime = item.getUptime();
                    // read item.zanText
                    itemZanText = item.getZanText();
                    // read item.replyCountText
                    itemReplyCountText = item.getReplyCountText();
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                }
        }
        // Writes use the same mask as the reads, so the views are touched only when the values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, itemZanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, itemReplyCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemUptime);
        }
    }
    /**
     * Every bit is set at construction and then replaced by invalidateAll's 0x2. Each shown method
     * touches it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
