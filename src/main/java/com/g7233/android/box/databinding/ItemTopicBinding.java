/*
 * Exposes the four views of the item_topic layout, namely title, description, icon and a
 * DownloadButton, together with a bindable HomeItem. It also supplies inflate and bind factories
 * keyed to R.layout.item_topic. Storing the item and refreshing the views is left to setItem in a
 * subclass such as ItemTopicBindingImpl, which writes mItem and schedules the rebind. getItem
 * returns whatever was last stored. The factories without a component delegate to their deprecated
 * counterparts, passing DataBindingUtil's default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.model.HomeItem;
import com.g7233.android.box.widget.DownloadButton;

public abstract class ItemTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final DownloadButton gameDownload;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @Bindable
  protected HomeItem mItem;

  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameDesc, DownloadButton gameDownload, ImageView gameIcon, TextView gameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDesc = gameDesc;
    this.gameDownload = gameDownload;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
  }

  /**
   * In ItemTopicBindingImpl this stores Item, sets dirty bit 0x1 and schedules a rebind; null is
   * accepted and ends in empty title and description.
   */
  public abstract void setItem(@Nullable HomeItem Item);

  @Nullable
  public HomeItem getItem() {
    // Returns the stored reference itself, which stays null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false only uses root for layout parameters,
    // as a RecyclerView holder needs.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null, false, component);
  }

  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_topic layout for the cast binding to refer to the right
    // views.
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }
}
