/*
 * Provides typed access to the forum write layout: a UIRichEditor with a placeholder text view, an
 * EmojiEditText, the goTop and writeComment views, two LinearLayouts, image views named emoji,
 * pickImage, pickVideo and pickGame, and save and commit TextViews. All inflate and bind overloads
 * resolve to fragment_forum_write through ViewDataBinding, with the binding component defaulted
 * through DataBindingUtil. No bindable variable exists, so all behavior lives in the code that
 * reads these fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.UIRichEditor;
import com.vanniktech.emoji.EmojiEditText;

public abstract class FragmentForumWriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commit;

  @NonNull
  public final UIRichEditor editor;

  @NonNull
  public final AppCompatImageView emoji;

  @NonNull
  public final EmojiEditText emojiEditor;

  @NonNull
  public final AppCompatImageView goTop;

  @NonNull
  public final AppCompatImageView pickGame;

  @NonNull
  public final AppCompatImageView pickImage;

  @NonNull
  public final AppCompatImageView pickVideo;

  @NonNull
  public final AppCompatTextView placeholder;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView writeComment;

  /**
   * Thirteen views arrive in this fixed order and are stored in final fields. Several share the
   * AppCompatImageView type, so passing two of them in swapped positions would still compile but
   * wire the wrong views.
   */
  protected FragmentForumWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, LinearLayout bottomLayout, TextView commit, UIRichEditor editor,
      AppCompatImageView emoji, EmojiEditText emojiEditor, AppCompatImageView goTop,
      AppCompatImageView pickGame, AppCompatImageView pickImage, AppCompatImageView pickVideo,
      AppCompatTextView placeholder, TextView save, TextView writeComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomLayout = bottomLayout;
    this.commit = commit;
    this.editor = editor;
    this.emoji = emoji;
    this.emojiEditor = emojiEditor;
    this.goTop = goTop;
    this.pickGame = pickGame;
    this.pickImage = pickImage;
    this.pickVideo = pickVideo;
    this.placeholder = placeholder;
    this.save = save;
    this.writeComment = writeComment;
  }

  @NonNull
  public static FragmentForumWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. With attachToParent true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumWriteBinding>inflateInternal(inflater, R.layout.fragment_forum_write, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForumWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<FragmentForumWriteBinding>inflateInternal(inflater, R.layout.fragment_forum_write, null, false, component);
  }

  public static FragmentForumWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_forum_write.
    return (FragmentForumWriteBinding)bind(component, view, R.layout.fragment_forum_write);
  }
}
