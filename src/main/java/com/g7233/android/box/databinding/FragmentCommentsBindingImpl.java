/*
 * Backs the comments screen's view fields with the inflated views. A static table gives each
 * id-bearing view a slot, mapBindings fills a 31-entry array, and the private constructor casts
 * those entries into the FragmentCommentsBinding fields. The binding holds no variables or
 * observed fields, so the invalidateAll, requestRebind and executeBindings cycle only sets and
 * clears a dirty flag. The constructor ends with invalidateAll, which schedules the first pass.
 */
package com.g7233.android.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.g7233.android.box.R;

public class FragmentCommentsBindingImpl extends FragmentCommentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        // Gives each view id its index in the bindings array. Index 0 is kept for the root, so the
        // ids take 1 through 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRadios, 1);
        sViewsWithIds.put(R.id.gameInfo, 2);
        sViewsWithIds.put(R.id.filters, 3);
        sViewsWithIds.put(R.id.filterAll, 4);
        sViewsWithIds.put(R.id.filterJP, 5);
        sViewsWithIds.put(R.id.filter7233, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.pageStateLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.bottomBar, 10);
        sViewsWithIds.put(R.id.writeComment, 11);
        sViewsWithIds.put(R.id.goTop, 12);
        sViewsWithIds.put(R.id.writeCommentLayout, 13);
        sViewsWithIds.put(R.id.whiteBackground, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.gameIcon, 16);
        sViewsWithIds.put(R.id.gameTitle, 17);
        sViewsWithIds.put(R.id.cancel, 18);
        sViewsWithIds.put(R.id.etContent, 19);
        sViewsWithIds.put(R.id.emoji, 20);
        sViewsWithIds.put(R.id.pickImage, 21);
        sViewsWithIds.put(R.id.pickGame, 22);
        sViewsWithIds.put(R.id.commit, 23);
        sViewsWithIds.put(R.id.replyCommentLayout, 24);
        sViewsWithIds.put(R.id.replyBackground, 25);
        sViewsWithIds.put(R.id.guideline2, 26);
        sViewsWithIds.put(R.id.emoji2, 27);
        sViewsWithIds.put(R.id.pickImage2, 28);
        sViewsWithIds.put(R.id.etReplyContent, 29);
        sViewsWithIds.put(R.id.commitReply, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the highest slot in sViewsWithIds (30) plus one for the root at index 0. A smaller
        // count would leave no entry for the last mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange never reacting. The
        // casts follow the superclass parameter order, not slot order, so slot 10 (bottomBar)
        // comes first. Misaligning the two would put a view in the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.vanniktech.emoji.EmojiEditText) bindings[19]
            , (com.vanniktech.emoji.EmojiEditText) bindings[29]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[26]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Slot 0 is the root ConstraintLayout, which has no field in the superclass and is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to the single bit 0x1 under the lock. Before this first call the field
        // starts with every bit set, so hasPendingBindings is true either way. requestRebind then
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means executeBindings has not run since the last invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only zeroes the flags. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
