/*
 * Concrete binding for the comment detail layout that only locates views. The eleven named views
 * are found by id, and slot 0 holds the root ConstraintLayout. The dirty-flag cycle still runs:
 * invalidateAll sets a bit and requests a rebind, and executeBindings merely clears it. As a
 * result, hasPendingBindings turns false once that first pass has run.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentCommentDetailBindingImpl extends FragmentCommentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with its slot in the bindings array. The constructor casts exactly these
    // slots, so renumbering here must be mirrored there.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.pageStateLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.bottomBar, 4);
    sViewsWithIds.put(R.id.replyCommentLayout, 5);
    sViewsWithIds.put(R.id.replyBackground, 6);
    sViewsWithIds.put(R.id.guideline2, 7);
    sViewsWithIds.put(R.id.etReplyContent, 8);
    sViewsWithIds.put(R.id.emoji2, 9);
    sViewsWithIds.put(R.id.pickImage, 10);
    sViewsWithIds.put(R.id.commitReply, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 covers slots 0 to 11: the root plus the eleven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.vanniktech.emoji.EmojiEditText) bindings[8]
        , (android.view.View) bindings[7]
        , (io.github.keep2iron.android.widget.PageStateLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag from the layout is cleared, and setRootTag then links this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Returns true for every id without storing anything, because the layout declares no
      // variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
