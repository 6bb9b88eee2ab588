package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

/**
 * Binding for the activity_login layout: the phone and third-party login views, looked up by id only.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreement2;

  @NonNull
  public final AppCompatTextView appname;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView launcher;

  @NonNull
  public final LinearLayout layoutPhoneLogin;

  @NonNull
  public final ImageView loginQQ;

  @NonNull
  public final ImageView loginWX;

  @NonNull
  public final AppCompatTextView phoneLogin;

  @NonNull
  public final TextView sendSmsCode;

  @NonNull
  public final AppCompatTextView thirdLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreement2, AppCompatTextView appname, EditText etPhoneNum,
      EditText etVerifyCode, Guideline guideline1, ImageView launcher,
      LinearLayout layoutPhoneLogin, ImageView loginQQ, ImageView loginWX,
      AppCompatTextView phoneLogin, TextView sendSmsCode, AppCompatTextView thirdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement2 = agreement2;
    this.appname = appname;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.guideline1 = guideline1;
    this.launcher = launcher;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.loginQQ = loginQQ;
    this.loginWX = loginWX;
    this.phoneLogin = phoneLogin;
    this.sendSmsCode = sendSmsCode;
    this.thirdLogin = thirdLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
