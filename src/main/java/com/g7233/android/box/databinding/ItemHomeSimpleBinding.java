/*
 * Abstract data-binding class for the item_home_simple layout. It holds final references to seven
 * child views and one bindable GameItem, and offers static inflate and bind factories that pass
 * the layout id to ViewDataBinding. ViewDataBinding then builds the concrete subclass, which finds
 * the views and hands them to the protected constructor. Callers set the item through the abstract
 * setItem and read it back with getItem. The overloads without a component argument delegate to
 * the ones that take one, using DataBindingUtil.getDefaultComponent().
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameItem;
import com.g7233.android.box.widget.DownloadButton;

public abstract class ItemHomeSimpleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox gameCheckMark;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final DownloadButton gameDownload;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameRankNo;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final View separator;

  /**
   * Backing field for the item variable. getItem returns it and only the subclass's setItem writes
   * it, so it stays null until an item is set.
   */
  @Bindable
  protected GameItem mItem;

  /**
   * Called by the concrete subclass once mapBindings has found the views; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemHomeSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox gameCheckMark, TextView gameDesc, DownloadButton gameDownload, ImageView gameIcon,
      TextView gameRankNo, TextView gameTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCheckMark = gameCheckMark;
    this.gameDesc = gameDesc;
    this.gameDownload = gameDownload;
    this.gameIcon = gameIcon;
    this.gameRankNo = gameRankNo;
    this.gameTitle = gameTitle;
    this.separator = separator;
  }

  public abstract void setItem(@Nullable GameItem item);

  @Nullable
  public GameItem getItem() {
    return mItem;
  }

  /**
   * Inflates item_home_simple under root. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself, as a list adapter does.
   */
  @NonNull
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSimpleBinding>inflateInternal(inflater, R.layout.item_home_simple, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent's layout parameters are applied.
   */
  @NonNull
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSimpleBinding>inflateInternal(inflater, R.layout.item_home_simple, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_home_simple layout for the cast to the binding
   * type to hold.
   */
  public static ItemHomeSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSimpleBinding)bind(component, view, R.layout.item_home_simple);
  }
}
