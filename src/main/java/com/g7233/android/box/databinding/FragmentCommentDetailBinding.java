/*
 * Gives typed access to the fragment_comment_detail layout as eleven final view fields. These
 * include a SmartRefreshLayout, a PageStateLayout and a RecyclerView, a bottom LinearLayout, a
 * reply ConstraintLayout, an EmojiEditText, two AppCompatImageViews, a commit TextView and two
 * plain Views. No data variables are declared, so the object serves only view lookup and is usable
 * as soon as it is inflated. Every inflate and bind overload ends in ViewDataBinding with the same
 * layout id, and the shorter forms supply DataBindingUtil's default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView commitReply;

  @NonNull
  public final AppCompatImageView emoji2;

  @NonNull
  public final EmojiEditText etReplyContent;

  /**
   * guideline2 and replyBackground are typed only as View, so anything beyond the View API needs a
   * cast.
   */
  @NonNull
  public final View guideline2;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final AppCompatImageView pickImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View replyBackground;

  @NonNull
  public final ConstraintLayout replyCommentLayout;

  /**
   * The view parameters follow the alphabetical order of the field names. Several share a type
   * (two AppCompatImageViews, two plain Views), so a subclass that swaps them still compiles but
   * wires the wrong views to the fields.
   */
  protected FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, TextView commitReply, AppCompatImageView emoji2,
      EmojiEditText etReplyContent, View guideline2, PageStateLayout pageStateLayout,
      AppCompatImageView pickImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View replyBackground, ConstraintLayout replyCommentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.commitReply = commitReply;
    this.emoji2 = emoji2;
    this.etReplyContent = etReplyContent;
    this.guideline2 = guideline2;
    this.pageStateLayout = pageStateLayout;
    this.pickImage = pickImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.replyBackground = replyBackground;
    this.replyCommentLayout = replyCommentLayout;
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the caller
    // adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the returned binding
    // still refers to the inflated layout.
    return ViewDataBinding.<FragmentCommentDetailBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view has no container layout params until it is attached.
    return ViewDataBinding.<FragmentCommentDetailBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, null, false, component);
  }

  public static FragmentCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for
    // fragment_comment_detail.
    return (FragmentCommentDetailBinding)bind(component, view, R.layout.fragment_comment_detail);
  }
}
