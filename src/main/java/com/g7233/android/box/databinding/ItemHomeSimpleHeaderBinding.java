/*
 * Abstract binding for the item_home_simple_header layout. It holds final references to four views
 * and declares no bindable variable, so callers fill those views directly. Static inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class ItemHomeSimpleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameArrow;

  @NonNull
  public final TextView gameHeaderTitle;

  @NonNull
  public final TextView gameMore;

  @NonNull
  public final View gameSeparator;

  /**
   * Only stores the views found by the concrete subclass. With no item field, nothing here reacts
   * to data changes.
   */
  protected ItemHomeSimpleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameArrow, TextView gameHeaderTitle, TextView gameMore, View gameSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameArrow = gameArrow;
    this.gameHeaderTitle = gameHeaderTitle;
    this.gameMore = gameMore;
    this.gameSeparator = gameSeparator;
  }

  /**
   * Inflates under root. With attachToRoot false, root is used only for layout parameters, and
   * adding the view is left to the caller.
   */
  @NonNull
  public static ItemHomeSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSimpleHeaderBinding>inflateInternal(inflater, R.layout.item_home_simple_header, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  @NonNull
  public static ItemHomeSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSimpleHeaderBinding>inflateInternal(inflater, R.layout.item_home_simple_header, null, false, component);
  }

  /**
   * Needs a view that is the root of an item_home_simple_header layout; otherwise the returned
   * binding is not of this type.
   */
  public static ItemHomeSimpleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSimpleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSimpleHeaderBinding)bind(component, view, R.layout.item_home_simple_header);
  }
}
