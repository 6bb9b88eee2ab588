/*
 * Declares the views of a comment reply row as public final fields, plus one bindable GameComment.
 * It also provides the static inflate and bind entry points for R.layout.item_comment_reply. A
 * concrete subclass supplies setItem and the view updates. Callers get an instance from inflate or
 * bind rather than from the protected constructor.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameComment;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView head;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Set by the subclass's setItem and returned unchanged by getItem; null until an item is set.
   */
  @Bindable
  protected GameComment mItem;

  /**
   * The views arrive already looked up, and subclasses must pass them in exactly this parameter
   * order.
   */
  protected ItemCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView content, TextView delete, ImageView head, AppCompatImageView image,
      TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.delete = delete;
    this.head = head;
    this.image = image;
    this.name = name;
    this.time = time;
  }

  /**
   * In ItemCommentReplyBindingImpl this stores the item, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable GameComment item);

  @Nullable
  public GameComment getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. With attachToRoot false, the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentReplyBinding>inflateInternal(inflater, R.layout.item_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor measured against a container's
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentReplyBinding>inflateInternal(inflater, R.layout.item_comment_reply, null, false, component);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.item_comment_reply; the result is cast to this type.
    return (ItemCommentReplyBinding)bind(component, view, R.layout.item_comment_reply);
  }
}
