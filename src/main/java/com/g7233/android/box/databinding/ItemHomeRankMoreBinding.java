/*
 * Holds the rank section's single "more" TextView and provides static inflate and bind factories
 * for R.layout.item_home_rank_more. The short overloads pass the default binding component, and
 * every overload ends in ViewDataBinding and casts the result to this type. No variable is
 * declared, so callers set text or click handling directly through the field.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class ItemHomeRankMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView more;

    /**
     * The local field count is passed on as given; the TextView arrives already looked up.
     */
    protected ItemHomeRankMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView more) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
    }

    public static ItemHomeRankMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters if given.
        return ViewDataBinding.<ItemHomeRankMoreBinding>inflateInternal(inflater, R.layout.item_home_rank_more, root, attachToRoot, component);
    }

    public static ItemHomeRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree gets no parent layout parameters and is not attached.
        return ViewDataBinding.<ItemHomeRankMoreBinding>inflateInternal(inflater, R.layout.item_home_rank_more, null, false, component);
    }

    public static ItemHomeRankMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_home_rank_more for the cast to hold.
        return (ItemHomeRankMoreBinding)bind(component, view, R.layout.item_home_rank_more);
    }
}
