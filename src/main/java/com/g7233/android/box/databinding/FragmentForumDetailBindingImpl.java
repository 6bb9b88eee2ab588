/*
 * Binds a ForumItem to the views of the forum detail screen. The public constructor has
 * mapBindings collect 57 views into an array, passes them to the superclass and ends with
 * invalidateAll. setItem (or setVariable with id 10) stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears mDirtyFlags under the lock, then
 * pushes texts, top drawables and visibilities derived from the item onto the views. mDirtyFlags
 * is the state shared between these methods and is only touched inside synchronized(this).
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

/**
 * Concrete binding for the forum detail layout. The item it shows is read in full again on every
 * rebind, because no observable fields are tracked.
 */
public class FragmentForumDetailBindingImpl extends FragmentForumDetailBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to wire up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to fixed slots 20–56 of the bindings
        // array. Slots 0–19 are taken by the views that bind expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollLayout, 20);
        sViewsWithIds.put(R.id.container1, 21);
        sViewsWithIds.put(R.id.head, 22);
        sViewsWithIds.put(R.id.content, 23);
        sViewsWithIds.put(R.id.container2, 24);
        sViewsWithIds.put(R.id.donateUsers, 25);
        sViewsWithIds.put(R.id.editForum, 26);
        sViewsWithIds.put(R.id.deleteForum, 27);
        sViewsWithIds.put(R.id.container3, 28);
        sViewsWithIds.put(R.id.separator, 29);
        sViewsWithIds.put(R.id.filterRadios, 30);
        sViewsWithIds.put(R.id.filterAll, 31);
        sViewsWithIds.put(R.id.filterOwner, 32);
        sViewsWithIds.put(R.id.orderRadios, 33);
        sViewsWithIds.put(R.id.orderAsc, 34);
        sViewsWithIds.put(R.id.orderDesc, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.bottomBar, 37);
        sViewsWithIds.put(R.id.writeComment, 38);
        sViewsWithIds.put(R.id.goTop, 39);
        sViewsWithIds.put(R.id.writeCommentLayout, 40);
        sViewsWithIds.put(R.id.whiteBackground, 41);
        sViewsWithIds.put(R.id.guideline, 42);
        sViewsWithIds.put(R.id.forumTitle, 43);
        sViewsWithIds.put(R.id.cancel, 44);
        sViewsWithIds.put(R.id.etContent, 45);
        sViewsWithIds.put(R.id.emoji, 46);
        sViewsWithIds.put(R.id.pickImage, 47);
        sViewsWithIds.put(R.id.pickGame, 48);
        sViewsWithIds.put(R.id.commit, 49);
        sViewsWithIds.put(R.id.replyCommentLayout, 50);
        sViewsWithIds.put(R.id.replyBackground, 51);
        sViewsWithIds.put(R.id.guideline2, 52);
        sViewsWithIds.put(R.id.emoji2, 53);
        sViewsWithIds.put(R.id.pickImage2, 54);
        sViewsWithIds.put(R.id.etReplyContent, 55);
        sViewsWithIds.put(R.id.commitReply, 56);
    }
    /**
     * Views that carry bindings but have no public field in the superclass, so this class keeps
     * them privately. mboundView13, 15 and 17 follow moderator visibility, and mboundView9 shows
     * the mm text.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * The highest slot used is 56, so mapBindings is asked for 57 entries. The array it returns
     * then feeds the private constructor.
     */
    public FragmentForumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects at that position, so the
     * argument order must match that constructor exactly. The local field count of 0 means no
     * observable fields are watched, which is why onFieldChange always returns false.
     */
    private FragmentForumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.webkit.WebView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (android.widget.FrameLayout) bindings[19]
            , (com.vanniktech.emoji.EmojiEditText) bindings[45]
            , (com.vanniktech.emoji.EmojiEditText) bindings[55]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[31]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[32]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[52]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.g7233.android.box.widget.HomeRankTitleSmall) bindings[34]
            , (com.g7233.android.box.widget.HomeRankTitleSmall) bindings[35]
            , (android.widget.RadioGroup) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.view.View) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[20]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            );
        // Clears the tags the layout placed on bound views for lookup, so those tags do not stay
        // visible on the views afterwards.
        this.donate.setTag(null);
        this.donateRecords.setTag(null);
        this.emptyLayout.setTag(null);
        this.gameAdLabel.setTag(null);
        this.good.setTag(null);
        this.jhForum.setTag(null);
        this.like.setTag(null);
        this.loadingLayout.setTag(null);
        this.lockForum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.permisson.setTag(null);
        this.permissonButtons.setTag(null);
        this.time.setTag(null);
        this.tongji.setTag(null);
        this.topForum.setTag(null);
        // Stores this binding on the root view so library lookups such as
        // DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views and also sets the
        // one-time tongji icon.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in. The full pass still recomputes every item-derived
     * value, because 0x2 also passes the 0x3 checks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made
        // together cause one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. There are no child bindings to ask as
     * well.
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
     * Returns false for any other id, so the caller can tell that the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "item" variable
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.ForumItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the flag is set, so a rebind triggered by the flag reads the new
     * item. Null is accepted: executeBindings then falls back to its default values.
     */
    @Override
    public void setItem(@Nullable com.g7233.android.box.model.ForumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 10 changed. requestRebind then queues the view
        // update.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and clears them in one locked step. A setItem that arrives while views
     * are being updated then sets fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one item even if setItem runs
        // concurrently.
        com.g7233.android.box.model.ForumItem item = mItem;
        java.lang.String gameAdLabelAdbiaotiGetValue1 = null;
        java.lang.String likeFollowTextViewStringUnfollowFollow = null;
        android.graphics.drawable.Drawable donateIsdashangBooleanViewDrawableDonateViewDrawableDonateOn = null;
        // Defaults used when item is null. The int 0 equals View.VISIBLE, but every branch below
        // assigns its own value before use.
        int bindingLookAdVISIBLEGONE = 0;
        int itemCommentDasangEmptyVISIBLEGONE = 0;
        java.lang.String goodZanItemZanTextItemZanTextGood_item_zan = null;
        java.lang.String jhForumStringForumDelJhForumJh = null;
        int bindingEditVISIBLEGONE = 0;
        java.lang.String itemUsername = null;
        boolean vaItemIsfollowed = false;
        android.graphics.drawable.Drawable likeFollowDrawableViewDrawableLikeOnViewDrawableLike = null;
        java.lang.String lockForumStringForumDelLockForumLock = null;
        android.graphics.drawable.Drawable goodZanBooleanViewDrawableGoodOnViewDrawableGood1 = null;
        java.lang.String tongjiTongjiText1 = null;
        java.lang.String permisssonGetStringForumLouzhuPermission = null;
        boolean vaCanEdit = false;
        java.lang.String timeRetime11 = null;
        java.lang.String itemMmText = null;
        int jhForumVISIBLEGONE = 0;
        java.lang.String topForumStringForumDelTopForumTop = null;
        boolean itemZanInt0 = false;
        java.lang.String itemZanText = null;

        // Bit 0x1 (new item) or 0x2 (full invalidate) means every item-derived value must be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                int itemZan = 0;
                int itemIsbanzhu = 0;
                int itemJh = 0;
                int itemIszan = 0;
                int itemIsdashang = 0;
                int itemLock = 0;
                boolean itemHasAd = false;
                boolean itemDasangEmpty = false;
                boolean itemIsTop = false;

                // With a null item all the locals keep their zero defaults. For example, isbanzhu
                // 0 hides the moderator controls, canEdit false hides the permission views, and
                // dasangEmpty false leaves donateRecords visible.
                if (item != null) {
                    gameAdLabelAdbiaotiGetValue1 = item.getAdbiaoti();
                    itemZan = item.getZan();
                    tongjiTongjiText1 = item.getTongjiText();
                    vaCanEdit = item.getCanEdit();
                    itemIsbanzhu = item.getIsbanzhu();
                    itemJh = item.getJh();
                    itemIszan = item.getIszan();
                    itemMmText = item.getMmText();
                    timeRetime11 = item.getRetime();
                    itemIsdashang = item.getIsdashang();
                    itemHasAd = item.getHasAd();
                    itemDasangEmpty = item.isDasangEmpty();
                    vaItemIsfollowed = item.getIsfollowed();
                    itemIsTop = item.isTop();
                    itemUsername = item.getUsername();
                    itemLock = item.getLock();
                }

                // read item.zan > 0
                itemZanInt0 = itemZan > 0;
                // Records which side of zan > 0 is needed. For zan 3, bit 0x8000 is set and
                // zanText is fetched below. For zan 0, bit 0x4000 is set, zanText stays null and
                // the dian_zan string is shown instead.
                if((dirtyFlags & 0x3L) != 0) {
                        if(itemZanInt0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                // read item.canEdit ? View.VISIBLE : View.GONE
                bindingEditVISIBLEGONE = ((vaCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isbanzhu == 1 ? View.VISIBLE : View.GONE
                jhForumVISIBLEGONE = ((itemIsbanzhu == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // isbanzhu 1 chooses the banzhu permission text; any other value, including 0 for
                // a null item, chooses the louzhu text.
                permisssonGetStringForumLouzhuPermission = ((itemIsbanzhu == 1) ? (permisson.getResources().getString(R.string.forum_banzhu_permission)) : (permisson.getResources().getString(R.string.forum_louzhu_permission)));
                // Toggle label: once jh is 1 the button offers the del variant, otherwise the
                // plain action.
                jhForumStringForumDelJhForumJh = ((itemJh == 1) ? (jhForum.getResources().getString(R.string.forum_del_jh)) : (jhForum.getResources().getString(R.string.forum_jh)));
                // AppCompatResources loads the on or off icon, so vector drawables also resolve on
                // older platform versions.
                goodZanBooleanViewDrawableGoodOnViewDrawableGood1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(good.getContext(), (itemIszan == 1) ? R.drawable.ic_forum_good_on : R.drawable.ic_forum_good);
                donateIsdashangBooleanViewDrawableDonateViewDrawableDonateOn = androidx.appcompat.content.res.AppCompatResources.getDrawable(donate.getContext(), (itemIsdashang == 1) ? R.drawable.ic_forum_donate_on : R.drawable.ic_forum_donate);
                // read item.hasAd ? View.VISIBLE : View.GONE
                bindingLookAdVISIBLEGONE = ((itemHasAd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.dasangEmpty ? View.GONE : View.VISIBLE
                itemCommentDasangEmptyVISIBLEGONE = ((itemDasangEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // isfollowed chooses both the like icon and the follow or unfollow text, which
                // keeps the two in step.
                likeFollowDrawableViewDrawableLikeOnViewDrawableLike = androidx.appcompat.content.res.AppCompatResources.getDrawable(like.getContext(), vaItemIsfollowed ? R.drawable.ic_forum_like_on : R.drawable.ic_forum_like);
                likeFollowTextViewStringUnfollowFollow = like.getResources().getString(vaItemIsfollowed ? R.string.unfollow : R.string.follow);
                // isTop is a boolean, while lock is compared to 1 as an int, just as jh and iszan
                // are.
                topForumStringForumDelTopForumTop = (itemIsTop) ? (topForum.getResources().getString(R.string.forum_del_top)) : (topForum.getResources().getString(R.string.forum_top));
                lockForumStringForumDelLockForumLock = (itemLock == 1) ? (lockForum.getResources().getString(R.string.forum_del_lock)) : (lockForum.getResources().getString(R.string.forum_lock));
        }
        // zanText is only read when bit 0x8000 says zan > 0, so the text is not fetched when the
        // default string will be shown.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (item != null) {
                    itemZanText = item.getZanText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.zan > 0 ? item.zanText : good.getString(R.string.dian_zan)
                goodZanItemZanTextItemZanTextGood_item_zan = ((itemZanInt0) ? (itemZanText) : (good.getResources().getString(R.string.dian_zan)));
        }

        // Applies all values in one pass. jhForumVISIBLEGONE is reused for jhForum, lockForum,
        // topForum and mboundView13/15/17, so all of them appear together only when isbanzhu is 1.
        // permisson and permissonButtons instead follow canEdit.
        if ((dirtyFlags & 0x3L) != 0) {
            // setDrawableTop swaps only the top compound drawable and leaves the other sides as
            // they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.donate, donateIsdashangBooleanViewDrawableDonateViewDrawableDonateOn);
            this.donateRecords.setVisibility(itemCommentDasangEmptyVISIBLEGONE);
            this.gameAdLabel.setVisibility(bindingLookAdVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameAdLabel, gameAdLabelAdbiaotiGetValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.good, goodZanItemZanTextItemZanTextGood_item_zan);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.good, goodZanBooleanViewDrawableGoodOnViewDrawableGood1);
            this.jhForum.setVisibility(jhForumVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jhForum, jhForumStringForumDelJhForumJh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, likeFollowTextViewStringUnfollowFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.like, likeFollowDrawableViewDrawableLikeOnViewDrawableLike);
            this.lockForum.setVisibility(jhForumVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockForum, lockForumStringForumDelLockForumLock);
            this.mboundView13.setVisibility(jhForumVISIBLEGONE);
            this.mboundView15.setVisibility(jhForumVISIBLEGONE);
            this.mboundView17.setVisibility(jhForumVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemMmText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUsername);
            this.permisson.setVisibility(bindingEditVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permisson, permisssonGetStringForumLouzhuPermission);
            this.permissonButtons.setVisibility(bindingEditVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeRetime11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tongji, tongjiTongjiText1);
            this.topForum.setVisibility(jhForumVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topForum, topForumStringForumDelTopForumTop);
        }
        // Only a full invalidate (0x2) sets this fixed icon, with the arguments 18 and 18. Item
        // changes (0x1) never repeat it, because it does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {
            io.github.keep2iron.android.databinding.BindTextView.drawableLeft(this.tongji, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tongji.getContext(), R.drawable.ic_view), 18, 18);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
