/*
 * Abstract binding for item_message. It exposes three child views and a bindable MessageItem, with
 * static inflate and bind factories that pass the layout id to ViewDataBinding. The concrete
 * subclass's setItem stores the item in mItem and schedules a rebind, which writes the item's
 * fields into the views.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.MessageItem;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final View newMsg;

  @NonNull
  public final LinearLayout read;

  @NonNull
  public final TextView title;

  /**
   * Null until an item is set; getItem returns whatever was last set, null included.
   */
  @Bindable
  protected MessageItem mItem;

  /**
   * newMsg is typed as a plain View because the subclass only changes its visibility.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View newMsg, LinearLayout read, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newMsg = newMsg;
    this.read = read;
    this.title = title;
  }

  public abstract void setItem(@Nullable MessageItem item);

  @Nullable
  public MessageItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root supplies layout parameters only.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_message layout.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
