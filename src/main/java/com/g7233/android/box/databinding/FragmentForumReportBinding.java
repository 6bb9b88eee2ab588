/*
 * Exposes the views of the forum report layout (an AppCompatImageView addImage, an EditText
 * content, a reason label and a submit TextView) as typed fields, with factory methods that create
 * the binding. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_forum_report. Overloads without a component pass DataBindingUtil's default
 * one. No bindable variable is declared, so callers use only the view fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class FragmentForumReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final EditText content;

  @NonNull
  public final AppCompatTextView labelReason;

  @NonNull
  public final TextView submit;

  /**
   * The views are stored once in final fields, in the order the caller passes them in.
   */
  protected FragmentForumReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addImage, EditText content, AppCompatTextView labelReason, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.content = content;
    this.labelReason = labelReason;
    this.submit = submit;
  }

  @NonNull
  public static FragmentForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. With attachToParent true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumReportBinding>inflateInternal(inflater, R.layout.fragment_forum_report, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForumReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentForumReportBinding>inflateInternal(inflater, R.layout.fragment_forum_report, null, false, component);
  }

  public static FragmentForumReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_forum_report.
    return (FragmentForumReportBinding)bind(component, view, R.layout.fragment_forum_report);
  }
}
