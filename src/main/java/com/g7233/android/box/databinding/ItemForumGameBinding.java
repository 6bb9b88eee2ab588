/*
 * Exposes the views of the item_forum_game layout as public final fields and holds two bindable
 * variables, a ForumGame item and a nullable Boolean header flag, whose setters a subclass must
 * supply. The static inflate and bind factories all go through ViewDataBinding with
 * R.layout.item_forum_game, so the object returned is the concrete binding the data binding
 * runtime maps to that layout. Callers first inflate or bind, then set the variables. The view
 * references are fixed at construction.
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
import com.g7233.android.box.model.ForumGame;

public abstract class ItemForumGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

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
   * Read back by getItem. It is assigned only through the subclass's setItem, which also marks the
   * item as dirty so the views refresh.
   */
  @Bindable
  protected ForumGame mItem;

  /**
   * May be null; the concrete binding unboxes it with safeUnbox, so null behaves like false and
   * hides the header views.
   */
  @Bindable
  protected Boolean mIsHeader;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the concrete class passes 0
   * because it watches none.
   */
  protected ItemForumGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, AppCompatTextView follow, AppCompatTextView header,
      AppCompatImageView logo, TextView name, View separator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.follow = follow;
    this.header = header;
    this.logo = logo;
    this.name = name;
    this.separator = separator;
    this.time = time;
  }

  public abstract void setItem(@Nullable ForumGame item);

  @Nullable
  public ForumGame getItem() {
    return mItem;
  }

  public abstract void setIsHeader(@Nullable Boolean isHeader);

  @Nullable
  public Boolean getIsHeader() {
    return mIsHeader;
  }

  @NonNull
  public static ItemForumGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters,
    // and the caller adds the returned root view itself.
    return ViewDataBinding.<ItemForumGameBinding>inflateInternal(inflater, R.layout.item_forum_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent LayoutParams until it is added
    // somewhere.
    return ViewDataBinding.<ItemForumGameBinding>inflateInternal(inflater, R.layout.item_forum_game, null, false, component);
  }

  public static ItemForumGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_forum_game layout, because the result is cast to this
    // binding type.
    return (ItemForumGameBinding)bind(component, view, R.layout.item_forum_game);
  }
}
