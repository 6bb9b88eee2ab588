/*
 * Abstract binding for item_my_fans. It holds final references to ten views and two bindable
 * variables, a Boolean forAsk and a Profile item. Each variable is read back through a getter on
 * its protected field and written through an abstract setter that the concrete subclass
 * implements. Static inflate and bind factories pass the layout id to ViewDataBinding; overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.Profile;

public abstract class ItemMyFansBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView blockFan;

  @NonNull
  public final AppCompatTextView coin;

  @NonNull
  public final TextView deleteFan;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView status;

  /**
   * A boxed Boolean, so it is null until a value is set, and it can also be set back to null;
   * readers must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mForAsk;

  /**
   * Backing field for the item variable, null until setItem is called.
   */
  @Bindable
  protected Profile mItem;

  /**
   * Only stores the ten views found by the concrete subclass. accept and coin are
   * AppCompatTextView and actions is a LinearLayout.
   */
  protected ItemMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept, LinearLayout actions, ImageView avatar, TextView blockFan,
      AppCompatTextView coin, TextView deleteFan, TextView desc, TextView name, TextView reject,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.actions = actions;
    this.avatar = avatar;
    this.blockFan = blockFan;
    this.coin = coin;
    this.deleteFan = deleteFan;
    this.desc = desc;
    this.name = name;
    this.reject = reject;
    this.status = status;
  }

  /**
   * Abstract; the concrete subclass stores the value and decides how the views reflect it.
   */
  public abstract void setForAsk(@Nullable Boolean forAsk);

  @Nullable
  public Boolean getForAsk() {
    return mForAsk;
  }

  /**
   * Abstract; getItem returns mItem, which the concrete subclass's setter is left to write.
   */
  public abstract void setItem(@Nullable Profile item);

  @Nullable
  public Profile getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_my_fans layout for the cast to hold.
   */
  public static ItemMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyFansBinding)bind(component, view, R.layout.item_my_fans);
  }
}
