/*
 * Shows one String, the app name, in an inner TextView of the about layout, and exposes the
 * remaining views unchanged. setAppName, or setVariable with id 1, stores the string, sets dirty
 * bit 0x1, notifies listeners and schedules a rebind. invalidateAll sets 0x2 instead.
 * executeBindings takes and clears the bits under the lock and, if either bit is set, copies
 * mAppName into the TextView.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 hold the views that have ids. Slot 0 is the root LinearLayout and slot 1 is
        // the TextView that receives appName.
        sViewsWithIds.put(R.id.version, 2);
        sViewsWithIds.put(R.id.website, 3);
        sViewsWithIds.put(R.id.kefu, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.agreement, 6);
        sViewsWithIds.put(R.id.privacy, 7);
        sViewsWithIds.put(R.id.destroy, 8);
        sViewsWithIds.put(R.id.aboutDesc2, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor order: aboutDesc2 from slot 9 comes first and website
        // from slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.g7233.android.box.widget.UISettingView) bindings[6]
            , (com.g7233.android.box.widget.UISettingView) bindings[8]
            , (com.g7233.android.box.widget.UISettingView) bindings[5]
            , (com.g7233.android.box.widget.UISettingView) bindings[4]
            , (com.g7233.android.box.widget.UISettingView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.g7233.android.box.widget.UISettingView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2 alone. Together with 0x1, this bit
                // forms the 0x3 mask that executeBindings checks.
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
        // Id 1 is routed to setAppName. A non-String value throws ClassCastException, and any
        // other id returns false.
        if (1 == variableId) {
            setAppName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppName(@Nullable java.lang.String AppName) {
        // The string is stored before the dirty bit is set under the lock, so a pass that takes
        // that bit under the same lock also sees the new value.
        this.mAppName = AppName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshot and reset happen under one lock. A setAppName call that arrives mid-pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setAppName("X") the snapshot is 0x1 and the TextView is set to X. After
        // invalidateAll it is 0x2, and the current value, possibly null, is set again.
        java.lang.String appName = mAppName;

        if ((dirtyFlags & 0x3L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appName
        flag 1 (0x2L): null
    flag mapping end*/
}
