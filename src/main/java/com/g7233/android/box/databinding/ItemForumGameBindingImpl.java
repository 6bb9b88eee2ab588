/*
 * Pushes a ForumGame and a header flag into the views of item_forum_game. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the instance lock (0x1 for the item, 0x2 for the
 * header), and requests a rebind. executeBindings later takes a snapshot of the flags, clears
 * them, and refreshes only the views whose inputs changed. The constructor maps the layout's nine
 * views into an array, clears their tags, and calls invalidateAll so the first pass sets every
 * view. Item values feed content, name, time and the follow button's text, background and colour,
 * while the header flag toggles header and mboundView1.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class ItemForumGameBindingImpl extends ItemForumGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // logo and separator have ids but no bound expressions; slots 7 and 8 place them after
        // slots 0 to 6, which hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemForumGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, so valid slots are 0 to 8, matching the indices
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemForumGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order decides which view lands in each field; for example, slot 4 becomes
        // content and slot 6 becomes follow.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover markers.
        this.content.setTag(null);
        this.follow.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root finds it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 item mask and the 0x6 header mask (0x4 & 0x5 = 0x4,
                // 0x4 & 0x6 = 0x4), so the next pass rewrites every view even if neither setter
                // ran.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and bits set by
            // a setter since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 8 are the same ids that setItem and setIsHeader pass to notifyPropertyChanged. An
        // unknown id returns false so the caller knows this layout lacks that variable, and a
        // wrong value type throws ClassCastException at the cast.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumGame) variable);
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
    public void setItem(@Nullable com.g7233.android.box.model.ForumGame Item) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the item changed,
        // separately from scheduling the view refresh.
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
        // No observable fields are registered, so changes made inside an existing ForumGame are
        // not picked up; setItem must be called again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.ForumGame item = mItem;
        java.lang.Boolean isHeader = mIsHeader;
        java.lang.String itemTongjiText = null;
        java.lang.CharSequence itemContentNew = null;
        boolean itemIsfollowed = false;
        java.lang.String itemBiaoti = null;
        int isHeaderVisibilityView1 = 0;
        android.graphics.drawable.Drawable followDrawableGetDrawableFollowContextGetIsfollowedRDrawableSelectorButtonPrimaryLightRDrawableSelectorButtonPrimary = null;
        java.lang.String followResourcesGetStringFollowGetIsfollowedRStringUnfollow_SRStringAddFollow = null;
        boolean isHeaderSafeUnbox = false;
        int isHeaderVisibilityHeader = 0;
        int followGetColorFromResourceFollowGetIsfollowedRColorPrimary_greenRColorWhite = 0;

        // Runs when bit 0x1 (item set) or bit 0x4 (invalidateAll) is present.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the texts stay null and itemIsfollowed stays false, so follow
                // shows add_follow on the primary selector with white text.
                if (item != null) {
                    // read item.tongjiText
                    itemTongjiText = item.getTongjiText();
                    // read item.contentNew
                    itemContentNew = item.getContentNew();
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
        // Runs for bit 0x2 (header set) or 0x4. safeUnbox turns a null flag into false, so a
        // missing flag hides both header views.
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
        // Views are written only after all the values are computed. A null item clears content,
        // name and time.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemContentNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, followResourcesGetStringFollowGetIsfollowedRStringUnfollow_SRStringAddFollow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followDrawableGetDrawableFollowContextGetIsfollowedRDrawableSelectorButtonPrimaryLightRDrawableSelectorButtonPrimary);
            // The colour is resolved through getColorFromResource against the follow view, which
            // reads from that view's context.
            this.follow.setTextColor(followGetColorFromResourceFollowGetIsfollowedRColorPrimary_greenRColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTongjiText);
        }
        // header and mboundView1 always share one state: both VISIBLE when the flag is true, and
        // both GONE otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setVisibility(isHeaderVisibilityHeader);
            this.mboundView1.setVisibility(isHeaderVisibilityView1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
