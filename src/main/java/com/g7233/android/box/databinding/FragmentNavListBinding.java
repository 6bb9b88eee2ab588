/*
 * Holds the views of the fragment_nav_list layout, namely a page-state container, a list and a
 * pull-to-refresh wrapper, as final fields filled once by the protected constructor. The static
 * inflate and bind methods are the entry points: each resolves to ViewDataBinding with
 * R.layout.fragment_nav_list and casts the result back to this class. Overloads that omit the
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which carry the component explicitly.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentNavListBinding extends ViewDataBinding {

    @NonNull
    public final PageStateLayout pageStateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentNavListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageStateLayout pageStateLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        ) {
        // The superclass receives the root and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageStateLayout = pageStateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null as parent with attachToRoot false yields a free-standing view tree whose
        // root layout params are dropped.
        return ((FragmentNavListBinding)androidx.databinding.ViewDataBinding.<FragmentNavListBinding>inflateInternal(inflater, R.layout.fragment_nav_list, null, false, bindingComponent));
    }
    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNavListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((FragmentNavListBinding)androidx.databinding.ViewDataBinding.<FragmentNavListBinding>inflateInternal(inflater, R.layout.fragment_nav_list, root, attachToRoot, bindingComponent));
    }
    public static FragmentNavListBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNavListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.fragment_nav_list mapping to a subclass of this type.
        return (FragmentNavListBinding)bind(bindingComponent, view, R.layout.fragment_nav_list);
    }
}
