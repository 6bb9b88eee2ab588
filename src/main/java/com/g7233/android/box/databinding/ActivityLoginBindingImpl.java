/*
 * Binds the login layout, which has no variables and no binding expressions. The constructor maps
 * 13 slots, with the root at 0 and the twelve id-carrying views at 1 to 12. It passes those views
 * to the base class and marks the binding dirty. executeBindings only clears that mark, so a
 * rebind writes nothing to the views.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each non-root view gets a slot only because it has an id; this class never updates any
        // of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.g7233.android.box.R.id.launcher, 1);
        sViewsWithIds.put(com.g7233.android.box.R.id.appname, 2);
        sViewsWithIds.put(com.g7233.android.box.R.id.layoutPhoneLogin, 3);
        sViewsWithIds.put(com.g7233.android.box.R.id.etPhoneNum, 4);
        sViewsWithIds.put(com.g7233.android.box.R.id.etVerifyCode, 5);
        sViewsWithIds.put(com.g7233.android.box.R.id.sendSmsCode, 6);
        sViewsWithIds.put(com.g7233.android.box.R.id.phoneLogin, 7);
        sViewsWithIds.put(com.g7233.android.box.R.id.agreement2, 8);
        sViewsWithIds.put(com.g7233.android.box.R.id.thirdLogin, 9);
        sViewsWithIds.put(com.g7233.android.box.R.id.loginWX, 10);
        sViewsWithIds.put(com.g7233.android.box.R.id.guideline1, 11);
        sViewsWithIds.put(com.g7233.android.box.R.id.loginQQ, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings reports true until the first executeBindings pass
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; it is the only flag this class ever
                // sets.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, as the base class was given zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
