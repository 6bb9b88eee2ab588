/*
 * Binds one comment row by copying a GameComment held in mItem into seven views of a
 * ConstraintLayout. The constructor fetches eighteen views by slot through mapBindings and hands
 * them to the superclass. It then clears their binding tags and marks everything dirty. setItem,
 * or setVariable with id 10, stores the comment, sets a dirty bit and asks for a rebind. A later
 * executeBindings pass takes and clears the bits under the object lock, reads the comment's texts,
 * writes them to the views, and hides replyInfo when there is no first reply.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 17 of the bindings array. Slots 1 to 7 hold the views that
        // carry bound expressions, and slot 0 is the root, so the array size 18 passed to
        // mapBindings must reach the highest slot, 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.louceng, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.gameInfoLayout, 13);
        sViewsWithIds.put(R.id.gameLogo, 14);
        sViewsWithIds.put(R.id.gameTitle, 15);
        sViewsWithIds.put(R.id.delete, 16);
        sViewsWithIds.put(R.id.separator, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // flag 0x1L: item, flag 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an 18-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. The casts follow the
        // superclass constructor's parameter order, not slot order, so slot 11 (content) comes
        // first and slot 17 (separator) comes second to last.
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.vanniktech.emoji.EmojiTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Only the bound views and the root get their tags cleared; views found through
        // sViewsWithIds keep theirs.
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.replyContent.setTag(null);
        this.replyCount.setTag(null);
        this.replyInfo.setTag(null);
        this.time.setTag(null);
        this.watchReplyAll.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass even before any item is set; with no item every text is set to null
        // and replyInfo is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; executeBindings treats bit 0x2 like a
                // changed item through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted and routed to setItem; a value of the wrong type fails the cast
        // with ClassCastException, and any other id returns false without touching state.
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
        // The field is written before the dirty bit so the scheduled pass reads the new comment. A
        // null item is allowed and yields null texts and a hidden replyInfo.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setItem arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass comes from the same comment.
        com.g7233.android.box.model.GameComment item = mItem;
        java.lang.String itemFirstReplyText = null;
        java.lang.String itemUptime = null;
        java.lang.String itemUsername = null;
        int javaLangStringItemFirstReplyTextLength = 0;
        java.lang.String tmpViewsInflatereplyCountString = null;
        java.lang.String itemZanText = null;
        java.lang.String tmpViewsInflatereplyCountStringItemReplyCount = null;
        int replyInfoVisibility = 0;

        // Mask 0x3 is the item bit (0x1) or the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.firstReplyText
                    itemFirstReplyText = item.getFirstReplyText();
                    // read item.uptime
                    itemUptime = item.getUptime();
                    // read item.replyCountText
                    tmpViewsInflatereplyCountStringItemReplyCount = item.getReplyCountText();
                    // read item.username
                    itemUsername = item.getUsername();
                    // read item.zanText
                    itemZanText = item.getZanText();
                }


            // A null first reply leaves the length at 0, so it is treated like an empty one.
            if (itemFirstReplyText != null) {
                // read item.firstReplyText.length()
                javaLangStringItemFirstReplyTextLength = itemFirstReplyText.length();
            }

            // read watchReplyAll.getResources().getString(R.string.all_reoly_count, item.replyCountText)
            tmpViewsInflatereplyCountString = watchReplyAll.getResources().getString(com.g7233.android.box.R.string.all_reoly_count, tmpViewsInflatereplyCountStringItemReplyCount);

                // read item.firstReplyText.length() == 0 (a missing reply counts as empty)
                boolean itemFirstReplyTextEmpty = javaLangStringItemFirstReplyTextLength == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFirstReplyTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.firstReplyText.length() == 0 ? View.GONE : View.VISIBLE
                replyInfoVisibility = itemFirstReplyTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // replyCount receives the raw count text, while watchReplyAll receives that same text
        // formatted through R.string.all_reoly_count.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, itemZanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, itemFirstReplyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, tmpViewsInflatereplyCountStringItemReplyCount);
            this.replyInfo.setVisibility(replyInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemUptime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchReplyAll, tmpViewsInflatereplyCountString);
        }
    }
}
