/*
 * Typed handle on the inflated login-success dialog layout, holding two public TextView fields and
 * offering static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_login_success, and every bind overload ends in the base
 * bind with the same id. The overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

/**
 * Binding for R.layout.dialog_login_success: the message line (android:id/text1) and the ok button.
 */
public abstract class DialogLoginSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView text1;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 0.
   */
  protected DialogLoginSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.text1 = text1;
  }

  @NonNull
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. The
    // binding is returned in either case.
    return ViewDataBinding.<DialogLoginSuccessBinding>inflateInternal(inflater, R.layout.dialog_login_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<DialogLoginSuccessBinding>inflateInternal(inflater, R.layout.dialog_login_success, null, false, component);
  }

  public static DialogLoginSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type. The base lookup is keyed on the layout id passed here,
    // not on anything read from the view.
    return (DialogLoginSuccessBinding)bind(component, view, R.layout.dialog_login_success);
  }
}
