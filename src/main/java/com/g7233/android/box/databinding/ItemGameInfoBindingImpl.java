/*
 * Fills a game info panel from a GameDetail: fee text, retdate2, banben, system requirements and
 * kaifa each go into their own text views. When the game is an H5 game, the version row and one
 * more row are hidden. setDetail stores the value, raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads every field once and applies
 * all the updates together. The constructor maps thirteen views and calls invalidateAll so the
 * first frame is bound.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ItemGameInfoBindingImpl extends ItemGameInfoBinding {

    /**
     * No included sub-layouts exist, so no include table is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only views take slots 8 to 12. Slots 0 to 7 are the root and the views that carry
     * binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.fee, 9);
        sViewsWithIds.put(R.id.copyright, 10);
        sViewsWithIds.put(R.id.viewPrivacy, 11);
        sViewsWithIds.put(R.id.viewPermissions, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These private views have bindings but no ids, so only this class can reach them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings returns a 13-slot array, which the private constructor reads by index.
     */
    public ItemGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The order must match the base constructor, and version is bindings[3]. The local field count
     * is 0 because nothing is observed.
     */
    private ItemGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.version.setTag(null);
        // setRootTag links root to this binding. invalidateAll runs last, once every field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the invalidate-all bit; together with 0x1 it forms the mask 0x3 used in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 2 (detail) is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setDetail((com.g7233.android.box.model.GameDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the dirty bit is raised, so the next pass reads the new detail.
     */
    public void setDetail(@Nullable com.g7233.android.box.model.GameDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot-and-clear under the lock lets setDetail calls made during binding trigger a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailFeeText = null;
        java.lang.String detailBanben = null;
        com.g7233.android.box.model.GameDetail detail = mDetail;
        boolean detailIsH5Game = false;
        java.lang.String detailGetKaifa = null;
        java.lang.String detailGetRetdate2 = null;
        int detailIsH5GameViewGONEViewVISIBLE = 0;
        java.lang.String detailGetSystemRequired = null;

        // Either a new detail (0x1) or invalidate-all (0x2) causes a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail every string stays null and detailIsH5Game stays false. The
                // texts are then cleared and both rows stay VISIBLE.
                if (detail != null) {
                    // read detail.feeText
                    detailFeeText = detail.getFeeText();
                    // read detail.banben
                    detailBanben = detail.getBanben();
                    // read detail.isH5Game
                    detailIsH5Game = detail.isH5Game();
                    // read detail.kaifa
                    detailGetKaifa = detail.getKaifa();
                    // read detail.retdate2
                    detailGetRetdate2 = detail.getRetdate2();
                    // read detail.systemRequired
                    detailGetSystemRequired = detail.getSystemRequired();
                }
            // Bits 0x4 and 0x8 only record the branch taken, in the local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailIsH5Game) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read detail.isH5Game ? View.GONE : View.VISIBLE
                detailIsH5GameViewGONEViewVISIBLE = ((detailIsH5Game) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, a detail with isH5Game true sets mboundView5 and version to GONE and still
        // writes all five texts.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailGetRetdate2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailBanben);
            this.mboundView5.setVisibility(detailIsH5GameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailGetSystemRequired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailGetKaifa);
            this.version.setVisibility(detailIsH5GameViewGONEViewVISIBLE);
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2 before the first bind pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
