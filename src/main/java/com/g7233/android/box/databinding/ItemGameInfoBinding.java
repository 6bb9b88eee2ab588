/*
 * Declares the binding type for the item_game_info layout. It holds public references to six of
 * its views and one bindable GameDetail variable. The static inflate and bind factories create the
 * concrete binding through ViewDataBinding and DataBindingUtil. A subclass must implement
 * setDetail, which stores the value and schedules a rebind.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameDetail;

public abstract class ItemGameInfoBinding extends ViewDataBinding {
  // variables Bindable Data
  @Bindable
  protected GameDetail mDetail;
  // views
  @NonNull
  public final android.widget.LinearLayout copyright;
  @NonNull
  public final android.widget.LinearLayout fee;
  /**
   * The constraint guideline from the layout; no expression binds to it.
   */
  @NonNull
  public final Guideline guideline;
  /**
   * The implementation hides this row when the detail is an H5 game.
   */
  @NonNull
  public final android.widget.LinearLayout version;
  @NonNull
  public final android.widget.LinearLayout viewPermissions;
  @NonNull
  public final android.widget.LinearLayout viewPrivacy;

  /**
   * Views arrive already looked up and in a fixed order. _localFieldCount is the number of
   * observable fields to watch.
   */
  protected ItemGameInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.LinearLayout copyright,
      @NonNull android.widget.LinearLayout fee, @NonNull Guideline guideline,
      @NonNull android.widget.LinearLayout version,
      @NonNull android.widget.LinearLayout viewPermissions,
      @NonNull android.widget.LinearLayout viewPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyright = copyright;
    this.fee = fee;
    this.guideline = guideline;
    this.version = version;
    this.viewPermissions = viewPermissions;
    this.viewPrivacy = viewPrivacy;
  }

  // variable Detail
  public abstract void setDetail(@Nullable com.g7233.android.box.model.GameDetail Detail);
  /**
   * Returns the last value given to setDetail, or null before any call.
   */
  @Nullable
  public com.g7233.android.box.model.GameDetail getDetail() {
    return mDetail;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater.
   */
  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates item_game_info with an explicit component and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameInfoBinding>inflateInternal(inflater, R.layout.item_game_info, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root is returned detached.
   */
  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameInfoBinding>inflateInternal(inflater, R.layout.item_game_info, null, false, component);
  }
  /**
   * The view must be the root of an inflated item_game_info, or the cast fails.
   */
  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameInfoBinding)bind(component, view, R.layout.item_game_info);
  }
}
