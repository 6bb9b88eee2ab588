/*
 * Gives typed access to the fragment_coin_shop_detail layout: a submit button, a cover image, a
 * description and a title view, plus a nullable CoinShopItem that a concrete subclass pushes into
 * those views. The item lives in a @Bindable field that getItem reads back. setItem is abstract,
 * so the subclass decides how storing an item marks state dirty and schedules a rebind. All
 * inflate and bind overloads resolve to the same layout id and use DataBindingUtil's default
 * component unless one is passed in.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.CoinShopItem;

public abstract class FragmentCoinShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected CoinShopItem mItem;

  protected FragmentCoinShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, AppCompatImageView cover, TextView desc, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  /**
   * An implementation must store the item in mItem, because getItem and the binding pass both read
   * that field. In the shown implementation, null is accepted: it empties the bound texts and
   * disables the button on the next pass.
   */
  public abstract void setItem(@Nullable CoinShopItem item);

  @Nullable
  public CoinShopItem getItem() {
    // Returns whatever setItem last stored, or null before any item is set. It does not wait for a
    // pending rebind, so the views may still show the previous item.
    return mItem;
  }

  @NonNull
  public static FragmentCoinShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, yet the returned binding
    // still refers to the inflated layout.
    return ViewDataBinding.<FragmentCoinShopDetailBinding>inflateInternal(inflater, R.layout.fragment_coin_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view carries no container layout params until it is
    // attached.
    return ViewDataBinding.<FragmentCoinShopDetailBinding>inflateInternal(inflater, R.layout.fragment_coin_shop_detail, null, false, component);
  }

  public static FragmentCoinShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for
    // fragment_coin_shop_detail.
    return (FragmentCoinShopDetailBinding)bind(component, view, R.layout.fragment_coin_shop_detail);
  }
}
