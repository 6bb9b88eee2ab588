/*
 * Declares the typed binding for the history layout. It exposes eight views: two HomeRankTitle
 * filters in a RadioGroup, a PageStateLayout around a RecyclerView, and a bottom bar with
 * select-all and delete TextViews. The protected constructor stores each view once in a final
 * field, and FragmentHistoryBindingImpl supplies them after looking them up by id. The static
 * inflate and bind overloads all pass R.layout.fragment_history to ViewDataBinding. The overloads
 * without a component fall back to DataBindingUtil's default.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding for R.layout.fragment_history: game/forum filter, the history list and the selection bar.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView delete;

  @NonNull
  public final HomeRankTitle filterForum;

  @NonNull
  public final HomeRankTitle filterGame;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  /**
   * Parameters run in alphabetical order of the field names, from bottomBar to selectAll. The
   * subclass must pass its slots in this same order, and the compiler cannot catch two same-typed
   * views being swapped.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, TextView delete, HomeRankTitle filterForum, HomeRankTitle filterGame,
      RadioGroup filterRadios, PageStateLayout pageStateLayout, RecyclerView recyclerView,
      TextView selectAll) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.delete = delete;
    this.filterForum = filterForum;
    this.filterGame = filterGame;
    this.filterRadios = filterRadios;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_history into root, attaching it only when
    // attachToRoot is true, and returns the binding typed as FragmentHistoryBinding.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached. The caller adds binding.getRoot()
    // itself.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding for R.layout.fragment_history, so the view must
    // come from that layout.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
