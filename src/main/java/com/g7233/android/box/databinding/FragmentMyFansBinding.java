/*
 * Gives typed access to five views of the fragment_my_fans layout: an AppCompatEditText, an
 * AppCompatImageView, a SmartRefreshLayout, a PageStateLayout and a RecyclerView. A generated
 * subclass fills the final fields once through the protected constructor. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_my_fans, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentMyFansBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only a generated subclass calls this, passing the views in alphabetical order of field name;
   * _localFieldCount counts observed fields.
   */
  protected FragmentMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageView ivSearch, PageStateLayout pageStateLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters, and attachToRoot true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and its root layout_ attributes are
    // ignored.
    return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, null, false, component);
  }

  public static FragmentMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_my_fans inflation; the cast narrows the base class
    // result.
    return (FragmentMyFansBinding)bind(component, view, R.layout.fragment_my_fans);
  }
}
