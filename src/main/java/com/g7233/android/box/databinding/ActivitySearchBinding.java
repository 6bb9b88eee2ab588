package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.google.android.flexbox.FlexboxLayout;
import io.github.keep2iron.android.widget.PageStateLayout;

/**
 * Binding for the activity_search layout; the isSearchForum variable hides the keyword sections.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FlexboxLayout historyKeywords;

  @NonNull
  public final FlexboxLayout hotKeywords;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final TextView labelHot;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView searchResults;

  @Bindable
  protected Boolean mIsSearchForum;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearText, ImageView delete, AppCompatEditText etSearch,
      FlexboxLayout historyKeywords, FlexboxLayout hotKeywords, AppCompatImageView ivBack,
      TextView labelHistory, TextView labelHot, PageStateLayout pageStateLayout,
      RecyclerView searchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearText = clearText;
    this.delete = delete;
    this.etSearch = etSearch;
    this.historyKeywords = historyKeywords;
    this.hotKeywords = hotKeywords;
    this.ivBack = ivBack;
    this.labelHistory = labelHistory;
    this.labelHot = labelHot;
    this.pageStateLayout = pageStateLayout;
    this.searchResults = searchResults;
  }

  public abstract void setIsSearchForum(@Nullable Boolean isSearchForum);

  @Nullable
  public Boolean getIsSearchForum() {
    return mIsSearchForum;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
