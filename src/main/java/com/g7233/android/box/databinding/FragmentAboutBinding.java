/*
 * Typed handle on the about-screen layout, with public fields for two TextViews and six
 * UISettingView rows, one bindable String, and static inflate and bind factories. The view fields
 * are fixed at construction. mAppName changes only through the abstract setAppName, which the
 * concrete subclass implements to mark its view dirty and schedule a rebind. Inflate overloads
 * without a component argument use DataBindingUtil's default, and all of them end in
 * inflateInternal with R.layout.fragment_about.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.UISettingView;

/**
 * Binding for R.layout.fragment_about: version line, the setting rows and the appName variable
 * shown under the logo.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutDesc2;

  @NonNull
  public final UISettingView agreement;

  @NonNull
  public final UISettingView destroy;

  @NonNull
  public final UISettingView email;

  @NonNull
  public final UISettingView kefu;

  @NonNull
  public final UISettingView privacy;

  @NonNull
  public final TextView version;

  @NonNull
  public final UISettingView website;

  @Bindable
  protected String mAppName;

  /**
   * Views arrive in alphabetical field order, and the subclass must match that order when it casts
   * its slots.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutDesc2, UISettingView agreement, UISettingView destroy, UISettingView email,
      UISettingView kefu, UISettingView privacy, TextView version, UISettingView website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDesc2 = aboutDesc2;
    this.agreement = agreement;
    this.destroy = destroy;
    this.email = email;
    this.kefu = kefu;
    this.privacy = privacy;
    this.version = version;
    this.website = website;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. Storing it alone
   * would leave the view showing the old name.
   */
  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    // Returns the last value set, which may be null, even before any rebind has shown it on
    // screen.
    return mAppName;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
