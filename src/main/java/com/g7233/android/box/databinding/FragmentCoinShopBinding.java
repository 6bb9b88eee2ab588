/*
 * Binds the fragment_coin_shop layout to a typed object whose only members are its PageStateLayout
 * and RecyclerView, held as final fields. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id, so callers get the same kind of object
 * whichever route they take. The shorter overloads pass DataBindingUtil's default binding
 * component.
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

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentCoinShopBinding extends ViewDataBinding {
  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both view references are fixed here and never reassigned, so callers can cache them for the
   * binding's lifetime. The local field count goes to the base class unchanged.
   */
  protected FragmentCoinShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageStateLayout pageStateLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only for layout params
    // and does not add the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinShopBinding>inflateInternal(inflater, R.layout.fragment_coin_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached and without
    // layout params from a container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCoinShopBinding>inflateInternal(inflater, R.layout.fragment_coin_shop, null, false, component);
  }

  public static FragmentCoinShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for fragment_coin_shop, so
    // the view passed in should come from that layout.
    return (FragmentCoinShopBinding)bind(component, view, R.layout.fragment_coin_shop);
  }
}
