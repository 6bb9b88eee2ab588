/*
 * Binds a forum detail item's views to one ForumItem. setItem stores the item, raises bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2, the full-refresh bit. executeBindings takes
 * both bits under the lock and, when either is set, recomputes texts, top drawables and
 * visibilities from the item. It adds the tongji left drawable only when bit 0x2 is set. The
 * constructor maps 27 view slots, gives most to the ItemForumDetailBinding base, keeps seven
 * itself, and requests the first bind.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.g7233.android.box.R;

import io.github.keep2iron.android.databinding.BindTextView;

public class ItemForumDetailBindingImpl extends ItemForumDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression take slots 16 to 26. Slots 0 to 15 belong to
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.head, 16);
        sViewsWithIds.put(R.id.images, 17);
        sViewsWithIds.put(R.id.donateRecords, 18);
        sViewsWithIds.put(R.id.donateUsers, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.filterRadios, 21);
        sViewsWithIds.put(R.id.filterAll, 22);
        sViewsWithIds.put(R.id.filterOwner, 23);
        sViewsWithIds.put(R.id.orderRadios, 24);
        sViewsWithIds.put(R.id.orderAsc, 25);
        sViewsWithIds.put(R.id.orderDesc, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 through mboundView15 have no named field in the base, and all six share one
     * visibility driven by item.isbanzhu.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;

    public ItemForumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 27-slot array from root, using the views' tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemForumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match ItemForumDetailBinding's constructor parameters. The 0 local
        // field count means no observable field is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[22]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[23]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.gridlayout.widget.GridLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.g7233.android.box.widget.HomeRankTitleSmall) bindings[25]
            , (com.g7233.android.box.widget.HomeRankTitleSmall) bindings[26]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views during mapping.
        this.content.setTag(null);
        this.donate.setTag(null);
        this.good.setTag(null);
        this.like.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.name.setTag(null);
        this.permisson.setTag(null);
        this.permissonButtons.setTag(null);
        this.time.setTag(null);
        this.tongji.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first bind so the
        // views are set before any item arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which passes both the 0x3 mask and the 0x2
                // check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every raised bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.ForumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs bit 0x1 so a pending full refresh is kept; setItem right after construction
            // leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setItem that happens during this pass
        // is bound in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTongjiText = null;
        java.lang.String goodZanText = null;
        int itemCanEditViewVISIBLEViewGONE = 0;
        java.lang.String itemRetime = null;
        java.lang.String itemBiaoti = null;
        java.lang.String likeFollowString = null;
        android.graphics.drawable.Drawable likeDrawable = null;
        int mboundView10VISIBLEGONE = 0;
        android.graphics.drawable.Drawable donateDrawable = null;
        android.graphics.drawable.Drawable goodIszanDrawable = null;
        com.g7233.android.box.model.ForumItem item = mItem;
        java.lang.String itemUsername = null;

        // Mask 0x3 means item or a full refresh. With a null item the texts stay null and every
        // flag stays false or 0. The views then show the off icons, the follow string and the
        // dian_zan label, with the permission and isbanzhu views GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            int itemIszan = 0;
            boolean itemCanEdit = false;
            boolean itemIsfollowed = false;
            int itemIsbanzhu = 0;
            int itemIsdashang = 0;
            // read item
            if (item != null) {
                itemIszan = item.getIszan();
                itemRetime = item.getRetime();
                itemTongjiText = item.getTongjiText();
                itemCanEdit = item.getCanEdit();
                itemIsbanzhu = item.getIsbanzhu();
                itemIsdashang = item.getIsdashang();
                itemIsfollowed = item.getIsfollowed();
                itemBiaoti = item.getBiaoti();
                itemUsername = item.getUsername();
            }
            // Only the value 1 counts as set for iszan, isbanzhu and isdashang; 0, 2 or -1 all
            // give false. itemIszan stays 0 when item is null, so the branch that calls
            // item.getZanText() is taken only with a non-null item.
            boolean itemIszanInt1 = itemIszan == 1;
            boolean itemIsbanzhuInt1 = itemIsbanzhu == 1;
            boolean itemIsdashangInt1 = itemIsdashang == 1;

            // canEdit decides whether both permisson and permissonButtons are shown.
            itemCanEditViewVISIBLEViewGONE = ((itemCanEdit)? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // like follows isfollowed, not iszan. A followed item gets ic_forum_like_on and the
            // unfollow string; any other gets ic_forum_like and follow.
            likeDrawable = AppCompatResources.getDrawable(like.getContext(), (itemIsfollowed) ? R.drawable.ic_forum_like_on : R.drawable.ic_forum_like);
            likeFollowString = like.getResources().getString((itemIsfollowed) ? R.string.unfollow : R.string.follow);

            // Example: iszan 1 gives ic_forum_good_on and the item's zanText on good, while iszan
            // 0 gives ic_forum_good and the dian_zan string.
            goodIszanDrawable = AppCompatResources.getDrawable(good.getContext(), (itemIszanInt1) ? R.drawable.ic_forum_good_on : R.drawable.ic_forum_good);
            mboundView10VISIBLEGONE = ((itemIsbanzhuInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            donateDrawable = AppCompatResources.getDrawable(donate.getContext(), (itemIsdashangInt1) ? R.drawable.ic_forum_donate_on : R.drawable.ic_forum_donate);

            // liked items show their count, others the plain label
            goodZanText = (itemIszanInt1) ? item.getZanText() : good.getResources().getString(R.string.dian_zan);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes come after the values are computed and share the 0x3 mask, so any
            // item change rewrites every item-driven view together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.donate, donateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.good, goodZanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.good, goodIszanDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, likeFollowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.like, likeDrawable);
            this.mboundView10.setVisibility(mboundView10VISIBLEGONE);
            this.mboundView11.setVisibility(mboundView10VISIBLEGONE);
            this.mboundView12.setVisibility(mboundView10VISIBLEGONE);
            this.mboundView13.setVisibility(mboundView10VISIBLEGONE);
            this.mboundView14.setVisibility(mboundView10VISIBLEGONE);
            this.mboundView15.setVisibility(mboundView10VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            this.permisson.setVisibility(itemCanEditViewVISIBLEViewGONE);
            this.permissonButtons.setVisibility(itemCanEditViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemRetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tongji, itemTongjiText);
        }
        // Only bit 0x2 triggers this, so the ic_view drawable is applied at construction or after
        // invalidateAll. A later setItem, which raises bit 0x1 alone, does not reapply it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindTextView.drawableLeft(this.tongji, AppCompatResources.getDrawable(this.tongji.getContext(), R.drawable.ic_view), 16, 16);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
