/*
 * Holds references to the forum section list screen: a SmartRefreshLayout, a PageStateLayout, a
 * RecyclerView and two image views, goTop and write. The static inflate and bind overloads all
 * resolve to fragment_forum_section through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed. No bindable variable is declared, so after creation the binding
 * only gives typed access to these views.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentForumSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView goTop;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView write;

  /**
   * The local field count is forwarded to ViewDataBinding, and the view arguments are stored
   * unchanged in final fields.
   */
  protected FragmentForumSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView goTop, PageStateLayout pageStateLayout, RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, AppCompatImageView write) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goTop = goTop;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.write = write;
  }

  @NonNull
  public static FragmentForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component. With attachToParent true,
    // parent becomes the root's parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumSectionBinding>inflateInternal(inflater, R.layout.fragment_forum_section, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForumSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentForumSectionBinding>inflateInternal(inflater, R.layout.fragment_forum_section, null, false, component);
  }

  public static FragmentForumSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_forum_section.
    return (FragmentForumSectionBinding)bind(component, view, R.layout.fragment_forum_section);
  }
}
