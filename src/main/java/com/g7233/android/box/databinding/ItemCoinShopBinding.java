/*
 * Holds the views of one item_coin_shop row and the CoinShopItem bound to it, and offers the
 * static factories that inflate that layout or attach to an existing one. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those pass R.layout.item_coin_shop to the ViewDataBinding entry points. The concrete
 * subclass receives the looked-up views through the constructor and writes their text.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.CoinShopItem;

/**
 * Binding for R.layout.item_coin_shop: one shop cell; the item variable fills title, price and stock.
 */
public abstract class ItemCoinShopBinding extends ViewDataBinding {
  /**
   * Found by id only; no binding expression in the subclass writes to it.
   */
  @NonNull
  public final AppCompatImageView cover;

  /**
   * Its text is rewritten from the item every time the bindings run.
   */
  @NonNull
  public final TextView title;

  /**
   * The last value given to setItem; it is null until then, and getItem returns it unchanged.
   */
  @Bindable
  protected CoinShopItem mItem;

  protected ItemCoinShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  public abstract void setItem(@Nullable CoinShopItem item);

  @Nullable
  public CoinShopItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemCoinShopBinding>inflateInternal(inflater, R.layout.item_coin_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given a container's layout params.
    return ViewDataBinding.<ItemCoinShopBinding>inflateInternal(inflater, R.layout.item_coin_shop, null, false, component);
  }

  public static ItemCoinShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_coin_shop layout for the cast to hold.
    return (ItemCoinShopBinding)bind(component, view, R.layout.item_coin_shop);
  }
}
