/*
 * Gives typed access to the six views of the fragment_my_comment layout: two HomeRankTitle views,
 * a RadioGroup, a SmartRefreshLayout, a PageStateLayout and a RecyclerView. A generated subclass
 * supplies them through the protected constructor. Callers get an instance from the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with R.layout.fragment_my_comment, or
 * from bind on an inflated view. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final HomeRankTitle filterForum;

  @NonNull
  public final HomeRankTitle filterGame;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters are in alphabetical order of field name. filterForum and filterGame share a type,
   * so swapping them would compile but bind each field to the other's view.
   */
  protected FragmentMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeRankTitle filterForum, HomeRankTitle filterGame, RadioGroup filterRadios,
      PageStateLayout pageStateLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterForum = filterForum;
    this.filterGame = filterGame;
    this.filterRadios = filterRadios;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters, and attachToRoot true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, null, false, component);
  }

  public static FragmentMyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_my_comment inflation; the cast narrows the base class
    // result.
    return (FragmentMyCommentBinding)bind(component, view, R.layout.fragment_my_comment);
  }
}
