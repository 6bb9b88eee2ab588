/*
 * Declares the views and the single bindable TodayTaskItem of the today-task layout, along with
 * static ways to obtain a binding for it. The inflate overloads inflate fragment_today_task
 * through ViewDataBinding.inflateInternal, while bind attaches to a view tree that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil's default component.
 * FragmentTodayTaskBindingImpl implements setItem, storing mItem and scheduling a rebind of the
 * titles and buttons.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.model.TodayTaskItem;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentTodayTaskBinding extends ViewDataBinding {
  /**
   * These fields are final and are filled once by the constructor from views that the implementing
   * class finds in the inflated layout.
   */
  @NonNull
  public final AppCompatTextView button1;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView button3;

  @NonNull
  public final AppCompatTextView button4;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Holds the last item given to setItem; it is null before any item is set.
   */
  @Bindable
  protected TodayTaskItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the implementation
   * passes 0.
   */
  protected FragmentTodayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button1, AppCompatTextView button2, AppCompatTextView button3,
      AppCompatTextView button4, TextView desc1, TextView desc2, TextView desc3, TextView desc4,
      PageStateLayout pageStateLayout, TextView title1, TextView title2, TextView title3,
      TextView title4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.pageStateLayout = pageStateLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  public abstract void setItem(@Nullable TodayTaskItem item);

  @Nullable
  public TodayTaskItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTodayTaskBinding>inflateInternal(inflater, com.g7233.android.box.R.layout.fragment_today_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root view has no container layout parameters and the
    // caller must attach it.
    return ViewDataBinding.<FragmentTodayTaskBinding>inflateInternal(inflater, com.g7233.android.box.R.layout.fragment_today_task, null, false, component);
  }

  public static FragmentTodayTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree already inflated from fragment_today_task; the layout id selects which
    // binding the base class creates, and the result is cast to this type.
    return (FragmentTodayTaskBinding)bind(component, view, com.g7233.android.box.R.layout.fragment_today_task);
  }
}
