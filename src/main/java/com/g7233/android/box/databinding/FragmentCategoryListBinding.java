/*
 * Typed handle on the category-list layout, holding a RadioGroup with three HomeRankTitle entries,
 * a SmartRefreshLayout, a PageStateLayout and a RecyclerView. All of them are public final fields
 * set once in the constructor, and there are no bindable variables. Static inflate overloads end
 * in inflateInternal with R.layout.fragment_category_list, and the bind overloads look up the same
 * layout id. DataBindingUtil's default component is supplied wherever none is passed.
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

/**
 * Binding for R.layout.fragment_category_list: optional list-kind radios above a refreshable game list.
 */
public abstract class FragmentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final HomeRankTitle radioDownload;

  @NonNull
  public final HomeRankTitle radioJing;

  @NonNull
  public final HomeRankTitle radioNew;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters are in alphabetical order, so the subclass passes slot 6 first and slot 5 last
   * rather than following slot numbers.
   */
  protected FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageStateLayout pageStateLayout, HomeRankTitle radioDownload, HomeRankTitle radioJing,
      HomeRankTitle radioNew, RadioGroup radios, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageStateLayout = pageStateLayout;
    this.radioDownload = radioDownload;
    this.radioJing = radioJing;
    this.radioNew = radioNew;
    this.radios = radios;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The tree is attached to root only when attachToRoot is
    // true, and the binding is returned either way.
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, null, false, component);
  }

  public static FragmentCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for fragment_category_list to this type.
    return (FragmentCategoryListBinding)bind(component, view, R.layout.fragment_category_list);
  }
}
