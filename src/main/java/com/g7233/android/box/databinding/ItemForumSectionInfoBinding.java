/*
 * Exposes the views of the item_forum_section_info layout as public final fields: banzhu, the
 * filterRadios group with four HomeRankTitle filters, the order spinner, and the follow, logo,
 * name and tongji views. It holds a single bindable ForumSection item and, unlike the section list
 * item, has no header flag. The static inflate and bind factories pass
 * R.layout.item_forum_section_info to ViewDataBinding and return the binding mapped to that
 * layout. Callers inflate or bind and then call setItem, which a subclass implements.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumSection;
import com.g7233.android.box.widget.HomeRankTitle;

public abstract class ItemForumSectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout banzhu;

  @NonNull
  public final HomeRankTitle filterAll;

  @NonNull
  public final HomeRankTitle filterHot;

  @NonNull
  public final HomeRankTitle filterJing;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final HomeRankTitle filterRecommend;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final TextView tongji;

  /**
   * The only bindable variable here. getItem returns it, and it changes only through the
   * subclass's setItem.
   */
  @Bindable
  protected ForumSection mItem;

  /**
   * The eleven view parameters arrive in alphabetical order by field name and are stored
   * one-to-one. Swapping two arguments of the same type, such as two HomeRankTitle filters, would
   * compile but attach the wrong views.
   */
  protected ItemForumSectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banzhu, HomeRankTitle filterAll, HomeRankTitle filterHot,
      HomeRankTitle filterJing, RadioGroup filterRadios, HomeRankTitle filterRecommend,
      AppCompatTextView follow, AppCompatImageView logo, TextView name, AppCompatSpinner order,
      TextView tongji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banzhu = banzhu;
    this.filterAll = filterAll;
    this.filterHot = filterHot;
    this.filterJing = filterJing;
    this.filterRadios = filterRadios;
    this.filterRecommend = filterRecommend;
    this.follow = follow;
    this.logo = logo;
    this.name = name;
    this.order = order;
    this.tongji = tongji;
  }

  /**
   * Implemented by the concrete binding; it is expected to mark the item dirty and request a
   * rebind.
   */
  public abstract void setItem(@Nullable ForumSection item);

  @Nullable
  public ForumSection getItem() {
    return mItem;
  }

  @NonNull
  public static ItemForumSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<ItemForumSectionInfoBinding>inflateInternal(inflater, R.layout.item_forum_section_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumSectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout parameters until it is attached.
    return ViewDataBinding.<ItemForumSectionInfoBinding>inflateInternal(inflater, R.layout.item_forum_section_info, null, false, component);
  }

  public static ItemForumSectionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumSectionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_forum_section_info, because the returned binding is cast
    // to this type.
    return (ItemForumSectionInfoBinding)bind(component, view, R.layout.item_forum_section_info);
  }
}
