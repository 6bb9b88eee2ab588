/*
 * Binds the splash layout to one Boolean variable, is223, whose only effect is to hide or show an
 * inner LinearLayout. The constructor maps the views by slot and requests a first rebind. setIs223
 * sets dirty bit 0x1 and requests another. executeBindings later takes and clears the bits under
 * the object lock and applies the visibility.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 8. Slot 0, the root FrameLayout, and slot 1, the LinearLayout
        // whose visibility is bound, are not listed here and are read directly in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 2);
        sViewsWithIds.put(R.id.adView, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.agreementText, 6);
        sViewsWithIds.put(R.id.splashExit, 7);
        sViewsWithIds.put(R.id.splashAgree, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8, so every slot has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 2 goes first
        // and slot 7 goes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x2 alone. Any
                // bit inside the mask 0x3 makes executeBindings apply the visibility.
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
        // Only id 6 is taken. A non-Boolean value throws ClassCastException here, and any other id
        // returns false so the caller knows the variable was not consumed.
        if (6 == variableId) {
            setIs223((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIs223(@Nullable java.lang.Boolean Is223) {
        this.mIs223 = Is223;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        java.lang.Boolean is223 = mIs223;
        int is223ViewGONEViewVISIBLE = 0;

        // Example: after setIs223(true) the snapshot is 0x1, safeUnbox gives true and the layout
        // becomes GONE. A null value unboxes to false and gives VISIBLE, and so does the first
        // pass after invalidateAll when nothing was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(is223) ? View.GONE : View.VISIBLE
                is223ViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(is223)? android.view.View.GONE: android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(is223ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): is223
        flag 1 (0x2L): null
    flag mapping end*/
}
