/*
 * Concrete fragment_me binding. Its public constructor calls mapBindings once over the inflated
 * tree, which collects the root and the 23 views listed in sViewsWithIds into a 24-slot array. The
 * private constructor then casts each slot to its field type and hands them to the parent. No
 * variables are stored and executeBindings updates no views, so the work reduces to mDirtyFlags
 * bookkeeping: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Keys are view ids and values are slots in the mapBindings array. Slot 0 is the root, so the
    // numbering runs from 1 to 23.
    sViewsWithIds.put(R.id.ucsUserInfo, 1);
    sViewsWithIds.put(R.id.theme, 2);
    sViewsWithIds.put(R.id.meIcon, 3);
    sViewsWithIds.put(R.id.meName, 4);
    sViewsWithIds.put(R.id.meLevel, 5);
    sViewsWithIds.put(R.id.meId, 6);
    sViewsWithIds.put(R.id.meInfoClick, 7);
    sViewsWithIds.put(R.id.meCheckIn, 8);
    sViewsWithIds.put(R.id.meTask, 9);
    sViewsWithIds.put(R.id.meMessage, 10);
    sViewsWithIds.put(R.id.meFriend, 11);
    sViewsWithIds.put(R.id.meFans, 12);
    sViewsWithIds.put(R.id.meForums, 13);
    sViewsWithIds.put(R.id.meDraft, 14);
    sViewsWithIds.put(R.id.meComment, 15);
    sViewsWithIds.put(R.id.meFav, 16);
    sViewsWithIds.put(R.id.meFollow, 17);
    sViewsWithIds.put(R.id.meCoin, 18);
    sViewsWithIds.put(R.id.meDownload, 19);
    sViewsWithIds.put(R.id.meGoogle, 20);
    sViewsWithIds.put(R.id.meHistory, 21);
    sViewsWithIds.put(R.id.meHelp, 22);
    sViewsWithIds.put(R.id.meSetting, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the slot count: the root plus 23 mapped ids. It must grow if an id is added above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are listed in the parent constructor's alphabetical order, so the slot numbers jump
    // around: meCheckIn takes bindings[8] and meCoin takes bindings[18], matching their entries in
    // sViewsWithIds. An index that points at a different view type fails with ClassCastException,
    // but between two UISettingView slots the fields would silently trade places.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.g7233.android.box.widget.UISettingView) bindings[18]
        , (com.g7233.android.box.widget.UISettingView) bindings[15]
        , (com.g7233.android.box.widget.UISettingView) bindings[19]
        , (com.g7233.android.box.widget.UISettingView) bindings[14]
        , (com.g7233.android.box.widget.UISettingView) bindings[12]
        , (com.g7233.android.box.widget.UISettingView) bindings[16]
        , (com.g7233.android.box.widget.UISettingView) bindings[17]
        , (com.g7233.android.box.widget.UISettingView) bindings[13]
        , (com.g7233.android.box.widget.UISettingView) bindings[11]
        , (com.g7233.android.box.widget.UISettingView) bindings[20]
        , (com.g7233.android.box.widget.UISettingView) bindings[22]
        , (com.g7233.android.box.widget.UISettingView) bindings[21]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.g7233.android.box.widget.UISettingView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (com.g7233.android.box.widget.UISettingView) bindings[23]
        , (com.g7233.android.box.widget.UISettingView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that inflation left on the root before setRootTag stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the single full-rebind bit, then asks for a
        // rebind pass that ends in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on the binding so that this read does not interleave with a write from invalidateAll
    // or executeBindings.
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
    // Nothing is observed, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
