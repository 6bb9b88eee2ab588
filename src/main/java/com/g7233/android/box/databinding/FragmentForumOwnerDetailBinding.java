/*
 * Declares typed view fields and a bindable ForumSection item for the forum owner detail layout,
 * along with static factories that inflate or attach that layout. Every inflate and bind variant
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_forum_owner_detail. When
 * no component is given, DataBindingUtil's default component is used. The concrete subclass
 * receives the views through the protected constructor and implements setItem, which writes mItem
 * and drives the rebind that fills the texts from the ForumSection.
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
import androidx.gridlayout.widget.GridLayout;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumSection;

public abstract class FragmentForumOwnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final AppCompatTextView header1;

  @NonNull
  public final AppCompatTextView header2;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final GridLayout members;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  /**
   * Holds the section shown by this layout and is written by setItem in the subclass. getItem
   * returns it unchanged, so it is null until an item is set.
   */
  @Bindable
  protected ForumSection mItem;

  /**
   * The fields are assigned once here and are final, so a binding always refers to the views it
   * was created with.
   */
  protected FragmentForumOwnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView desc, AppCompatTextView follow, AppCompatTextView header1,
      AppCompatTextView header2, AppCompatImageView logo, GridLayout members, TextView name,
      View separator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.follow = follow;
    this.header1 = header1;
    this.header2 = header2;
    this.logo = logo;
    this.members = members;
    this.name = name;
    this.separator = separator;
    this.time = time;
  }

  public abstract void setItem(@Nullable ForumSection item);

  @Nullable
  public ForumSection getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentForumOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component. With attachToParent true, the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumOwnerDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_owner_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForumOwnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumOwnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentForumOwnerDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_owner_detail, null, false, component);
  }

  public static FragmentForumOwnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumOwnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one. The cast assumes the view was inflated
    // from fragment_forum_owner_detail.
    return (FragmentForumOwnerDetailBinding)bind(component, view, R.layout.fragment_forum_owner_detail);
  }
}
