/*
 * Binds the views of the activity_agreement layout. The inflate and bind factories return an
 * instance whose final fields point at a header bar with back, title and refresh views, a text
 * view and a WebView. Every overload funnels into either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_agreement layout id. When the caller gives no component,
 * DataBindingUtil's default component is passed. The class declares no bindable variables, so
 * callers work with the view fields directly.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView headerRefresh;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final WebView webview;

  /**
   * The view arguments arrive already found in the inflated tree. The constructor only stores
   * them, after the base class has recorded the root view and the observed-field count.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, ImageView headerBack, ConstraintLayout headerBar,
      ImageView headerRefresh, AppCompatTextView headerTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headerBack = headerBack;
    this.headerBar = headerBar;
    this.headerRefresh = headerRefresh;
    this.headerTitle = headerTitle;
    this.webview = webview;
  }

  /**
   * When a parent is given, the inflater can use its layout params. attachToRoot decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false, so the root view comes back unattached
   * and no parent layout params are applied.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The base bind call is
   * given the activity_agreement layout id, so the view should come from that layout.
   */
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
