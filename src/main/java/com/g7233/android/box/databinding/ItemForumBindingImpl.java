/*
 * Binds a forum list row's views to three inputs: a ForumItem, a showFollow flag and an isHeader
 * flag. Each setter stores its value, raises its own bit in mDirtyFlags under the object lock, and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * tied to the raised bits, with bit 0x8 standing for a full refresh. The constructor maps the
 * inflated views into a slot array, hands most of them to the ItemForumBinding base, keeps three
 * itself, and ends by requesting a first full bind.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.g7233.android.box.R;

public class ItemForumBindingImpl extends ItemForumBinding  {

    /**
     * Set to null in the static block, so no included layouts are mapped for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have an id but no bound expression the slots 11 to 18 of the
        // bindings array. Slots 0 to 10 hold the eleven views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameCheckMark, 11);
        sViewsWithIds.put(R.id.head, 12);
        sViewsWithIds.put(R.id.medias, 13);
        sViewsWithIds.put(R.id.images, 14);
        sViewsWithIds.put(R.id.playerView, 15);
        sViewsWithIds.put(R.id.playVideo, 16);
        sViewsWithIds.put(R.id.sectionIcon, 17);
        sViewsWithIds.put(R.id.separator, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no named field in the base class; its visibility follows isHeader together with header.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shows item.tongjiText.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills a 19-slot array, one slot per tagged or id-listed view,
     * before the private constructor casts the slots.
     */
    public ItemForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parameter order of the ItemForumBinding constructor. The 0
     * passed as the local field count means no observable field is watched, which is why
     * onFieldChange always returns false.
     */
    private ItemForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.gridlayout.widget.GridLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to find the bound views during mapping.
        this.content.setTag(null);
        this.follow.setTag(null);
        this.header.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.replyCount.setTag(null);
        this.sectionName.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x8 and requests the first bind, so every bound view gets a value
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. 0x8 alone selects every block in
                // executeBindings, since each mask (0x9, 0xa, 0xc) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has raised a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setShowFollow((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumItem) variable);
        }
        else if (8 == variableId) {
            setIsHeader((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowFollow(@Nullable java.lang.Boolean ShowFollow) {
        // The value is written before the bit is raised under the lock. A binding pass that sees
        // the bit therefore also sees the new value.
        this.mShowFollow = ShowFollow;
        synchronized(this) {
            // ORs so that bits raised by other setters before the next rebind are kept; for
            // example, setItem then setIsHeader gives 0x2 | 0x4 = 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.g7233.android.box.model.ForumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsHeader(@Nullable java.lang.Boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass then
        // raises a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showFollow = mShowFollow;
        java.lang.String itemReplyCountText = null;
        java.lang.String itemTongjiText = null;
        boolean itemIsfollowed = false;
        java.lang.String itemMing = null;
        com.g7233.android.box.model.ForumItem item = mItem;
        java.lang.Boolean isHeader = mIsHeader;
        java.lang.String itemBiaoti = null;
        android.graphics.drawable.Drawable followBackground = null;
        java.lang.String itemRetime = null;
        java.lang.String itemUsername = null;
        java.lang.String itemZanText = null;
        int followFollowColor = 0;
        java.lang.String followFollowString = null;

        int showFollowViewGONE = 0;
        int isHeaderViewGONEViewVISIBLE = 0;

        // Mask 0x9 means showFollow or a full refresh. safeUnbox treats a null Boolean as false,
        // so a null showFollow hides follow with GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            showFollowViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(showFollow)? android.view.View.VISIBLE: android.view.View.GONE;
        }
        // Mask 0xa means item or a full refresh. With a null item every text stays null and
        // itemIsfollowed stays false, so follow shows add_follow with the primary background and
        // white text.
        if ((dirtyFlags & 0xaL) != 0) {
            // read item
            if (item != null) {
                // read item.tongjiText
                itemTongjiText = item.getTongjiText();
                // read item.ming
                itemMing = item.getMing();
                // read item.isfollowed
                itemIsfollowed = item.getIsfollowed();
                // read item.biaoti
                itemBiaoti = item.getBiaoti();
                // read item.replyCountText
                itemReplyCountText = item.getReplyCountText();
                // read item.retime
                itemRetime = item.getRetime();
                // read item.username
                itemUsername = item.getUsername();
                // read item.zanText
                itemZanText = item.getZanText();
            }


            if ((dirtyFlags & 0xaL) != 0) {
                if(itemIsfollowed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // read item.isfollowed
            boolean itemIsfollowed_androidBoxBoolean = false;

            itemIsfollowed_androidBoxBoolean = itemIsfollowed;

            // A followed item gets selector_button_primary_light, the unfollow_s text and
            // primary_green text. Any other item gets selector_button_primary, add_follow and
            // white.
            followBackground = AppCompatResources.getDrawable(follow.getContext(), (itemIsfollowed_androidBoxBoolean) ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary);
            java.lang.String followFollowString1 = follow.getResources().getString((itemIsfollowed_androidBoxBoolean) ? R.string.unfollow_s : R.string.add_follow);
            followFollowString = followFollowString1;


            int followFollowColorFollowColor = 0;

            if(itemIsfollowed_androidBoxBoolean) {
                    followFollowColorFollowColor = getColorFromResource(follow, R.color.primary_green);
            } else {
                    followFollowColorFollowColor = getColorFromResource(follow, R.color.white);
            }
            followFollowColor = followFollowColorFollowColor;
        }
        // Mask 0xc means isHeader or a full refresh; a null isHeader hides both header and
        // mboundView1.
        if ((dirtyFlags & 0xcL) != 0) {
            isHeaderViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isHeader)? android.view.View.VISIBLE: android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // View writes come only after all values are computed, and each group is guarded by
            // the same mask that computed its values. Views tied to clean bits keep their state:
            // after only setShowFollow, dirtyFlags is 0x1, so only follow's visibility changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, followFollowString);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followBackground);
            this.follow.setTextColor(followFollowColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, itemZanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemTongjiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, itemReplyCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionName, itemMing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemRetime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.follow.setVisibility(showFollowViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setVisibility(isHeaderViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(isHeaderViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showFollow
        flag 1 (0x2L): item
        flag 2 (0x4L): isHeader
        flag 3 (0x8L): null
    flag mapping end*/
}
