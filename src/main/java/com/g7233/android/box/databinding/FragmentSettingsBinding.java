/*
 * Gives typed access to the five preference rows of the settings layout and the ways to create
 * that binding. The inflate overloads funnel into inflateInternal with R.layout.fragment_settings,
 * and the bind overloads attach to a view already inflated from that layout. Calls that omit a
 * component fall back to DataBindingUtil.getDefaultComponent(). No bindable variable is declared,
 * so after construction the fields are the only state.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.UIPreferenceView;

/**
 * Binding for the fragment_settings layout; the five preference rows are looked up by id only.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final UIPreferenceView about;

  @NonNull
  public final UIPreferenceView cache;

  @NonNull
  public final UIPreferenceView feedback;

  @NonNull
  public final UIPreferenceView help;

  @NonNull
  public final UIPreferenceView update;

  /**
   * A subclass passes the found views in alphabetical field order: about, cache, feedback, help,
   * update. Swapping two arguments of the same type would compile but attach the wrong row.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIPreferenceView about, UIPreferenceView cache, UIPreferenceView feedback,
      UIPreferenceView help, UIPreferenceView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.cache = cache;
    this.feedback = feedback;
    this.help = help;
    this.update = update;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call lands here with the fragment_settings layout id, which keeps the returned
    // type and the layout in step.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the inflated view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Binds to a view that already exists using the default component. The view must come from
    // fragment_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns ViewDataBinding for that layout id, so the cast is needed to reach
    // the typed fields.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
