/*
 * Exposes the views of the item_forum_section layout as public final fields and holds a bindable
 * ForumSection item and a nullable Boolean header flag, whose setters a subclass supplies. The
 * static inflate and bind factories pass R.layout.item_forum_section to ViewDataBinding, which
 * returns the concrete binding for that layout. Compared with the game item, this layout has no
 * content text, so only follow, name and time show item data. Callers inflate or bind, then set
 * the variables.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumSection;

public abstract class ItemForumSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  /**
   * Returned by getItem. It is written only by the subclass's setItem, which also raises the item
   * dirty bit.
   */
  @Bindable
  protected ForumSection mItem;

  /**
   * Null is accepted; the concrete binding treats null as false through safeUnbox, which hides the
   * header views.
   */
  @Bindable
  protected Boolean mIsHeader;

  /**
   * The concrete binding passes 0 for _localFieldCount, because it tracks no observable fields.
   */
  protected ItemForumSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView follow, AppCompatTextView header, AppCompatImageView logo, TextView name,
      View separator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.header = header;
    this.logo = logo;
    this.name = name;
    this.separator = separator;
    this.time = time;
  }

  public abstract void setItem(@Nullable ForumSection item);

  @Nullable
  public ForumSection getItem() {
    return mItem;
  }

  public abstract void setIsHeader(@Nullable Boolean isHeader);

  @Nullable
  public Boolean getIsHeader() {
    return mIsHeader;
  }

  @NonNull
  public static ItemForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller attaches
    // the returned view.
    return ViewDataBinding.<ItemForumSectionBinding>inflateInternal(inflater, R.layout.item_forum_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply until the caller adds the
    // root somewhere.
    return ViewDataBinding.<ItemForumSectionBinding>inflateInternal(inflater, R.layout.item_forum_section, null, false, component);
  }

  public static ItemForumSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_forum_section, because the result is cast to this binding
    // type.
    return (ItemForumSectionBinding)bind(component, view, R.layout.item_forum_section);
  }
}
