/*
 * Exposes the four views of the fragment_fav_list layout: a delete TextView, a PageStateLayout, a
 * RecyclerView and a SmartRefreshLayout. Static factories either inflate that layout or bind a
 * view already built from it. Every path ends in ViewDataBinding with R.layout.fragment_fav_list.
 * The overloads without a component supply DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentFavListBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in final fields, set once. The caller must pass them in this parameter order.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentFavListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, PageStateLayout pageStateLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_fav_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_fav_list and returns the binding ViewDataBinding creates
    // for it.
    return ViewDataBinding.<FragmentFavListBinding>inflateInternal(inflater, R.layout.fragment_fav_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_fav_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentFavListBinding>inflateInternal(inflater, R.layout.fragment_fav_list, null, false, component);
  }

  public static FragmentFavListBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_fav_list inflation for the binding below to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFavListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, and the cast narrows the general result to
    // FragmentFavListBinding.
    return (FragmentFavListBinding)bind(component, view, R.layout.fragment_fav_list);
  }
}
