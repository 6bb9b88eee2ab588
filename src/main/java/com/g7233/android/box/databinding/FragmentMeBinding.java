/*
 * Gives typed access to the 23 views of the fragment_me layout. Most of them are UISettingView
 * rows; the rest are image views, text views, a plain View and the ConstraintLayout ucsUserInfo. A
 * generated subclass passes every view to the protected constructor, which stores each one in a
 * final field. Callers obtain an instance either through the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_me, or through bind on a view that is
 * already inflated. Overloads that lack a component argument forward
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.UISettingView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Declared as AppCompatImageView, unlike meIcon and theme, which are plain ImageView.
   */
  @NonNull
  public final AppCompatImageView meCheckIn;

  @NonNull
  public final UISettingView meCoin;

  @NonNull
  public final UISettingView meComment;

  @NonNull
  public final UISettingView meDownload;

  @NonNull
  public final UISettingView meDraft;

  @NonNull
  public final UISettingView meFans;

  @NonNull
  public final UISettingView meFav;

  @NonNull
  public final UISettingView meFollow;

  @NonNull
  public final UISettingView meForums;

  @NonNull
  public final UISettingView meFriend;

  @NonNull
  public final UISettingView meGoogle;

  @NonNull
  public final UISettingView meHelp;

  @NonNull
  public final UISettingView meHistory;

  @NonNull
  public final ImageView meIcon;

  @NonNull
  public final TextView meId;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View meInfoClick;

  @NonNull
  public final TextView meLevel;

  @NonNull
  public final UISettingView meMessage;

  @NonNull
  public final TextView meName;

  @NonNull
  public final UISettingView meSetting;

  @NonNull
  public final UISettingView meTask;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final ConstraintLayout ucsUserInfo;

  /**
   * Parameters follow the alphabetical order of field name, and the subclass must pass its
   * bindings slots in exactly this order. Fifteen of them share the UISettingView type, so a
   * swapped pair would still compile but would fill the wrong fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView meCheckIn, UISettingView meCoin, UISettingView meComment,
      UISettingView meDownload, UISettingView meDraft, UISettingView meFans, UISettingView meFav,
      UISettingView meFollow, UISettingView meForums, UISettingView meFriend,
      UISettingView meGoogle, UISettingView meHelp, UISettingView meHistory, ImageView meIcon,
      TextView meId, View meInfoClick, TextView meLevel, UISettingView meMessage, TextView meName,
      UISettingView meSetting, UISettingView meTask, ImageView theme, ConstraintLayout ucsUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meCheckIn = meCheckIn;
    this.meCoin = meCoin;
    this.meComment = meComment;
    this.meDownload = meDownload;
    this.meDraft = meDraft;
    this.meFans = meFans;
    this.meFav = meFav;
    this.meFollow = meFollow;
    this.meForums = meForums;
    this.meFriend = meFriend;
    this.meGoogle = meGoogle;
    this.meHelp = meHelp;
    this.meHistory = meHistory;
    this.meIcon = meIcon;
    this.meId = meId;
    this.meInfoClick = meInfoClick;
    this.meLevel = meLevel;
    this.meMessage = meMessage;
    this.meName = meName;
    this.meSetting = meSetting;
    this.meTask = meTask;
    this.theme = theme;
    this.ucsUserInfo = ucsUserInfo;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which leaves the result detached and ignores the root's layout_
    // attributes.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_me inflation; the cast narrows the base class result.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
