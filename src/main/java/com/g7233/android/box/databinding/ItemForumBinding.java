/*
 * Declares a forum list row's sixteen view fields and three bindable variables: a ForumItem and
 * the Booleans isHeader and showFollow. It also provides the static inflate and bind entry points
 * for R.layout.item_forum. A concrete subclass implements the three abstract setters and decides
 * how those variables reach the views. The getters only return what was stored. Instances come
 * from inflate or bind rather than the protected constructor.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.g7233.android.box.model.ForumItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemForumBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and is marked non-null.
   */
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final CheckBox gameCheckMark;

  @NonNull
  public final ImageView head;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final GridLayout images;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ConstraintLayout medias;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final AppCompatImageView sectionIcon;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  /**
   * Null until setItem is called, and getItem returns it as stored.
   */
  @Bindable
  protected ForumItem mItem;

  /**
   * Both Boolean variables may be null until their setters run, and their getters return them
   * unboxed-free, so callers must handle null.
   */
  @Bindable
  protected Boolean mIsHeader;

  @Bindable
  protected Boolean mShowFollow;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Subclasses must pass the views in
   * exactly this parameter order.
   */
  protected ItemForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView content, AppCompatTextView follow, CheckBox gameCheckMark, ImageView head,
      AppCompatTextView header, GridLayout images, TextView likeCount, ConstraintLayout medias,
      TextView name, ImageView playVideo, PlayerView playerView, TextView replyCount,
      AppCompatImageView sectionIcon, TextView sectionName, View separator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.follow = follow;
    this.gameCheckMark = gameCheckMark;
    this.head = head;
    this.header = header;
    this.images = images;
    this.likeCount = likeCount;
    this.medias = medias;
    this.name = name;
    this.playVideo = playVideo;
    this.playerView = playerView;
    this.replyCount = replyCount;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
    this.separator = separator;
    this.time = time;
  }

  /**
   * Each abstract setter must store its value in the matching protected field for the getter below
   * to see it.
   */
  public abstract void setItem(@Nullable ForumItem item);

  @Nullable
  public ForumItem getItem() {
    return mItem;
  }

  public abstract void setIsHeader(@Nullable Boolean isHeader);

  @Nullable
  public Boolean getIsHeader() {
    return mIsHeader;
  }

  public abstract void setShowFollow(@Nullable Boolean showFollow);

  @Nullable
  public Boolean getShowFollow() {
    return mShowFollow;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_forum and returns the binding created for it, typed
    // as ItemForumBinding.
    return ViewDataBinding.<ItemForumBinding>inflateInternal(inflater, R.layout.item_forum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemForumBinding>inflateInternal(inflater, R.layout.item_forum, null, false, component);
  }

  @NonNull
  public static ItemForumBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemForumBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.item_forum; the result is cast to this type.
    return (ItemForumBinding)bind(component, view, R.layout.item_forum);
  }
}
