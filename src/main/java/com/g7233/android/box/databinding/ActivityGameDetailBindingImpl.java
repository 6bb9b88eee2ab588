/*
 * Binds the game detail screen's views to a GameDetail and a Presenter. The constructor maps the
 * inflated layout into a 38-slot array, hands the views to the base class, creates two click
 * listeners and marks everything dirty. Each setter records which input changed in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those flags under the lock, derives
 * texts and visibilities from the detail, pushes them to the views and then runs the included
 * item_game_info binding. Clicks on the download and favourite views come back through
 * _internalCallbackOnClick, which forwards them to whatever Presenter is set at that moment.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding implements com.g7233.android.box.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 7, the gameInfoLayout container, holds an included item_game_info layout. That
        // layout's binding is stored at index 16 of the 38-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(7, new String[]{"item_game_info"},new int[]{16}, new int[]{com.g7233.android.box.R.layout.item_game_info});
        // Views that have ids but no binding expressions get slots 17 to 37. Slots 0 to 16 hold
        // the root, the views with expressions and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.g7233.android.box.R.id.container, 17);
        sViewsWithIds.put(com.g7233.android.box.R.id.topContent, 18);
        sViewsWithIds.put(com.g7233.android.box.R.id.videoSmall, 19);
        sViewsWithIds.put(com.g7233.android.box.R.id.video, 20);
        sViewsWithIds.put(com.g7233.android.box.R.id.playVideo, 21);
        sViewsWithIds.put(com.g7233.android.box.R.id.gameIcon, 22);
        sViewsWithIds.put(com.g7233.android.box.R.id.gameSubTitle2, 23);
        sViewsWithIds.put(com.g7233.android.box.R.id.contentRadios, 24);
        sViewsWithIds.put(com.g7233.android.box.R.id.gameInfo, 25);
        sViewsWithIds.put(com.g7233.android.box.R.id.gameComment, 26);
        sViewsWithIds.put(com.g7233.android.box.R.id.screenshot, 27);
        sViewsWithIds.put(com.g7233.android.box.R.id.gameDesc, 28);
        sViewsWithIds.put(com.g7233.android.box.R.id.rvTopic, 29);
        sViewsWithIds.put(com.g7233.android.box.R.id.icFeedback, 30);
        sViewsWithIds.put(com.g7233.android.box.R.id.tvFeedback, 31);
        sViewsWithIds.put(com.g7233.android.box.R.id.headerBarBackground, 32);
        sViewsWithIds.put(com.g7233.android.box.R.id.statusBar, 33);
        sViewsWithIds.put(com.g7233.android.box.R.id.post, 34);
        sViewsWithIds.put(com.g7233.android.box.R.id.writeComment, 35);
        sViewsWithIds.put(com.g7233.android.box.R.id.videoFullscreen, 36);
        sViewsWithIds.put(com.g7233.android.box.R.id.playVideo2, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Binding of the included item_game_info layout. It receives the same GameDetail in
     * executeBindings, and it is invalidated, checked for pending work and given the lifecycle
     * owner together with this binding.
     */
    @NonNull
    private final com.g7233.android.box.databinding.ItemGameInfoBinding mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 38-element array whose indices the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (com.g7233.android.box.widget.ExpandMoreTextView) bindings[28]
            , (com.g7233.android.box.widget.DownloadButton) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (com.g7233.android.box.widget.HomeRankTitle) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (com.g7233.android.box.widget.ExpandMoreTextView) bindings[10]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[20]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (com.g7233.android.box.widget.ExpandMoreTextView) bindings[8]
            );
        // Clears the tag each bound view carries from the layout, once its slot has been read.
        this.bottomBar.setTag(null);
        this.content.setTag(null);
        this.gameAdLabel.setTag(null);
        this.gameDownload.setTag(null);
        this.gameFav.setTag(null);
        this.gameInfoLayout.setTag(null);
        this.gameSubTitle.setTag(null);
        this.gameTitle.setTag(null);
        this.gxts.setTag(null);
        this.headerBarContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.g7233.android.box.databinding.ItemGameInfoBinding) bindings[16];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView7);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.wxts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.g7233.android.box.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.g7233.android.box.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind flag, so the
        // first executeBindings both fills the views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind. executeBindings treats it as a change of GameDetail
                // (mask 0x6), and it is the only flag that attaches the click listeners. Assigning
                // instead of OR-ing drops the 0x1 and 0x2 bits, which 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 11 (presenter) and 4 (gameDetail) are handled; any other id returns false and
        // changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setPresenter((com.g7233.android.box.common.Presenter) variable);
        }
        else if (4 == variableId) {
            setGameDetail((com.g7233.android.box.model.GameDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.g7233.android.box.common.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 marks the presenter. No view update in executeBindings depends on it, because
            // clicks read mPresenter at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setGameDetail(@Nullable com.g7233.android.box.model.GameDetail GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // 0x2 marks the detail, which falls within the 0x6 mask that recomputes every text and
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base class was given zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.common.Presenter presenter = mPresenter;
        com.g7233.android.box.model.GameDetail gameDetail = mGameDetail;
        java.lang.String gameDetailAdbiaoti = null;
        java.lang.String gameDetailGxtsText = null;
        boolean gameDetailIsH5Game = false;
        java.lang.String gameDetailWxtsText = null;
        java.lang.String gameDetailPltj = null;
        java.lang.String gameDetailBiaoti = null;
        boolean gameDetailHasAd = false;
        boolean gameDetailNull = false;
        int gameDetailGxtsTextLength = 0;
        int gameDetailWxtsTextLength = 0;
        boolean gameDetailGxtsTextEmpty = false;
        boolean gameDetailWxtsTextNotEmpty = false;
        int gameDetailNullInvisibleVisible = 0;
        int gameDetailIsH5GameInvisibleVisible = 0;
        int gameDetailHasAdVisibleGone = 0;
        int gameDetailGxtsTextEmptyGoneVisible = 0;
        int gameDetailWxtsTextNotEmptyVisibleGone = 0;
        java.lang.String wxtsAndroidStringWenxintishiGameDetailWxtsText = null;

        // With gameDetail null, no getter runs and every local keeps its default: isH5Game and
        // hasAd are false, and both texts are null, so their lengths count as 0.
        if ((dirtyFlags & 0x6L) != 0) {

            if (gameDetail != null) {
                    // read gameDetail.adbiaoti
                    gameDetailAdbiaoti = gameDetail.getAdbiaoti();
                    // read gameDetail.gxtsText
                    gameDetailGxtsText = gameDetail.getGxtsText();
                    // read gameDetail.isH5Game
                    gameDetailIsH5Game = gameDetail.isH5Game();
                    // read gameDetail.wxtsText
                    gameDetailWxtsText = gameDetail.getWxtsText();
                    // read gameDetail.pltj
                    gameDetailPltj = gameDetail.getPltj();
                    // read gameDetail.biaoti
                    gameDetailBiaoti = gameDetail.getBiaoti();
                    // read gameDetail.hasAd
                    gameDetailHasAd = gameDetail.getHasAd();
            }
            // The bits from 0x8 upward record which branch of each condition was taken; they are
            // not read again in this method.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameDetailIsH5Game) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(gameDetailHasAd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read gameDetail == null
            gameDetailNull = (gameDetail) == (null);
            // A null detail hides the header bar, content, bottom bar and mboundView13 with
            // INVISIBLE, which keeps their space; a present detail shows them.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameDetailNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read gameDetail.gxtsText.length()
            gameDetailGxtsTextLength = (gameDetailGxtsText != null) ? gameDetailGxtsText.length() : 0;
            // read gameDetail.isH5Game ? View.INVISIBLE : View.VISIBLE
            gameDetailIsH5GameInvisibleVisible = ((gameDetailIsH5Game) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read @string/wenxintishi with gameDetail.wxtsText
            wxtsAndroidStringWenxintishiGameDetailWxtsText = this.wxts.getResources().getString(com.g7233.android.box.R.string.wenxintishi, gameDetailWxtsText);
            // read gameDetail.hasAd ? View.VISIBLE : View.GONE
            gameDetailHasAdVisibleGone = ((gameDetailHasAd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read gameDetail == null ? View.INVISIBLE : View.VISIBLE
            gameDetailNullInvisibleVisible = ((gameDetailNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read gameDetail.wxtsText.length()
            gameDetailWxtsTextLength = (gameDetailWxtsText != null) ? gameDetailWxtsText.length() : 0;
            // read gameDetail.gxtsText.length() == 0
            gameDetailGxtsTextEmpty = (gameDetailGxtsTextLength) == (0);
            // read gameDetail.wxtsText.length() > 0
            gameDetailWxtsTextNotEmpty = (gameDetailWxtsTextLength) > (0);
            // Example: a gxtsText of null or "" gives length 0, so gxts and mboundView9 become
            // GONE, while "abc" gives 3 and both are VISIBLE. wxtsText works the other way round:
            // wxts is VISIBLE only when its length is above 0.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameDetailGxtsTextEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The wxts text is formatted from the wenxintishi string resource with wxtsText as its
            // argument even when wxtsText is null or empty; in that case the view is GONE anyway.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameDetailWxtsTextNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read gameDetail.gxtsText.length() == 0 ? View.GONE : View.VISIBLE
            gameDetailGxtsTextEmptyGoneVisible = ((gameDetailGxtsTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read gameDetail.wxtsText.length() > 0 ? View.VISIBLE : View.GONE
            gameDetailWxtsTextNotEmptyVisibleGone = ((gameDetailWxtsTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Pushes the derived values only when the detail changed or a full rebind was requested.
        // gameSubTitle becomes INVISIBLE for H5 games, and the ad label shows adbiaoti only when
        // hasAd is true.
        if ((dirtyFlags & 0x6L) != 0) {

            this.bottomBar.setVisibility(gameDetailNullInvisibleVisible);
            this.content.setVisibility(gameDetailNullInvisibleVisible);
            this.gameAdLabel.setVisibility(gameDetailHasAdVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameAdLabel, gameDetailAdbiaoti);
            this.gameSubTitle.setVisibility(gameDetailIsH5GameInvisibleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, gameDetailBiaoti);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gxts, gameDetailGxtsText);
            this.gxts.setVisibility(gameDetailGxtsTextEmptyGoneVisible);
            this.headerBarContainer.setVisibility(gameDetailNullInvisibleVisible);
            this.mboundView13.setVisibility(gameDetailNullInvisibleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gameDetailPltj);
            // The included binding gets the same, possibly null, detail; its views are updated by
            // executeBindingsOn at the end.
            this.mboundView7.setDetail(gameDetail);
            this.mboundView9.setVisibility(gameDetailGxtsTextEmptyGoneVisible);
            this.wxts.setVisibility(gameDetailWxtsTextNotEmptyVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxts, wxtsAndroidStringWenxintishiGameDetailWxtsText);
        }
        // Listeners are attached only on a full rebind. Because they look up mPresenter on each
        // click, setting a new presenter needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gameDownload.setOnClickListener(mCallback2);
            this.gameFav.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending work right after this one so both show the same
        // detail.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterNonNull3;
        com.g7233.android.box.common.Presenter presenter;
        com.g7233.android.box.model.GameDetail gameDetail;

        // sourceId is the id each listener was created with: 2 is the download view and 1 the
        // favourite view. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                presenter = mPresenter;
                gameDetail = mGameDetail;

                // Without a presenter the click is dropped; the detail may still be null and is
                // passed on as it is.
                presenterNonNull3 = (presenter) != (null);
                if (presenterNonNull3) {

                    presenter.download(callbackArg_0, gameDetail);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                presenter = mPresenter;
                gameDetail = mGameDetail;

                presenterNonNull3 = (presenter) != (null);
                if (presenterNonNull3) {

                    presenter.fav(callbackArg_0, gameDetail);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
