/*
 * Exposes the twelve id-bearing views of the fragment_downloads layout as final fields. They
 * include a RadioGroup with three HomeRankTitle views, a PageStateLayout, a RecyclerView, two
 * storage TextViews, and an ad area made of a LinearLayout, a close TextView and a FrameLayout.
 * The static inflate and bind overloads all end in ViewDataBinding calls with
 * R.layout.fragment_downloads. The non-deprecated ones supply DataBindingUtil's default component.
 * The concrete FragmentDownloadsBindingImpl fills the fields through the constructor.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.HomeRankTitle;

import io.github.keep2iron.android.widget.PageStateLayout;

public abstract class FragmentDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView closeAd;

  @NonNull
  public final FrameLayout expressAdView;

  @NonNull
  public final TextView freeStorage;

  @NonNull
  public final RadioGroup gameRadios;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final HomeRankTitle radioDownload;

  @NonNull
  public final HomeRankTitle radioInstall;

  @NonNull
  public final HomeRankTitle radioUpdate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView usedStorage;

  /**
   * Parameters arrive in field-declaration order. FragmentDownloadsBindingImpl casts its array
   * slots in exactly this order, so adding or reordering a parameter means changing both classes
   * together.
   */
  protected FragmentDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, LinearLayout bottomBar, TextView closeAd, FrameLayout expressAdView,
      TextView freeStorage, RadioGroup gameRadios, PageStateLayout pageStateLayout,
      HomeRankTitle radioDownload, HomeRankTitle radioInstall, HomeRankTitle radioUpdate,
      RecyclerView recyclerView, TextView usedStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomBar = bottomBar;
    this.closeAd = closeAd;
    this.expressAdView = expressAdView;
    this.freeStorage = freeStorage;
    this.gameRadios = gameRadios;
    this.pageStateLayout = pageStateLayout;
    this.radioDownload = radioDownload;
    this.radioInstall = radioInstall;
    this.radioUpdate = radioUpdate;
    this.recyclerView = recyclerView;
    this.usedStorage = usedStorage;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_downloads, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding ViewDataBinding creates for it,
    // typed here as FragmentDownloadsBinding.
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_downloads, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
  }

  public static FragmentDownloadsBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_downloads, using DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the cast narrows the general ViewDataBinding
    // result. A view from another layout would not produce this type.
    return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
  }
}
