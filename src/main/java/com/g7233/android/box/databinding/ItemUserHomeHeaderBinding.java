/*
 * Holds typed references to the seventeen views of the user home header layout and carries a
 * bindable Profile as item. The views include profile texts, two image views, action buttons,
 * three HomeRankTitle filters, a RadioGroup and a GridLayout. The constructor only stores the
 * views it is handed, and setItem is abstract, so the implementing class decides which views react
 * to the Profile. inflate and bind all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_user_home_header, and fill in DataBindingUtil's default component when the caller
 * passes none.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.g7233.android.box.R;
import com.g7233.android.box.model.Profile;
import com.g7233.android.box.widget.HomeRankTitle;

public abstract class ItemUserHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addFriend;

  @NonNull
  public final LinearLayout donateRecords;

  @NonNull
  public final HomeRankTitle filterComments;

  @NonNull
  public final HomeRankTitle filterForum;

  @NonNull
  public final HomeRankTitle filterHome;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final TextView gender;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  @NonNull
  public final GridLayout other;

  @NonNull
  public final TextView report;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userid;

  @NonNull
  public final LinearLayout visitors;

  @Bindable
  protected Profile mItem;

  /**
   * Each view is stored exactly as passed, without checks. A caller that swaps two arguments of
   * the same type, such as head and headerBack, both AppCompatImageView, wires the wrong view with
   * no error.
   */
  protected ItemUserHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addFriend, LinearLayout donateRecords, HomeRankTitle filterComments,
      HomeRankTitle filterForum, HomeRankTitle filterHome, RadioGroup filterRadios,
      AppCompatTextView follow, TextView gender, AppCompatImageView head,
      AppCompatImageView headerBack, TextView memo, TextView name, GridLayout other,
      TextView report, ConstraintLayout userInfo, TextView userid, LinearLayout visitors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.donateRecords = donateRecords;
    this.filterComments = filterComments;
    this.filterForum = filterForum;
    this.filterHome = filterHome;
    this.filterRadios = filterRadios;
    this.follow = follow;
    this.gender = gender;
    this.head = head;
    this.headerBack = headerBack;
    this.memo = memo;
    this.name = name;
    this.other = other;
    this.report = report;
    this.userInfo = userInfo;
    this.userid = userid;
    this.visitors = visitors;
  }

  /**
   * Accepts null as well as a Profile; storing the value and triggering the rebind are left to the
   * implementation.
   */
  public abstract void setItem(@Nullable Profile Item);

  @Nullable
  public Profile getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot true adds
    // the header to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserHomeHeaderBinding>inflateInternal(inflater, R.layout.item_user_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the header root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ItemUserHomeHeaderBinding>inflateInternal(inflater, R.layout.item_user_home_header, null, false, component);
  }

  public static ItemUserHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_user_home_header layout for the returned binding to match
    // its views.
    return (ItemUserHomeHeaderBinding)bind(component, view, R.layout.item_user_home_header);
  }
}
