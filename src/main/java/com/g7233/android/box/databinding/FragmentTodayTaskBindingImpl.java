/*
 * Fills the today-task screen from a TodayTaskItem: four counters, idd1 to idd4, become title
 * texts with a progress suffix, button texts and button enabled states. Titles and buttons sit in
 * slots 1 to 8 of the array that mapBindings returns, and the fixed views listed in sViewsWithIds
 * sit in slots 9 to 13. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, computes every value and writes them when bit 0x1 or
 * 0x2 was set. Counters 1 and 2 are measured against a target of 1, and counters 3 and 4 against
 * 3.
 */
package com.g7233.android.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public class FragmentTodayTaskBindingImpl extends FragmentTodayTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views listed here carry no binding expression and get slots 9 to 13 so that the
        // constructor can expose them; titles and buttons get slots 1 to 8 from their tags in the
        // layout.
        sViewsWithIds.put(R.id.pageStateLayout, 9);
        sViewsWithIds.put(R.id.desc1, 10);
        sViewsWithIds.put(R.id.desc2, 11);
        sViewsWithIds.put(R.id.desc3, 12);
        sViewsWithIds.put(R.id.desc4, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTodayTaskBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 is the root, titles and buttons alternate at 1 to 8 (title1 at 1,
        // button1 at 2, title2 at 3, and so on), and 9 to 13 hold pageStateLayout and desc1 to
        // desc4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTodayTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so button1 comes first, taken from
        // slot 2, and title1 comes later, taken from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (io.github.keep2iron.android.widget.PageStateLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the marker used to find the view during mapping; the root gets
        // its own tag from setRootTag.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        this.title4.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass computes every view, even with no item set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the item; any other id returns false and is ignored.
        if (10 == variableId) {
            setItem((com.g7233.android.box.model.TodayTaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.g7233.android.box.model.TodayTaskItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing bit 0x1 keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setItem and invalidateAll schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setItem arriving during the
        // view updates schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.g7233.android.box.model.TodayTaskItem item = mItem;
        int itemIdd1 = 0;
        int itemIdd2 = 0;
        int itemIdd3 = 0;
        int itemIdd4 = 0;
        boolean itemIdd1LessThan1 = false;
        boolean itemIdd2LessThan1 = false;
        boolean itemIdd3LessThan3 = false;
        boolean itemIdd4LessThan3 = false;
        java.lang.String button1Text = null;
        java.lang.String button2Text = null;
        java.lang.String button3Text = null;
        java.lang.String button4Text = null;
        java.lang.String title1Text = null;
        java.lang.String title2Text = null;
        java.lang.String title3Text = null;
        java.lang.String title4Text = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four counters at 0, so every button stays enabled with
                // task_go text and every title shows 0 against its target.
                if (item != null) {
                    // read item.idd4
                    itemIdd4 = item.getIdd4();
                    // read item.idd2
                    itemIdd2 = item.getIdd2();
                    // read item.idd3
                    itemIdd3 = item.getIdd3();
                    // read item.idd1
                    itemIdd1 = item.getIdd1();
                }


                // read item.idd4 < 3
                itemIdd4LessThan3 = itemIdd4 < 3;
                // read item.idd4 == 3
                boolean itemIdd4EqualsThree = itemIdd4 == 3;
                // read ("每日广告（") + (item.idd4)
                java.lang.String title4Prefix = ("每日广告（") + (itemIdd4);
                // read item.idd2 < 1
                itemIdd2LessThan1 = itemIdd2 < 1;
                // read ("每日分享（") + (item.idd2)
                java.lang.String title2Prefix = ("每日分享（") + (itemIdd2);
                // read item.idd2 == 1
                boolean itemIdd2EqualsOne = itemIdd2 == 1;
                // read item.idd3 == 3
                boolean itemIdd3EqualsThree = itemIdd3 == 3;
                // read ("每日评论（") + (item.idd3)
                java.lang.String title3Prefix = ("每日评论（") + (itemIdd3);
                // read item.idd3 < 3
                itemIdd3LessThan3 = itemIdd3 < 3;
                // read item.idd1 < 1
                itemIdd1LessThan1 = itemIdd1 < 1;
                // read ("每日下载（") + (item.idd1)
                java.lang.String title1Prefix = ("每日下载（") + (itemIdd1);
                // read item.idd1 == 1
                boolean itemIdd1EqualsOne = itemIdd1 == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIdd4EqualsThree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIdd2EqualsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIdd3EqualsThree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIdd1EqualsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.idd4 == 3) ? @string/task_ok : @string/task_go
                button4Text = ((itemIdd4EqualsThree) ? (button4.getResources().getString(R.string.task_ok)) : (button4.getResources().getString(R.string.task_go)));
                // Worked example: with idd4 = 2 the fourth title is its label prefix followed by
                // "2/3）", and button4 shows task_go and stays enabled since 2 < 3; with idd4 = 3
                // it shows task_ok and is disabled. Button strings are looked up through each
                // button's own resources.
                title4Text = title4Prefix + "/3）";
                // Counter 2 uses a target of 1: idd2 = 0 gives "0/1）" with task_go, and idd2 = 1
                // gives "1/1）" with task_ok.
                title2Text = title2Prefix + "/1）";
                // read (item.idd2 == 1) ? @string/task_ok : @string/task_go
                button2Text = ((itemIdd2EqualsOne) ? (button2.getResources().getString(R.string.task_ok)) : (button2.getResources().getString(R.string.task_go)));
                // read (item.idd3 == 3) ? @string/task_ok : @string/task_go
                button3Text = ((itemIdd3EqualsThree) ? (button3.getResources().getString(R.string.task_ok)) : (button3.getResources().getString(R.string.task_go)));
                // Counter 3 shares target 3 with counter 4, the same bound as the
                // itemIdd3LessThan3 check that enables button3.
                title3Text = title3Prefix + "/3）";
                // Counter 1 shares target 1 with counter 2.
                title1Text = title1Prefix + "/1）";
                // read (item.idd1 == 1) ? @string/task_ok : @string/task_go
                button1Text = ((itemIdd1EqualsOne) ? (button1.getResources().getString(R.string.task_ok)) : (button1.getResources().getString(R.string.task_go)));
        }
        // Uses the same mask as the computation block, so views are touched only in a pass where
        // the values above were computed; otherwise the null and false defaults would blank them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button is enabled only while its counter is below its target: 1 for buttons 1
            // and 2, 3 for buttons 3 and 4.
            this.button1.setEnabled(itemIdd1LessThan1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button1, button1Text);
            this.button2.setEnabled(itemIdd2LessThan1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, button2Text);
            this.button3.setEnabled(itemIdd3LessThan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button3, button3Text);
            this.button4.setEnabled(itemIdd4LessThan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button4, button4Text);
            // The title texts already include both the counter and the target.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, title1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, title2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title3, title3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title4, title4Text);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
