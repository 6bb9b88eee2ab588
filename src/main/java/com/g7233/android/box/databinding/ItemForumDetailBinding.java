/*
 * Declares the views of the forum detail item layout as public final fields, plus the bindable
 * ForumItem, and leaves setItem to a concrete subclass. Each static inflate and bind method ends
 * in a ViewDataBinding call tied to R.layout.item_forum_detail. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumItem;
import com.g7233.android.box.widget.HomeRankTitle;
import com.g7233.android.box.widget.HomeRankTitleSmall;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds the fields only; the values are pushed into these views by ItemForumDetailBindingImpl's
 * setItem and executeBindings.
 */
public abstract class ItemForumDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final AppCompatTextView donate;

  @NonNull
  public final LinearLayout donateRecords;

  @NonNull
  public final LinearLayout donateUsers;

  @NonNull
  public final HomeRankTitle filterAll;

  @NonNull
  public final HomeRankTitle filterOwner;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final AppCompatTextView good;

  @NonNull
  public final ImageView head;

  @NonNull
  public final GridLayout images;

  @NonNull
  public final AppCompatTextView like;

  @NonNull
  public final TextView name;

  @NonNull
  public final HomeRankTitleSmall orderAsc;

  @NonNull
  public final HomeRankTitleSmall orderDesc;

  @NonNull
  public final RadioGroup orderRadios;

  @NonNull
  public final AppCompatTextView permisson;

  @NonNull
  public final LinearLayout permissonButtons;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tongji;

  /**
   * Written by the subclass's setItem and read back by getItem; stays null until a ForumItem is
   * set.
   */
  @Bindable
  protected ForumItem mItem;

  /**
   * Receives views that the subclass has already looked up in its bindings array and cast;
   * ItemForumDetailBindingImpl passes 0 for _localFieldCount.
   */
  protected ItemForumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView content, AppCompatTextView donate, LinearLayout donateRecords,
      LinearLayout donateUsers, HomeRankTitle filterAll, HomeRankTitle filterOwner,
      RadioGroup filterRadios, AppCompatTextView good, ImageView head, GridLayout images,
      AppCompatTextView like, TextView name, HomeRankTitleSmall orderAsc,
      HomeRankTitleSmall orderDesc, RadioGroup orderRadios, AppCompatTextView permisson,
      LinearLayout permissonButtons, View separator, TextView time, TextView tongji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.donate = donate;
    this.donateRecords = donateRecords;
    this.donateUsers = donateUsers;
    this.filterAll = filterAll;
    this.filterOwner = filterOwner;
    this.filterRadios = filterRadios;
    this.good = good;
    this.head = head;
    this.images = images;
    this.like = like;
    this.name = name;
    this.orderAsc = orderAsc;
    this.orderDesc = orderDesc;
    this.orderRadios = orderRadios;
    this.permisson = permisson;
    this.permissonButtons = permissonButtons;
    this.separator = separator;
    this.time = time;
    this.tongji = tongji;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setItem(@Nullable ForumItem Item);

  @Nullable
  public ForumItem getItem() {
    return mItem;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when true, the inflated item is added to root,
   * and root may be null.
   */
  @NonNull
  public static ItemForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; inflateInternal inflates item_forum_detail
   * and returns its binding.
   */
  @Deprecated
  @NonNull
  public static ItemForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumDetailBinding>inflateInternal(inflater, R.layout.item_forum_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  public static ItemForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumDetailBinding>inflateInternal(inflater, R.layout.item_forum_detail, null, false, component);
  }

  /**
   * For a view already inflated from item_forum_detail; the cast in the component overload relies
   * on that layout id.
   */
  public static ItemForumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumDetailBinding)bind(component, view, R.layout.item_forum_detail);
  }
}
