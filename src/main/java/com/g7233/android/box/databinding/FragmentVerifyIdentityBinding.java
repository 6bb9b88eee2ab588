/*
 * Declares the typed fields for the identity-verification layout: two text inputs and a submit
 * button, with no bindable variable. Static inflate overloads all end in inflateInternal with
 * R.layout.fragment_verify_identity. The bind overloads cast the superclass result for a view that
 * already exists. Overloads that omit a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.fragment_verify_identity: name and id-number inputs and the submit button.
 */
public abstract class FragmentVerifyIdentityBinding extends ViewDataBinding {
  @NonNull
  public final EditText idNo;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView submit;

  /**
   * The subclass supplies idNo first, then name, then submit. Both inputs are EditText, so
   * swapping them would compile but link each field to the other input.
   */
  protected FragmentVerifyIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idNo, EditText name, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNo = idNo;
    this.name = name;
    this.submit = submit;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the verify-identity views.
    return ViewDataBinding.<FragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.fragment_verify_identity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller gets an unattached root view to place
    // itself.
    return ViewDataBinding.<FragmentVerifyIdentityBinding>inflateInternal(inflater, R.layout.fragment_verify_identity, null, false, component);
  }

  public static FragmentVerifyIdentityBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass ViewDataBinding to this type so the three view fields can be reached.
    return (FragmentVerifyIdentityBinding)bind(component, view, R.layout.fragment_verify_identity);
  }
}
