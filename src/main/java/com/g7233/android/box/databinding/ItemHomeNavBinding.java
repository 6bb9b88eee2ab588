/*
 * Holds the navigation row's single view, a GridLayout, and provides static inflate and bind
 * factories for R.layout.item_home_nav. The short overloads pass the default binding component,
 * and every overload ends in ViewDataBinding and casts the result to this type. No variable is
 * declared, so callers fill the grid directly through its field.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.g7233.android.box.R;

public abstract class ItemHomeNavBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout navGrid;

    /**
     * The local field count is passed on as given; the grid arrives already looked up.
     */
    protected ItemHomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GridLayout navGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navGrid = navGrid;
    }

    public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters if given.
        return ViewDataBinding.<ItemHomeNavBinding>inflateInternal(inflater, R.layout.item_home_nav, root, attachToRoot, component);
    }

    public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree gets no parent layout parameters and is not attached.
        return ViewDataBinding.<ItemHomeNavBinding>inflateInternal(inflater, R.layout.item_home_nav, null, false, component);
    }

    public static ItemHomeNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeNavBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_home_nav for the cast to hold.
        return (ItemHomeNavBinding)bind(component, view, R.layout.item_home_nav);
    }
}
