/*
 * Gives typed access to the views of the game feedback layout: three edit texts, a scroll view, a
 * submit text and a title row, held in final fields that a generated subclass fills once. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_game_feedback,
 * and each bind overload wraps a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class FragmentGameFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final EditText email;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final EditText version;

  /**
   * Only the generated subclass calls this, and it passes 0 for _localFieldCount because no fields
   * are observed. The view parameters are in alphabetical order of field name, and each is stored
   * once in its final field.
   */
  protected FragmentGameFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, EditText email, ScrollView scrollView, TextView submit, LinearLayout title,
      EditText version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.email = email;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
    this.version = version;
  }

  @NonNull
  public static FragmentGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated root view; attachToRoot true also adds
    // the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameFeedbackBinding>inflateInternal(inflater, R.layout.fragment_game_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the inflater does not apply the root
    // element's layout_ attributes.
    return ViewDataBinding.<FragmentGameFeedbackBinding>inflateInternal(inflater, R.layout.fragment_game_feedback, null, false, component);
  }

  public static FragmentGameFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from fragment_game_feedback; the base class returns a
    // ViewDataBinding, and this cast narrows it.
    return (FragmentGameFeedbackBinding)bind(component, view, R.layout.fragment_game_feedback);
  }
}
