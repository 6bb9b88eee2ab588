/*
 * Exposes the three views of the forum donate records layout: a page state layout, a recycler view
 * and a refresh layout. It also gives the static ways to get an instance. The inflate overloads
 * inflate R.layout.fragment_forum_donate_records through ViewDataBinding.inflateInternal, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). bind attaches to a
 * view that has already been inflated instead of creating one. A concrete subclass supplies the
 * views through the protected constructor.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentForumDonateRecordsBinding extends ViewDataBinding {
    @NonNull
    public final PageStateLayout pageStateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Called by the concrete subclass with views already found in the layout. The fields are
     * final, so they are fixed for the life of the binding.
     */
    protected FragmentForumDonateRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageStateLayout pageStateLayout,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageStateLayout = pageStateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root, or root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentForumDonateRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForumDonateRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentForumDonateRecordsBinding>inflateInternal(inflater, R.layout.fragment_forum_donate_records, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a view
     * tree itself.
     */
    @NonNull
    public static FragmentForumDonateRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForumDonateRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentForumDonateRecordsBinding>inflateInternal(inflater, R.layout.fragment_forum_donate_records, null, false, component);
    }
    /**
     * The view should be the root of fragment_forum_donate_records, because bind looks up the
     * binding for that layout id and casts the result to this type.
     */
    @NonNull
    public static FragmentForumDonateRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForumDonateRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentForumDonateRecordsBinding)bind(component, view, R.layout.fragment_forum_donate_records);
    }
}
