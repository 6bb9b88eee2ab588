/*
 * Holds typed references to the five views of the item_splash layout: an image, a page indicator
 * and three text views. Its factories either inflate that layout or attach to an already inflated
 * view. The layout declares no variables, so the binding serves only as a view holder. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_splash, and uses
 * DataBindingUtil's default component when none is given.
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
import com.zhpan.indicator.IndicatorView;

public abstract class ItemSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already located by the caller and are stored unchanged.
   */
  protected ItemSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, IndicatorView indicator, TextView start, TextView subText, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.indicator = indicator;
    this.start = start;
    this.subText = subText;
    this.text = text;
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSplashBinding>inflateInternal(inflater, R.layout.item_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ItemSplashBinding>inflateInternal(inflater, R.layout.item_splash, null, false, component);
  }

  public static ItemSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_splash layout for the cast result to refer to the
    // matching views.
    return (ItemSplashBinding)bind(component, view, R.layout.item_splash);
  }
}
