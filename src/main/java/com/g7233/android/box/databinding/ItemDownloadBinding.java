/*
 * Holds the thirteen views of an item_download row and two bound values, a GameItem and a Boolean,
 * with static factories that inflate the layout or attach to an existing one. The constructor
 * fills each public final view field once. The concrete subclass passes the views in parameter
 * order and implements both setters. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and those pass
 * R.layout.item_download to ViewDataBinding.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.GameItem;
import com.g7233.android.box.widget.DownloadButton;

/**
 * Base binding for item_download. It exposes the download row views and the item and isDownloaded
 * variables.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDownload;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final DownloadButton gameDownload;

  @NonNull
  public final TextView gameDownloadSize;

  @NonNull
  public final TextView gameDownloadSpeed;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LinearLayout gameMore;

  @NonNull
  public final TextView gameOpen;

  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView gameUninstall;

  /**
   * guideTitle and separator are typed as plain View, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View guideTitle;

  @NonNull
  public final View separator;

  /**
   * A boxed Boolean has three states: null until setIsDownloaded runs, then true or false.
   * Unboxing it while it is still null throws.
   */
  @Bindable
  protected Boolean mIsDownloaded;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected GameItem mItem;

  /**
   * The views must arrive in this order. Most are TextViews, so a swap would still compile and
   * attach a field to the wrong view.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDownload, TextView gameDesc, DownloadButton gameDownload,
      TextView gameDownloadSize, TextView gameDownloadSpeed, ImageView gameIcon,
      LinearLayout gameMore, TextView gameOpen, ProgressBar gameProgress, TextView gameTitle,
      TextView gameUninstall, View guideTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDownload = cancelDownload;
    this.gameDesc = gameDesc;
    this.gameDownload = gameDownload;
    this.gameDownloadSize = gameDownloadSize;
    this.gameDownloadSpeed = gameDownloadSpeed;
    this.gameIcon = gameIcon;
    this.gameMore = gameMore;
    this.gameOpen = gameOpen;
    this.gameProgress = gameProgress;
    this.gameTitle = gameTitle;
    this.gameUninstall = gameUninstall;
    this.guideTitle = guideTitle;
    this.separator = separator;
  }

  /**
   * Abstract like setItem: storing the value and any rebinding belong to the concrete subclass.
   */
  public abstract void setIsDownloaded(@Nullable Boolean isDownloaded);

  @Nullable
  public Boolean getIsDownloaded() {
    return mIsDownloaded;
  }

  public abstract void setItem(@Nullable GameItem item);

  @Nullable
  public GameItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied to the row.
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, null, false, component);
  }

  public static ItemDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_download layout for the cast to hold.
    return (ItemDownloadBinding)bind(component, view, R.layout.item_download);
  }
}
