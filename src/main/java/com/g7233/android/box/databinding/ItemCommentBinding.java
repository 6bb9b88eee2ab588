/*
 * Holds the seventeen views of an item_comment row and the GameComment bound to it, with static
 * factories that inflate the layout or attach to an existing one. Each view is a public final
 * field filled once by the constructor, so row code reads the views directly. The concrete
 * subclass supplies the views in the constructor's parameter order and implements setItem. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one, and those pass R.layout.item_comment to ViewDataBinding.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameComment;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Base binding for item_comment. It exposes the comment row views and the item variable.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView head;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AppCompatTextView louceng;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final EmojiTextView replyContent;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final LinearLayout replyInfo;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView watchReplyAll;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected GameComment mItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views must
   * arrive in exactly this order: several share a type, so a swap would still compile and attach a
   * field to the wrong view.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView content, TextView delete, LinearLayout gameInfoLayout, ImageView gameLogo,
      TextView gameTitle, ImageView head, AppCompatImageView image, TextView likeCount,
      AppCompatTextView louceng, ImageView more, TextView name, EmojiTextView replyContent,
      TextView replyCount, LinearLayout replyInfo, View separator, TextView time,
      TextView watchReplyAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.delete = delete;
    this.gameInfoLayout = gameInfoLayout;
    this.gameLogo = gameLogo;
    this.gameTitle = gameTitle;
    this.head = head;
    this.image = image;
    this.likeCount = likeCount;
    this.louceng = louceng;
    this.more = more;
    this.name = name;
    this.replyContent = replyContent;
    this.replyCount = replyCount;
    this.replyInfo = replyInfo;
    this.separator = separator;
    this.time = time;
    this.watchReplyAll = watchReplyAll;
  }

  /**
   * Abstract: storing the item in mItem and any rebinding belong to the concrete subclass.
   */
  public abstract void setItem(@Nullable GameComment item);

  @Nullable
  public GameComment getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given a container's layout params.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_comment layout for the cast to hold.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
