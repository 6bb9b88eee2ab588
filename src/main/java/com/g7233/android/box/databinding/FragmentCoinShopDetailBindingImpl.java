/*
 * Concrete binding for the coin shop detail screen: it collects the layout's views by slot index
 * and copies fields of the current CoinShopItem into five of them. Two bits of mDirtyFlags drive
 * updates. setItem sets 0x1 and invalidateAll sets 0x2, and executeBindings tests the mask 0x3, so
 * either bit makes it re-read the item and refresh all five views. Setters only call
 * requestRebind, so view updates happen on the later binding pass and not inside the setter. The
 * flags are always read and written under the instance lock.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentCoinShopDetailBindingImpl extends FragmentCoinShopDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the cover is listed by id, so mapBindings fills slot 6 by id lookup while slots 0 to 5
    // are taken from the views' binding tags.
    sViewsWithIds.put(R.id.cover, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public FragmentCoinShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array: slots 0 to 6, where slot 0 is the root
    // ConstraintLayout and slot 6 is the cover.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCoinShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes must match the parent constructor's parameter order: 5 is the button, 6 the
    // cover, 2 the description and 1 the title. A wrong index gives a ClassCastException or wires
    // a view to the wrong field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The mapping tags are cleared once the views are found. The cover is not touched here because
    // it was found by id.
    this.buttonSubmit.setTag(null);
    this.desc.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // This call comes last so the first rebind sees every view field assigned. It also replaces
    // the all-ones start value of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a bit of its own, distinct from setItem's 0x1. Because executeBindings masks with
        // 0x3, it triggers the same full refresh.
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
    // 10 is the generated id of the "item" variable
    if (10 == variableId) {
      // Any other id makes the method return false, which tells the caller this binding has no
      // such variable. For id 10, a value that is not a CoinShopItem throws ClassCastException at
      // this cast.
      setItem((com.g7233.android.box.model.CoinShopItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.g7233.android.box.model.CoinShopItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
      // the same lock.
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      // The flags are cleared before any view is touched, so a setItem arriving during this pass
      // sets its bit again and gets a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String itemBiaoti = null;
    int itemIsmm = 0;
    java.lang.String itemMm = null;
    java.lang.CharSequence itemJieHtml = null;
    com.g7233.android.box.model.CoinShopItem item = mItem;
    java.lang.String itemRemainNumber = null;
    boolean itemIsmmJavaLangObjectNullItemIsmm1 = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every text stays null and itemIsmm stays 0. The views are then
                // given null text and the button is disabled.
                if (item != null) {
                    // read item.biaoti
                    itemBiaoti = item.getBiaoti();
                    // read item.ismm
                    itemIsmm = item.getIsmm();
                    // read item.mm
                    itemMm = item.getMm();
                    // read item.jieHtml
                    itemJieHtml = item.getJieHtml();
                    // read item.remainNumber
                    itemRemainNumber = item.getRemainNumber();
                }


                // read item.ismm == 1
                itemIsmmJavaLangObjectNullItemIsmm1 = (itemIsmm) == (1);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

    	this.buttonSubmit.setEnabled(itemIsmmJavaLangObjectNullItemIsmm1);
      // The description view shows mm, not jieHtml. The CharSequence jieHtml goes to the slot 4
      // TextView and remainNumber to the slot 3 TextView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemMm);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemRemainNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemJieHtml);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemBiaoti);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
