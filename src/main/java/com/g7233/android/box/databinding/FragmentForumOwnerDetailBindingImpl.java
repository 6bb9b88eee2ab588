/*
 * Fills the forum owner detail screen from a ForumSection: the title, two statistics texts, the
 * guiding description, and a follow button whose text, color and background depend on isfollowed.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the flags under the lock, reads the item's getters
 * once, and pushes every value to the views when either bit is set. Logo, separator, the two
 * headers and the members grid are only located by id.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentForumOwnerDetailBindingImpl extends FragmentForumOwnerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are found by id, slots 1 to 5 are the views written in executeBindings,
        // and slot 0 is the root. That gives the array size of 11 used in the constructor.
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.header1, 8);
        sViewsWithIds.put(R.id.members, 9);
        sViewsWithIds.put(R.id.header2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentForumOwnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForumOwnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.gridlayout.widget.GridLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that let mapBindings find these bound views.
        this.desc.setTag(null);
        this.follow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Requests the first pass so the views show the defaults for a null item before setItem is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own forces a full pass, because executeBindings tests the mask
                // 0x3.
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
        // 10 is the binding id of the "item" variable
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.ForumSection Item) {
        // The field is written before the flag so the next executeBindings reads the new item. The
        // pass itself is deferred through requestRebind, so several calls before it runs lead to a
        // single pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that item changed.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setItem that runs during this
            // pass sets the flag again and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.ForumSection item = mItem;
        java.lang.String tongjiTextItem = null;
        java.lang.String pltongjiTextItem = null;
        boolean isfollowed = false;
        android.graphics.drawable.Drawable followMethodResBgPrimaryPrimaryLigh = null;
        java.lang.String biaotiItem = null;
        int followMethodResTextColorGreenWhite = 0;
        java.lang.String res0 = null;
        java.lang.String formatGuidingItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped, so the texts are set to null and
                // isfollowed stays false.
                if (item != null) {
                    // read item.tongjiText
                    tongjiTextItem = item.getTongjiText();
                    // read item.pltongjiText
                    pltongjiTextItem = item.getPltongjiText();
                    // read item.isfollowed
                    isfollowed = item.getIsfollowed();
                    // read item.biaoti
                    biaotiItem = item.getBiaoti();
                    // read item.formatGuiding
                    formatGuidingItem = item.getFormatGuiding();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isfollowed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read (isfollowed) ? @color/primary_green : @color/white
                followMethodResTextColorGreenWhite = isfollowed ? getColorFromResource(follow, R.color.primary_green) : getColorFromResource(follow, R.color.white);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(follow.getContext(), (isfollowed) ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary)
                followMethodResBgPrimaryPrimaryLigh = androidx.appcompat.content.res.AppCompatResources.getDrawable(follow.getContext(), isfollowed ? R.drawable.selector_button_primary_light : R.drawable.selector_button_primary);
                // read (isfollowed) ? @string/unfollow_s : @string/add_follow
                res0 = isfollowed ? follow.getResources().getString(R.string.unfollow_s) : follow.getResources().getString(R.string.add_follow);
        }
        // Views are written only when the item changed or a full rebind was requested. For
        // example, setItem after the first pass leaves 0x1, and 0x1 & 0x3 is nonzero, so all seven
        // setters run again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, formatGuidingItem);
            // Example: isfollowed true gives the unfollow_s label, primary_green text and the
            // selector_button_primary_light background. False gives add_follow, white text and
            // selector_button_primary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, res0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followMethodResBgPrimaryPrimaryLigh);
            this.follow.setTextColor(followMethodResTextColorGreenWhite);
            // mboundView3 has no field in the base class and shows the pltongjiText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pltongjiTextItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, biaotiItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, tongjiTextItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
