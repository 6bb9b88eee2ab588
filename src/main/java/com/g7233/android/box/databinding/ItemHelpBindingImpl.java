/*
 * Binds a HelpItem into the help row: the title text, the answer parsed as HTML into the
 * description, the description's visibility from the item's observable expand flag, and an arrow
 * image picked from noAnswer and expand. Three bits mark work. setItem sets the item bit, a change
 * in the watched expand field sets the expand bit through onFieldChange, and invalidateAll sets a
 * full-refresh bit. executeBindings takes and clears these bits under the lock and recomputes only
 * what the set bits affect. It then re-registers the current expand field so the next toggle is
 * heard, and writes the views.
 */
package com.g7233.android.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.g7233.android.box.R;
import com.g7233.android.box.model.HelpItem;

public class ItemHelpBindingImpl extends ItemHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expression; slots 1 to 3 hold the bound title, description
        // and arrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0 and views 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable local field, slot 0, which holds item.expand.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.helpArrow.setTag(null);
        this.helpDesc.setTag(null);
        this.helpTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so a full refresh rewrites the
                // arrow, visibility and both texts.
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
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.HelpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.g7233.android.box.model.HelpItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x2 is also in both masks, so a new item redoes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is item.expand, registered during executeBindings.
                return onChangeItemExpand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemExpand(androidx.databinding.ObservableField<java.lang.Boolean> ItemExpand, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set; returning true
        // asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside 0x7 but not 0x6, so an expand toggle redoes the arrow and
                    // visibility but skips the text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemNoAnswer = false;
        int helpDescVisibility = 0;
        boolean itemExpandValue = false;
        Spanned itemDaanHtml = null;
        java.lang.String itemBiaoti = null;
        HelpItem Item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // Title and answer depend only on the item, not on expand, so they are recomputed only
            // for the item or full-refresh bits.
            if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String itemDaan = null;
                if (Item != null) {
                    // read item.biaoti
                    itemBiaoti = Item.getBiaoti();
                    // read item.daan
                    itemDaan = Item.getDaan();
                }
                // read android.text.Html.fromHtml(item.daan)
                itemDaanHtml = Html.fromHtml(itemDaan);
            }
            ObservableField<java.lang.Boolean> itemExpand = null;
            if (Item != null) {
                // read item.expand
                itemExpand = Item.getExpand();
                // read item.noAnswer
                itemNoAnswer = Item.getNoAnswer();
            }
            // Moves the slot 0 listener to the current item's expand field, or clears it when
            // null, so toggles on a previous item stop triggering rebinds.
            updateRegistration(0, itemExpand);
            // These bits live only in the local copy and record which arrow branch this pass
            // takes; they never reach mDirtyFlags.
            if (itemNoAnswer) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // read android.databinding.safeUnbox((item.expand).value)
            itemExpandValue = ViewDataBinding.safeUnbox(itemExpand != null ? itemExpand.get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= itemExpandValue ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= itemExpandValue ? 0x40L : 0x20L;
            }
            // read (item.expand).value ? View.VISIBLE : View.GONE
            helpDescVisibility = itemExpandValue ? View.VISIBLE : View.GONE;
        }
        Drawable helpArrowExpandDrawable = null;
        // The up/down drawable is loaded only when noAnswer is false (0x80). For example, noAnswer
        // false and expand true gives ic_arrow_up.
        if ((dirtyFlags & 0x80L) != 0) {
            // read (item.expand).value ? @drawable/ic_arrow_up : @drawable/ic_arrow_down
            helpArrowExpandDrawable = AppCompatResources.getDrawable(helpArrow.getContext(), itemExpandValue ?
                    R.drawable.ic_arrow_up :
                    R.drawable.ic_arrow_down);
        }
        // If noAnswer is true the arrow is ic_arrow_right whatever expand holds; otherwise the
        // up/down drawable loaded above is used.
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.noAnswer ? @drawable/ic_arrow_right : expand arrow
            Drawable helpArrowDrawable = itemNoAnswer ?
                    AppCompatResources.getDrawable(helpArrow.getContext(), R.drawable.ic_arrow_right) :
                    helpArrowExpandDrawable;
            ImageViewBindingAdapter.setImageDrawable(this.helpArrow, helpArrowDrawable);
            this.helpDesc.setVisibility(helpDescVisibility);
        }
        // A toggle alone (0x1) skips this, so the HTML is not parsed again.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.helpDesc, itemDaanHtml);
            TextViewBindingAdapter.setText(this.helpTitle, itemBiaoti);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.expand
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L) / flag 4 (0x10L): item.expand value false / true
        flag 5 (0x20L) / flag 6 (0x40L): item.expand value false / true while item.noAnswer is false
        flag 7 (0x80L) / flag 8 (0x100L): item.noAnswer false / true
    flag mapping end*/
}
