/*
 * Exposes the send-message layout's views as final fields, plus one bindable Boolean, hasImage.
 * The views are two AppCompatImageView fields (addImage and head), the content EditText, and the
 * name and submit texts. setHasImage is left to the implementing class, and getHasImage returns
 * whatever sits in mHasImage. The static inflate and bind overloads create or attach the binding
 * for fragment_user_send_message, filling in DataBindingUtil's default component when none is
 * given.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final EditText content;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  /**
   * A boxed Boolean that can be null when no value has been stored; unboxing it without a null
   * check throws NullPointerException.
   */
  @Bindable
  protected Boolean mHasImage;

  /**
   * Each view arrives already cast by the implementing class; the constructor only stores it.
   */
  protected FragmentUserSendMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addImage, EditText content, AppCompatImageView head,
      TextView name, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.content = content;
    this.head = head;
    this.name = name;
    this.submit = submit;
  }

  public abstract void setHasImage(@Nullable Boolean hasImage);

  @Nullable
  public Boolean getHasImage() {
    // Returns the stored value without a default, so the result is null until a value is stored.
    return mHasImage;
  }

  @NonNull
  public static FragmentUserSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentUserSendMessageBinding>inflateInternal(inflater, com.g7233.android.box.R.layout.fragment_user_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentUserSendMessageBinding>inflateInternal(inflater, com.g7233.android.box.R.layout.fragment_user_send_message, null, false, component);
  }

  public static FragmentUserSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_user_send_message and casts
    // it to this type.
    return (FragmentUserSendMessageBinding)bind(component, view, com.g7233.android.box.R.layout.fragment_user_send_message);
  }
}
