/*
 * Abstract binding for item_my_comment. It exposes eight views and a bindable GameComment. Static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass and hands the views it finds to the protected constructor. The subclass's setItem
 * stores the comment in mItem and schedules the rebind that fills the text views. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameComment;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ConstraintLayout gameInfo;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView time;

  /**
   * Null until setItem is called; getItem returns the last value set.
   */
  @Bindable
  protected GameComment mItem;

  /**
   * content is an EmojiTextView and gameInfo a ConstraintLayout; the other six are plain ImageView
   * and TextView references.
   */
  protected ItemMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView content, TextView gameDesc, ImageView gameIcon, ConstraintLayout gameInfo,
      TextView gameTitle, TextView likeCount, TextView replyCount, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.gameDesc = gameDesc;
    this.gameIcon = gameIcon;
    this.gameInfo = gameInfo;
    this.gameTitle = gameTitle;
    this.likeCount = likeCount;
    this.replyCount = replyCount;
    this.time = time;
  }

  public abstract void setItem(@Nullable GameComment item);

  @Nullable
  public GameComment getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCommentBinding>inflateInternal(inflater, R.layout.item_my_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCommentBinding>inflateInternal(inflater, R.layout.item_my_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_my_comment layout for the cast to hold.
   */
  public static ItemMyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCommentBinding)bind(component, view, R.layout.item_my_comment);
  }
}
