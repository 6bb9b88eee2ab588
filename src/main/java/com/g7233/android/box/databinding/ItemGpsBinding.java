/*
 * Declares the binding type for the item_gps layout. It holds public references to a
 * GpsProgressView and two text views, plus one bindable HomeItem variable. The static inflate and
 * bind factories create the concrete binding through ViewDataBinding and DataBindingUtil. A
 * subclass must implement setItem to store the item and schedule a rebind.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.HomeItem;
import com.g7233.android.box.widget.GpsProgressView;

public abstract class ItemGpsBinding extends ViewDataBinding {
  // variables Bindable Data
  @Bindable
  protected HomeItem mItem;
  // views
  @NonNull
  public final GpsProgressView progress;
  @NonNull
  public final android.widget.TextView state;
  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive already looked up. _localFieldCount is the number of observable fields to watch.
   */
  protected ItemGpsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull GpsProgressView progress, @NonNull android.widget.TextView state,
      @NonNull android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.state = state;
    this.title = title;
  }

  // variable Item
  public abstract void setItem(@Nullable com.g7233.android.box.model.HomeItem Item);
  /**
   * Returns the last value given to setItem, or null before any call.
   */
  @Nullable
  public com.g7233.android.box.model.HomeItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater.
   */
  @NonNull
  public static ItemGpsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates item_gps with an explicit component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemGpsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGpsBinding>inflateInternal(inflater, R.layout.item_gps, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static ItemGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGpsBinding>inflateInternal(inflater, R.layout.item_gps, null, false, component);
  }
  /**
   * The view must be the root of an inflated item_gps; the cast fails for any other layout's
   * binding.
   */
  @NonNull
  public static ItemGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemGpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGpsBinding)bind(component, view, R.layout.item_gps);
  }
}
