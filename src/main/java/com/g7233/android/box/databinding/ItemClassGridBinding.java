/*
 * Declares the typed fields and factory methods for one cell of the category grid: a title, a
 * description and an icon. It also declares the bindable ClassItem shown in that cell. Inflate
 * overloads end in inflateInternal with R.layout.item_class_grid, and bind overloads cast the
 * superclass result for an existing view. The only mutable state is mItem, which the subclass's
 * setItem writes and getItem returns.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ClassItem;

/**
 * Binding for R.layout.item_class_grid: one category cell; the item variable fills the title.
 */
public abstract class ItemClassGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @Bindable
  protected ClassItem mItem;

  /**
   * Views arrive in the order desc, icon, title. Two of them are TextView, so swapping gameDesc
   * and gameTitle would compile but bind text to the wrong view.
   */
  protected ItemClassGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameDesc, ImageView gameIcon, TextView gameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDesc = gameDesc;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
  }

  /**
   * Abstract so the subclass can store the item, mark it dirty and schedule the rebind that
   * updates the title.
   */
  public abstract void setItem(@Nullable ClassItem item);

  @Nullable
  public ClassItem getItem() {
    // Returns the last item stored, or null before any setItem call.
    return mItem;
  }

  @NonNull
  public static ItemClassGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id to item_class_grid for every inflate path. Inside a list, callers
    // usually pass the parent with attachToRoot false.
    return ViewDataBinding.<ItemClassGridBinding>inflateInternal(inflater, R.layout.item_class_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<ItemClassGridBinding>inflateInternal(inflater, R.layout.item_class_grid, null, false, component);
  }

  public static ItemClassGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns ViewDataBinding keyed by layout id, and this cast narrows it to
    // the cell type.
    return (ItemClassGridBinding)bind(component, view, R.layout.item_class_grid);
  }
}
