/*
 * Binds one ForumSection to a forum section header row and updates its views whenever a new item
 * is set. setItem stores the item, raises dirty bit 0x1 and asks for a rebind. executeBindings
 * later takes and clears the dirty flags under the lock, reads the item's text fields and its
 * followed state, and writes them to the views. The follow button's text, background and text
 * colour all come from that single followed flag. The constructor looks up thirteen views, links
 * the root to this binding and calls invalidateAll, so the first frame is bound even if setItem is
 * never called.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemForumSectionInfoBindingImpl extends ItemForumSectionInfoBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 5 to 12 of the bindings array. mapBindings fills slots 0 to 4
     * from the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.banzhu, 6);
        sViewsWithIds.put(R.id.filterRadios, 7);
        sViewsWithIds.put(R.id.filterAll, 8);
        sViewsWithIds.put(R.id.filterJing, 9);
        sViewsWithIds.put(R.id.filterRecommend, 10);
        sViewsWithIds.put(R.id.filterHot, 11);
        sViewsWithIds.put(R.id.order, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view has a binding expression but no id, so it is only reachable through this
     * private field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the view tree under root and returns a 13-slot array that the private
     * constructor unpacks by index.
     */
    public ItemForumSectionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot given in sViewsWithIds or found by mapBindings; for example,
     * bindings[6] is banzhu and bindings[12] is order. The local field count is 0 because no
     * observable fields are watched.
     */
    private ItemForumSectionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[8]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[11]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings used for lookup returns them to normal use; only
        // views that have bindings are cleared.
        this.follow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.tongji.setTag(null);
        // setRootTag ties root to this binding so a later bind on the same view finds it.
        // invalidateAll must come last so the first pass sees fully set fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the invalidate-all bit. Because executeBindings tests the mask 0x3, this bit
     * alone forces every view to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setter or invalidateAll call and
     * the next executeBindings.
     */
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
     * Only variable id 10 (item) is accepted. Any other id returns false and the variable is not
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is raised, so a bind pass that sees bit 0x1 also
     * reads the new item.
     */
    public void setItem(@Nullable com.g7233.android.box.model.ForumSection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Nothing is observed (local field count 0), so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A setItem call
        // that arrives during binding therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPltongjiText = null;
        java.lang.String itemTongjiText = null;
        java.lang.String itemIsfollowedFollowJavaLangStringFollowedAddFollow = null;
        android.graphics.drawable.Drawable followAndroidXAppcompatContentResContextKtxGetDrawableFollowContextIsfollowedDrawableSelectorButtonPrimaryAndroidBoxDrawableSelectorButtonPrimaryLightFollow = null;
        java.lang.String biaoti = null;
        boolean itemIsfollowed = false;
        com.g7233.android.box.model.ForumSection item = mItem;
        int followBooleanTrueValR_color_primary_greenR_color_white = 0;

        // Mask 0x3 covers a new item (0x1) and invalidate-all (0x2); without either bit, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and itemIsfollowed stays false. The
                // views then get null text and the not-followed look: add_follow,
                // selector_button_primary and white text.
                if (item != null) {
                    // read item.pltongjiText
                    itemPltongjiText = item.getPltongjiText();
                    // read item.tongjiText
                    itemTongjiText = item.getTongjiText();
                    // read item.isfollowed
                    itemIsfollowed = item.getIsfollowed();
                    // read item.biaoti
                    biaoti = item.getBiaoti();
                }
            // Bits 0x4 to 0x80 record which branch of the followed condition was taken. They are
            // set only in the local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsfollowed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isfollowed ? @drawable/selector_button_primary_light : @drawable/selector_button_primary
                followAndroidXAppcompatContentResContextKtxGetDrawableFollowContextIsfollowedDrawableSelectorButtonPrimaryAndroidBoxDrawableSelectorButtonPrimaryLightFollow = androidx.appcompat.content.res.AppCompatResources.getDrawable(follow.getContext(), itemIsfollowed ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary);
                // read item.isfollowed ? @string/unfollow_s : @string/add_follow
                itemIsfollowedFollowJavaLangStringFollowedAddFollow = follow.getResources().getString(itemIsfollowed ? R.string.unfollow_s : R.string.add_follow);
            // Text colour follows the same flag. Followed gives primary_green on the
            // selector_button_primary_light background; not followed gives white on
            // selector_button_primary.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsfollowed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.isfollowed ? @color/primary_green : @color/white
                followBooleanTrueValR_color_primary_greenR_color_white = itemIsfollowed? getColorFromResource(follow, R.color.primary_green) : getColorFromResource(follow, R.color.white);
        }
        // All six view updates run under the same mask. For example, an item with isfollowed true
        // gives follow the unfollow_s text, the light drawable and green text, plus the three item
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, itemIsfollowedFollowJavaLangStringFollowedAddFollow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followAndroidXAppcompatContentResContextKtxGetDrawableFollowContextIsfollowedDrawableSelectorButtonPrimaryAndroidBoxDrawableSelectorButtonPrimaryLightFollow);
            this.follow.setTextColor(followBooleanTrueValR_color_primary_greenR_color_white);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPltongjiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, biaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tongji, itemTongjiText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
