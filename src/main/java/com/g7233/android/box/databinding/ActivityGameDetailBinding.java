/*
 * Binds the activity_game_detail screen. The static inflate and bind factories return an instance
 * whose final fields reference the screen's views. These include header and status bar views, the
 * game icon, titles and expandable texts, a download button, a screenshot container, a topic
 * RecyclerView, and an ExoPlayer PlayerView beside two FrameLayouts for video. Besides the views,
 * the class holds two bindable variables, a Presenter and a GameDetail. Their setters are
 * abstract, so a subclass decides how a new value reaches the views. Every factory passes the
 * activity_game_detail layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.g7233.android.box.common.Presenter;
import com.g7233.android.box.model.GameDetail;
import com.g7233.android.box.widget.DownloadButton;
import com.g7233.android.box.widget.ExpandMoreTextView;
import com.g7233.android.box.widget.HomeRankTitle;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout contentRadios;

  @NonNull
  public final TextView gameAdLabel;

  @NonNull
  public final TextView gameComment;

  @NonNull
  public final ExpandMoreTextView gameDesc;

  @NonNull
  public final DownloadButton gameDownload;

  @NonNull
  public final ImageView gameFav;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final HomeRankTitle gameInfo;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final TextView gameSubTitle;

  @NonNull
  public final TextView gameSubTitle2;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ExpandMoreTextView gxts;

  @NonNull
  public final View headerBarBackground;

  @NonNull
  public final ConstraintLayout headerBarContainer;

  @NonNull
  public final ImageView icFeedback;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView playVideo2;

  @NonNull
  public final AppCompatImageView post;

  /**
   * The binding only exposes this RecyclerView. It shows no items until an adapter and a layout
   * manager are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final LinearLayout screenshot;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView tvFeedback;

  /**
   * ExoPlayer's PlayerView. Nothing in this binding attaches a player to it.
   */
  @NonNull
  public final PlayerView video;

  @NonNull
  public final FrameLayout videoFullscreen;

  @NonNull
  public final FrameLayout videoSmall;

  @NonNull
  public final AppCompatImageView writeComment;

  @NonNull
  public final ExpandMoreTextView wxts;

  /**
   * Nothing in this class assigns this field, so getPresenter returns null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Like mPresenter, this is only read here, so getGameDetail returns null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected GameDetail mGameDetail;

  /**
   * Parameters follow the alphabetical order of the field names, and each one is stored unchanged.
   * An implementation must pass views in exactly this order, because several share a type. For
   * example, gameDesc, gxts and wxts are all ExpandMoreTextView, so swapping two of them would
   * still compile but put the wrong view in a field.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ConstraintLayout container, ScrollView content,
      LinearLayout contentRadios, TextView gameAdLabel, TextView gameComment,
      ExpandMoreTextView gameDesc, DownloadButton gameDownload, ImageView gameFav,
      ImageView gameIcon, HomeRankTitle gameInfo, LinearLayout gameInfoLayout, TextView gameSubTitle,
      TextView gameSubTitle2, TextView gameTitle, ExpandMoreTextView gxts, View headerBarBackground,
      ConstraintLayout headerBarContainer, ImageView icFeedback, ImageView playVideo,
      ImageView playVideo2, AppCompatImageView post, RecyclerView rvTopic, LinearLayout screenshot,
      View statusBar, ConstraintLayout topContent, TextView tvFeedback, PlayerView video,
      FrameLayout videoFullscreen, FrameLayout videoSmall, AppCompatImageView writeComment,
      ExpandMoreTextView wxts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.container = container;
    this.content = content;
    this.contentRadios = contentRadios;
    this.gameAdLabel = gameAdLabel;
    this.gameComment = gameComment;
    this.gameDesc = gameDesc;
    this.gameDownload = gameDownload;
    this.gameFav = gameFav;
    this.gameIcon = gameIcon;
    this.gameInfo = gameInfo;
    this.gameInfoLayout = gameInfoLayout;
    this.gameSubTitle = gameSubTitle;
    this.gameSubTitle2 = gameSubTitle2;
    this.gameTitle = gameTitle;
    this.gxts = gxts;
    this.headerBarBackground = headerBarBackground;
    this.headerBarContainer = headerBarContainer;
    this.icFeedback = icFeedback;
    this.playVideo = playVideo;
    this.playVideo2 = playVideo2;
    this.post = post;
    this.rvTopic = rvTopic;
    this.screenshot = screenshot;
    this.statusBar = statusBar;
    this.topContent = topContent;
    this.tvFeedback = tvFeedback;
    this.video = video;
    this.videoFullscreen = videoFullscreen;
    this.videoSmall = videoSmall;
    this.writeComment = writeComment;
    this.wxts = wxts;
  }

  /**
   * Abstract: how a new presenter is stored and applied to the views is left to the subclass.
   * getPresenter only reads the protected field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Works like the presenter setter: the subclass decides how a GameDetail reaches the views. The
   * annotation allows a null argument.
   */
  public abstract void setGameDetail(@Nullable GameDetail gameDetail);

  @Nullable
  public GameDetail getGameDetail() {
    return mGameDetail;
  }

  /**
   * When a parent is given, the inflater can use its layout params. attachToRoot decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated, giving ViewDataBinding.bind the activity_game_detail
   * layout id.
   */
  public static ActivityGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
