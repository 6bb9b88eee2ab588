/*
 * Gives typed access to the fragment_comments layout as thirty final view fields, with no data
 * variables. The fields include a SmartRefreshLayout, a PageStateLayout and a RecyclerView, a
 * RadioGroup plus three RadioButtons, two EmojiEditText inputs, two ConstraintLayouts, and several
 * image, text and plain View fields. A concrete subclass supplies every view through the protected
 * constructor. The inflate and bind overloads reach ViewDataBinding with the fragment_comments
 * layout id, and the shorter ones pass DataBindingUtil's default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vanniktech.emoji.EmojiEditText;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView commitReply;

  @NonNull
  public final LinearLayout contentRadios;

  @NonNull
  public final AppCompatImageView emoji;

  @NonNull
  public final AppCompatImageView emoji2;

  /**
   * etContent and etReplyContent share a type, so mixing them up compiles without error. Which one
   * a caller reads decides which input's text is used.
   */
  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final EmojiEditText etReplyContent;

  /**
   * The three RadioButtons are exposed apart from the RadioGroup, so code can check or read one
   * directly. Whether they sit inside filters is fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioButton filter7233;

  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioButton filterJP;

  @NonNull
  public final RadioGroup filters;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final AppCompatImageView goTop;

  /**
   * guideline, guideline2, replyBackground and whiteBackground are typed as plain View, so only
   * the View API is available without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline2;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final AppCompatImageView pickGame;

  @NonNull
  public final AppCompatImageView pickImage;

  @NonNull
  public final AppCompatImageView pickImage2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View replyBackground;

  @NonNull
  public final ConstraintLayout replyCommentLayout;

  @NonNull
  public final View whiteBackground;

  @NonNull
  public final TextView writeComment;

  @NonNull
  public final ConstraintLayout writeCommentLayout;

  /**
   * The thirty view parameters follow the alphabetical order of the field names. Many share a
   * type: seven AppCompatImageViews, five TextViews and four plain Views. A subclass that passes
   * them out of order therefore still compiles but wires the wrong views, for example emoji into
   * cancel.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, AppCompatImageView cancel, TextView commit, TextView commitReply,
      LinearLayout contentRadios, AppCompatImageView emoji, AppCompatImageView emoji2,
      EmojiEditText etContent, EmojiEditText etReplyContent, RadioButton filter7233,
      RadioButton filterAll, RadioButton filterJP, RadioGroup filters, ImageView gameIcon,
      TextView gameInfo, TextView gameTitle, AppCompatImageView goTop, View guideline,
      View guideline2, PageStateLayout pageStateLayout, AppCompatImageView pickGame,
      AppCompatImageView pickImage, AppCompatImageView pickImage2, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View replyBackground, ConstraintLayout replyCommentLayout,
      View whiteBackground, TextView writeComment, ConstraintLayout writeCommentLayout) {
    // The local field count goes to the base class unchanged. All view fields are assigned in this
    // constructor and never reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.commit = commit;
    this.commitReply = commitReply;
    this.contentRadios = contentRadios;
    this.emoji = emoji;
    this.emoji2 = emoji2;
    this.etContent = etContent;
    this.etReplyContent = etReplyContent;
    this.filter7233 = filter7233;
    this.filterAll = filterAll;
    this.filterJP = filterJP;
    this.filters = filters;
    this.gameIcon = gameIcon;
    this.gameInfo = gameInfo;
    this.gameTitle = gameTitle;
    this.goTop = goTop;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.pageStateLayout = pageStateLayout;
    this.pickGame = pickGame;
    this.pickImage = pickImage;
    this.pickImage2 = pickImage2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.replyBackground = replyBackground;
    this.replyCommentLayout = replyCommentLayout;
    this.whiteBackground = whiteBackground;
    this.writeComment = writeComment;
    this.writeCommentLayout = writeCommentLayout;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the view
    // is added to a container later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the returned binding
    // still refers to the inflated layout.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view has no container layout params until it is attached.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for fragment_comments, so
    // the view passed in should come from that layout.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
