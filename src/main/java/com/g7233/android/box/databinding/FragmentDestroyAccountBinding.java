/*
 * Holds the four views of the fragment_destroy_account layout: the mobile and smscode EditTexts
 * and the sendSmsCode and submit TextViews. Static factories either inflate that layout or bind an
 * existing view. Each short overload fills in DataBindingUtil's default component and forwards to
 * a deprecated overload. That overload passes R.layout.fragment_destroy_account to
 * ViewDataBinding, which chooses the concrete subclass returned.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class FragmentDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText mobile;

  @NonNull
  public final TextView sendSmsCode;

  @NonNull
  public final EditText smscode;

  @NonNull
  public final TextView submit;

  /**
   * Each view field is final and assigned once here. _localFieldCount is handed straight to
   * ViewDataBinding as the number of observable fields a subclass tracks.
   */
  protected FragmentDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mobile, TextView sendSmsCode, EditText smscode, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobile = mobile;
    this.sendSmsCode = sendSmsCode;
    this.smscode = smscode;
    this.submit = submit;
  }

  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_destroy_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDestroyAccountBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_destroy_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDestroyAccountBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, null, false, component);
  }

  public static FragmentDestroyAccountBinding bind(@NonNull View view) {
    // The view should come from fragment_destroy_account, because the layout id below decides
    // which binding is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDestroyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id. The cast narrows its general
    // result to this type.
    return (FragmentDestroyAccountBinding)bind(component, view, R.layout.fragment_destroy_account);
  }
}
