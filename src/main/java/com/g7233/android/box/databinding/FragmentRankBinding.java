/*
 * Holds the views of the fragment_rank layout: three HomeRankTitle headers, the RadioGroup that
 * holds them, a page-state container, a list and its refresh wrapper. Every field is final and set
 * once by the protected constructor, which passes the component, root and field count to
 * ViewDataBinding first. The static inflate and bind methods end in ViewDataBinding calls keyed by
 * R.layout.fragment_rank and cast the result to this type. Short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.HomeRankTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentRankBinding extends ViewDataBinding {

    @NonNull
    public final HomeRankTitle gameDRank;

    @NonNull
    public final RadioGroup gameRankRadios;

    @NonNull
    public final HomeRankTitle gameWRank;

    @NonNull
    public final HomeRankTitle gameZRank;

    @NonNull
    public final PageStateLayout pageStateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeRankTitle gameDRank, RadioGroup gameRankRadios, HomeRankTitle gameWRank
        , HomeRankTitle gameZRank, PageStateLayout pageStateLayout, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDRank = gameDRank;
        this.gameRankRadios = gameRankRadios;
        this.gameWRank = gameWRank;
        this.gameZRank = gameZRank;
        this.pageStateLayout = pageStateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned tree is detached and its root layout params are
        // ignored.
        return ((FragmentRankBinding)androidx.databinding.ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, null, false, bindingComponent));
    }
    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attaching requires a non-null root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses the same layout id as the detached form; only the parent handling differs.
        return ((FragmentRankBinding)androidx.databinding.ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, bindingComponent));
    }
    public static FragmentRankBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or finds the binding for an existing view tree using the fragment_rank layout id.
        return (FragmentRankBinding)bind(bindingComponent, view, R.layout.fragment_rank);
    }
}
