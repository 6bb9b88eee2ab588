/*
 * Gives typed access to three views of the fragment_gps layout: the install and percent texts and
 * a RecyclerView. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_gps, and the bind overloads wrap a view that is already inflated. The forms
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;

public abstract class FragmentGpsBinding extends ViewDataBinding {
  @NonNull
  public final TextView install;

  @NonNull
  public final TextView percent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a generated subclass calls this. The three views arrive in alphabetical order of field
   * name and are stored once.
   */
  protected FragmentGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView install, TextView percent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.install = install;
    this.percent = percent;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; in either case root supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentGpsBinding>inflateInternal(inflater, R.layout.fragment_gps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the root's layout_ attributes are
    // not applied.
    return ViewDataBinding.<FragmentGpsBinding>inflateInternal(inflater, R.layout.fragment_gps, null, false, component);
  }

  public static FragmentGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_gps inflation; the cast narrows the base class result.
    return (FragmentGpsBinding)bind(component, view, R.layout.fragment_gps);
  }
}
