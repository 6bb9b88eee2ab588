/*
 * Binds a download list row from two variables. A GameItem's Biaoti text fills gameTitle. A
 * Boolean isDownloaded switches visibility between the download-progress views and the gameDesc
 * and guideTitle views. Each setter sets its own dirty bit (0x1 for item, 0x2 for isDownloaded),
 * and invalidateAll sets 0x4. executeBindings takes the flags under the lock and runs only the
 * blocks whose mask overlaps a changed bit, so a state change does not rewrite the title and a new
 * item does not recompute visibility.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemDownloadBindingImpl extends ItemDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8 to 13, the bound views take slots 1 to 7, and the root takes
        // slot 0, so the array size is 14.
        sViewsWithIds.put(R.id.gameIcon, 8);
        sViewsWithIds.put(R.id.gameDownload, 9);
        sViewsWithIds.put(R.id.gameMore, 10);
        sViewsWithIds.put(R.id.gameOpen, 11);
        sViewsWithIds.put(R.id.gameUninstall, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // flag 0x1L: item, flag 0x2L: isDownloaded, flag 0x4L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order; slot 7 (cancelDownload)
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.g7233.android.box.widget.DownloadButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared on the seven bound views and the root only.
        this.cancelDownload.setTag(null);
        this.gameDesc.setTag(null);
        this.gameDownloadSize.setTag(null);
        this.gameDownloadSpeed.setTag(null);
        this.gameProgress.setTag(null);
        this.gameTitle.setTag(null);
        this.guideTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits in both masks, 0x5 and 0x6, so a full invalidation runs both the
                // title block and the visibility block.
                mDirtyFlags = 0x4L;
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
        // Two ids are accepted: 10 goes to setItem and 7 to setIsDownloaded. A value of the wrong
        // type fails the cast, and any other id returns false.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.GameItem) variable);
        }
        else if (7 == variableId) {
            setIsDownloaded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.GameItem Item) {
        // Sets only 0x1, so the next pass reruns the title block and skips the visibility block.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsDownloaded(@Nullable java.lang.Boolean IsDownloaded) {
        // Sets only 0x2, so only visibility is recomputed. A null value is accepted and later
        // unboxed as false.
        this.mIsDownloaded = IsDownloaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.GameItem item = mItem;
        java.lang.String itemBiaoti = null;
        boolean viewsdataisDownloaded = false;
        // Both variables are read once so a single pass works from one consistent pair.
        java.lang.Boolean isDownloaded = mIsDownloaded;
        int downloadInfoVisibility = 0;
        int gameDescVisibility = 0;
        int guideTitleVisibility = 0;

        // Mask 0x5 is the item bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.Biaoti
                    itemBiaoti = item.getBiaoti();
                }
        }

        // Mask 0x6 is the isDownloaded bit or the invalidate-all bit; safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isDownloaded)
                viewsdataisDownloaded = androidx.databinding.ViewDataBinding.safeUnbox(isDownloaded);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewsdataisDownloaded) {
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


                // read safeUnbox(isDownloaded) ? View.INVISIBLE : View.VISIBLE
                downloadInfoVisibility = ((viewsdataisDownloaded) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read safeUnbox(isDownloaded) ? View.VISIBLE : View.INVISIBLE
                gameDescVisibility = ((viewsdataisDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(isDownloaded) ? View.GONE : View.VISIBLE
                guideTitleVisibility = ((viewsdataisDownloaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, with true the cancelDownload, size, speed and progress views become
        // INVISIBLE, gameDesc becomes VISIBLE and guideTitle becomes GONE. With false or null, the
        // download views and guideTitle show and gameDesc becomes INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelDownload.setVisibility(downloadInfoVisibility);
            this.gameDesc.setVisibility(gameDescVisibility);
            this.gameDownloadSize.setVisibility(downloadInfoVisibility);
            this.gameDownloadSpeed.setVisibility(downloadInfoVisibility);
            this.gameProgress.setVisibility(downloadInfoVisibility);
            this.guideTitle.setVisibility(guideTitleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item the title text becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, itemBiaoti);
        }
    }
}
