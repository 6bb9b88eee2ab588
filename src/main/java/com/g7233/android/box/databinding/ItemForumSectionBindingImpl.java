/*
 * Binds a ForumSection and a header flag to the views of item_forum_section. setItem and
 * setIsHeader store their value, set dirty bit 0x1 or 0x2 under the instance lock, and request a
 * rebind. executeBindings takes a snapshot of the flags, clears them, and then writes only the
 * views affected by the set bits. The item drives the follow button's text, background and colour
 * plus name and time, while the flag shows or hides header and mboundView1. invalidateAll runs
 * from the constructor so the first pass fills every view.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemForumSectionBindingImpl extends ItemForumSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // logo and separator are mapped only for lookup at slots 6 and 7, after the tagged views
        // in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemForumSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, so the indices used below run from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemForumSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order sets the fields: 5 becomes follow, 2 becomes header, 6 becomes logo, 3
        // becomes name, 7 becomes separator and 4 becomes time.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags that mapBindings used to locate these views.
        this.follow.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x5 and 0x6 tests in executeBindings, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true because mDirtyFlags begins with all bits set, and it stays true
            // until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 8 match the ids passed to notifyPropertyChanged by the two setters. Any other
        // id is reported as not set, and a value of the wrong type fails at the cast.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumSection) variable);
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
    public void setItem(@Nullable com.g7233.android.box.model.ForumSection Item) {
        // The value is stored before the bit is raised, so a pass that sees 0x1 reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding's item property; the view refresh itself comes from
        // requestRebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsHeader(@Nullable java.lang.Boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside ForumSection is observed, so only a new setItem call refreshes the
        // item-driven views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.ForumSection item = mItem;
        java.lang.Boolean isHeader = mIsHeader;
        java.lang.String itemTongjiText = null;
        boolean itemIsfollowed = false;
        java.lang.String itemBiaoti = null;
        int isHeaderVisibilityView1 = 0;
        android.graphics.drawable.Drawable followDrawableGetDrawableFollowContextGetIsfollowedRDrawableSelectorButtonPrimaryLightRDrawableSelectorButtonPrimary = null;
        java.lang.String followResourcesGetStringFollowGetIsfollowedRStringUnfollow_SRStringAddFollow = null;
        boolean isHeaderSafeUnbox = false;
        int isHeaderVisibilityHeader = 0;
        int followGetColorFromResourceFollowGetIsfollowedRColorPrimary_greenRColorWhite = 0;

        // True when the item changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves name and time null and itemIsfollowed false, which selects
                // add_follow, the primary selector and white text.
                if (item != null) {
                    // read item.tongjiText
                    itemTongjiText = item.getTongjiText();
                    // read item.isfollowed
                    itemIsfollowed = item.getIsfollowed();
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsfollowed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read item.isfollowed ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary
            followDrawableGetDrawableFollowContextGetIsfollowedRDrawableSelectorButtonPrimaryLightRDrawableSelectorButtonPrimary = AppCompatResources.getDrawable(follow.getContext(), itemIsfollowed ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary);
            // read item.isfollowed ? @string/unfollow_s : @string/add_follow
            followResourcesGetStringFollowGetIsfollowedRStringUnfollow_SRStringAddFollow = itemIsfollowed ? follow.getResources().getString(R.string.unfollow_s) : follow.getResources().getString(R.string.add_follow);
            // read item.isfollowed ? @color/primary_green : @color/white
            followGetColorFromResourceFollowGetIsfollowedRColorPrimary_greenRColorWhite = getColorFromResource(follow, itemIsfollowed ? R.color.primary_green : R.color.white);
        }
        // True for a header change (0x2) or invalidation (0x4). A null flag unboxes to false,
        // which gives GONE for both views.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(isHeader)
                isHeaderSafeUnbox = ViewDataBinding.safeUnbox(isHeader);
            if((dirtyFlags & 0x6L) != 0) {
                if(isHeaderSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read isHeader ? View.VISIBLE : View.GONE
            isHeaderVisibilityHeader = (isHeaderSafeUnbox) ? View.VISIBLE : View.GONE;
            // read isHeader ? View.VISIBLE : View.GONE
            isHeaderVisibilityView1 = (isHeaderSafeUnbox) ? View.VISIBLE : View.GONE;
        }
        // follow receives text, background and text colour from the same itemIsfollowed value, so
        // the three always agree.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, followResourcesGetStringFollowGetIsfollowedRStringUnfollow_SRStringAddFollow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followDrawableGetDrawableFollowContextGetIsfollowedRDrawableSelectorButtonPrimaryLightRDrawableSelectorButtonPrimary);
            this.follow.setTextColor(followGetColorFromResourceFollowGetIsfollowedRColorPrimary_greenRColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTongjiText);
        }
        // header and mboundView1 take the same visibility, so they appear and disappear together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setVisibility(isHeaderVisibilityHeader);
            this.mboundView1.setVisibility(isHeaderVisibilityView1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
