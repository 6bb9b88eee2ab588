/*
 * Typed handle on the account-binding layout, holding three LinearLayout rows and three ImageViews
 * as public final fields. The fields are set once in the constructor. The static inflate and bind
 * overloads all resolve to R.layout.fragment_bind_account, and those without a component argument
 * supply DataBindingUtil's default component. There are no bindable variables, so callers work
 * with the views directly.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

/**
 * Binding for R.layout.fragment_bind_account: one clickable row and status icon per account kind.
 */
public abstract class FragmentBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindMobile;

  @NonNull
  public final LinearLayout bindQQ;

  @NonNull
  public final LinearLayout bindWX;

  @NonNull
  public final ImageView icMobile;

  @NonNull
  public final ImageView icQQ;

  @NonNull
  public final ImageView icWX;

  /**
   * Parameters come in alphabetical order, bindMobile, bindQQ, bindWX and then the three icons,
   * and the subclass must pass its slots in that order.
   */
  protected FragmentBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindMobile, LinearLayout bindQQ, LinearLayout bindWX, ImageView icMobile,
      ImageView icQQ, ImageView icWX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindMobile = bindMobile;
    this.bindQQ = bindQQ;
    this.bindWX = bindWX;
    this.icMobile = icMobile;
    this.icQQ = icQQ;
    this.icWX = icWX;
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. The
    // binding for that tree is returned in every case.
    return ViewDataBinding.<FragmentBindAccountBinding>inflateInternal(inflater, R.layout.fragment_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentBindAccountBinding>inflateInternal(inflater, R.layout.fragment_bind_account, null, false, component);
  }

  public static FragmentBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on fragment_bind_account, and the result is cast to this type.
    return (FragmentBindAccountBinding)bind(component, view, R.layout.fragment_bind_account);
  }
}
