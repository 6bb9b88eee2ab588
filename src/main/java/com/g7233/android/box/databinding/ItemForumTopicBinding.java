/*
 * Declares the binding type for the item_forum_topic layout. It holds public references to four of
 * its views and two bindable variables: a ForumItem and a Boolean header flag. The static inflate
 * and bind factories build the concrete binding through ViewDataBinding and DataBindingUtil.
 * Subclasses must implement the two setters that store the variables and schedule a rebind.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumItem;

public abstract class ItemForumTopicBinding extends ViewDataBinding {
  // variables Bindable Data
  @Bindable
  protected ForumItem mItem;
  /**
   * May be null; the implementation unboxes null as false, which hides the header.
   */
  @Bindable
  protected Boolean mIsHeader;
  // views
  @NonNull
  public final android.widget.TextView ding;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView header;
  @NonNull
  public final android.widget.TextView name;
  @NonNull
  public final android.view.View separator;

  /**
   * The subclass passes in views it has already looked up. _localFieldCount is the number of
   * observable fields to watch.
   */
  protected ItemForumTopicBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.TextView ding,
      @NonNull androidx.appcompat.widget.AppCompatTextView header,
      @NonNull android.widget.TextView name, @NonNull android.view.View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ding = ding;
    this.header = header;
    this.name = name;
    this.separator = separator;
  }

  // variable item
  public abstract void setItem(@Nullable com.g7233.android.box.model.ForumItem Item);
  /**
   * Returns the last value given to setItem, or null before any call.
   */
  @Nullable
  public com.g7233.android.box.model.ForumItem getItem() {
    return mItem;
  }

  // variable isHeader
  public abstract void setIsHeader(@Nullable java.lang.Boolean IsHeader);
  @Nullable
  public java.lang.Boolean getIsHeader() {
    return mIsHeader;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot has the same meaning as in
   * LayoutInflater.
   */
  @NonNull
  public static ItemForumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates item_forum_topic under root with an explicit component and casts the result to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ItemForumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumTopicBinding>inflateInternal(inflater, R.layout.item_forum_topic, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so layout params from a parent are not applied.
   */
  @NonNull
  public static ItemForumTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemForumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ItemForumTopicBinding>inflateInternal(inflater, R.layout.item_forum_topic, null, false, component);
  }
  /**
   * The view must be the root of an inflated item_forum_topic; the cast fails for any other
   * layout's binding.
   */
  @NonNull
  public static ItemForumTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemForumTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumTopicBinding)bind(component, view, R.layout.item_forum_topic);
  }
}
