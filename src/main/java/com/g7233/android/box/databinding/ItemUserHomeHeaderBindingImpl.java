/*
 * Binds one Profile to the views of a user home header layout. The constructor collects the
 * inflated views into a 24-slot array, gives them to the base class and this class's fields, and
 * schedules a first bind through invalidateAll. setItem, or setVariable with id 10, stores the
 * profile, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the lock, reads each displayed value from the profile once, then writes them
 * all to the views. mDirtyFlags is the state shared by these methods, always read and written
 * inside synchronized(this).
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemUserHomeHeaderBindingImpl extends ItemUserHomeHeaderBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to fixed slots 14 to 23 of the
        // bindings array; slots 0 to 13 are the bound views picked up in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userInfo, 14);
        sViewsWithIds.put(R.id.headerBack, 15);
        sViewsWithIds.put(R.id.head, 16);
        sViewsWithIds.put(R.id.report, 17);
        sViewsWithIds.put(R.id.other, 18);
        sViewsWithIds.put(R.id.filterRadios, 19);
        sViewsWithIds.put(R.id.filterHome, 20);
        sViewsWithIds.put(R.id.filterForum, 21);
        sViewsWithIds.put(R.id.filterComments, 22);
        sViewsWithIds.put(R.id.visitors, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemUserHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 24 entries, one per
        // slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemUserHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle; the casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[22]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[21]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.gridlayout.widget.GridLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            );
        // The bound views had their tags used to locate them during mapping; clearing them
        // afterwards leaves the tags free for other use.
        this.addFriend.setTag(null);
        this.donateRecords.setTag(null);
        this.follow.setTag(null);
        this.gender.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.userid.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first bind even if setItem is never called, so the views start with the
        // null-item state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x2, which executeBindings
                // treats the same as a changed item because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame produce one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setItem and executeBindings use, so a write in progress
        // on another thread is seen.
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
        // 10 is the only variable id this layout declares; any other id returns false so the
        // caller knows this binding has no such variable.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.Profile Item) {
        // mItem is written before the dirty bit is set, so an executeBindings that sees bit 0x1
        // also finds the new profile.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change listeners of this binding that variable 10 changed.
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
        // Taking and zeroing the flags in one locked step means a setItem arriving mid-bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFollowString = null;
        boolean itemIsVisitorEmpty = false;
        // The profile is read once into a local, so every value in this pass comes from the same
        // object even if setItem runs meanwhile.
        com.g7233.android.box.model.Profile item = mItem;
        boolean itemGetIsfollowed = false;
        java.lang.String itemSexText = null;
        android.graphics.drawable.Drawable itemIsMaleDrawable = null;
        java.lang.String itemGetAboutText = null;
        java.lang.String itemMm = null;
        java.lang.String itemGetFollowNumText = null;
        java.lang.String itemBirthText = null;
        java.lang.String itemUsername = null;
        java.lang.String itemLvText = null;
        java.lang.String itemGetFansNumText = null;
        int addFriendVisibility = 0;
        boolean itemIsMale = false;
        java.lang.String itemIdText = null;
        boolean itemIsAddFriend = false;
        int donateRecordsVisibility = 0;
        java.lang.String itemDaysText = null;

        // Both bit 0x1 (item set) and bit 0x2 (invalidate all) lead to a full recompute; after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile every string stays null and every boolean false, so the text
                // views are cleared, donateRecords and addFriend stay VISIBLE, follow shows
                // add_follow and gender gets the female icon.
                if (item != null) {
                    // read item.sexText
                    itemSexText = item.getSexText();
                    // read item.fansNumText
                    itemGetFansNumText = item.getFansNumText();
                    // read item.isVisitorEmpty()
                    itemIsVisitorEmpty = item.isVisitorEmpty();
                    // read item.isAddFriend()
                    itemIsAddFriend = item.isAddFriend();
                    // read item.isfollowed
                    itemGetIsfollowed = item.getIsfollowed();
                    // read item.followNumText
                    itemGetFollowNumText = item.getFollowNumText();
                    // read item.aboutText
                    itemGetAboutText = item.getAboutText();
                    // read item.mm
                    itemMm = item.getMm();
                    // read item.birthText
                    itemBirthText = item.getBirthText();
                    // read item.idText
                    itemIdText = item.getIdText();
                    // read item.isMale()
                    itemIsMale = item.isMale();
                    // read item.username
                    itemUsername = item.getUsername();
                    // read item.lvText
                    itemLvText = item.getLvText();
                    // read item.daysText
                    itemDaysText = item.getDaysText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVisitorEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsAddFriend) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetIsfollowed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsMale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // GONE removes donateRecords from the layout when the visitor list is empty,
                // whereas addFriend uses INVISIBLE and keeps its space when the item reports an
                // added friend.
                donateRecordsVisibility = ((itemIsVisitorEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                addFriendVisibility = ((itemIsAddFriend) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // Both the follow label and the gender icon are resolved from resources on each
                // pass; the icon is loaded through AppCompatResources with the gender view's
                // context.
                itemFollowString = follow.getResources().getString(((itemGetIsfollowed) ? (R.string.unfollow_s) : (R.string.add_follow)));
                itemIsMaleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(gender.getContext(), ((itemIsMale) ? (R.drawable.ic_male) : (R.drawable.ic_female)));
        }

        // All view writes happen after all reads from the profile, under the same 0x3 test as the
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addFriend.setVisibility(addFriendVisibility);
            this.donateRecords.setVisibility(donateRecordsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, itemFollowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gender, itemSexText);
            // The gender view gets both its text and its start drawable from the profile, so
            // changing either one rebinds both.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.gender, itemIsMaleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemGetFansNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemMm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLvText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBirthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemGetFollowNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, itemGetAboutText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userid, itemIdText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
