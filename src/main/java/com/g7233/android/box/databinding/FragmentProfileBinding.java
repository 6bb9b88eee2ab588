/*
 * Declares the typed view fields for the profile layout and the static entry points that inflate
 * it or attach to an existing view. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_profile. The bind overloads cast what the superclass bind returns for a view
 * that already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The view fields are final and set once in the constructor, while mItem is the only mutable
 * state, written through setItem and read by getItem.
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
import com.g7233.android.box.model.Profile;
import com.g7233.android.box.widget.UISettingView;

/**
 * Binding for the fragment_profile layout: the profile setting rows and the logout button, with the
 * item variable holding the shown profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView logout;

  @NonNull
  public final UISettingView userAbout;

  @NonNull
  public final UISettingView userBindSocial;

  @NonNull
  public final UISettingView userBirth;

  @NonNull
  public final UISettingView userGender;

  @NonNull
  public final UISettingView userHead;

  @NonNull
  public final UISettingView userId;

  @NonNull
  public final UISettingView userNickName;

  @NonNull
  public final UISettingView userRegist;

  @NonNull
  public final UISettingView userVerify;

  @Bindable
  protected Profile mItem;

  /**
   * Receives the ten views already found and cast by a subclass, in exactly this parameter order.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logout, UISettingView userAbout, UISettingView userBindSocial,
      UISettingView userBirth, UISettingView userGender, UISettingView userHead,
      UISettingView userId, UISettingView userNickName, UISettingView userRegist,
      UISettingView userVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.userAbout = userAbout;
    this.userBindSocial = userBindSocial;
    this.userBirth = userBirth;
    this.userGender = userGender;
    this.userHead = userHead;
    this.userId = userId;
    this.userNickName = userNickName;
    this.userRegist = userRegist;
    this.userVerify = userVerify;
  }

  /**
   * Abstract: the subclass decides how the profile is stored and applied to the setting rows.
   */
  public abstract void setItem(@Nullable Profile item);

  @Nullable
  public Profile getItem() {
    // Returns whatever was last stored, or null if setItem was never called or was given null.
    return mItem;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so the layout id is fixed to fragment_profile regardless of the
    // caller.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding keyed by layout id, and this cast
    // narrows it to the profile type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
