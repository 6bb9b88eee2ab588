/*
 * Exposes the views of the forum home layout and the static ways to get a binding for it. The
 * views are a radio group holding four HomeRankTitle tabs (follow, mine, new, section), a page
 * state layout, a recycler view and a refresh layout. The inflate overloads inflate
 * R.layout.fragment_forum_home through ViewDataBinding.inflateInternal, and those without a
 * component fall back to DataBindingUtil.getDefaultComponent(). bind wraps a view that has already
 * been inflated. The views reach the public final fields only through the protected constructor
 * that a concrete subclass calls.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.HomeRankTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentForumHomeBinding extends ViewDataBinding {
    /**
     * Group that holds the four HomeRankTitle tab views declared below.
     */
    @NonNull
    public final RadioGroup gameRankRadios;
    @NonNull
    public final PageStateLayout pageStateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final HomeRankTitle threadFollow;
    @NonNull
    public final HomeRankTitle threadMine;
    @NonNull
    public final HomeRankTitle threadNew;
    @NonNull
    public final HomeRankTitle threadSection;
    /**
     * The view arguments must arrive in this exact order, since each is assigned to the field of
     * the same name. _localFieldCount tells the base class how many observable fields the subclass
     * tracks.
     */
    protected FragmentForumHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup gameRankRadios,
        PageStateLayout pageStateLayout,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        HomeRankTitle threadFollow,
        HomeRankTitle threadMine,
        HomeRankTitle threadNew,
        HomeRankTitle threadSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameRankRadios = gameRankRadios;
        this.pageStateLayout = pageStateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.threadFollow = threadFollow;
        this.threadMine = threadMine;
        this.threadNew = threadNew;
        this.threadSection = threadSection;
    }
    /**
     * When attachToRoot is false, root is used only for layout parameters and the caller adds the
     * view itself.
     */
    @NonNull
    public static FragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentForumHomeBinding>inflateInternal(inflater, R.layout.fragment_forum_home, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is not attached and carries no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentForumHomeBinding>inflateInternal(inflater, R.layout.fragment_forum_home, null, false, component);
    }
    /**
     * Use this for a view already inflated from fragment_forum_home. bind resolves the binding for
     * that layout id, and the result is cast to this type.
     */
    @NonNull
    public static FragmentForumHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForumHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentForumHomeBinding)bind(component, view, R.layout.fragment_forum_home);
    }
}
