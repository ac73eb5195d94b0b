/*
 * Gives typed access to the sign-in layout: final references to its buttons, input fields, texts,
 * parent layout and included toolbar binding, all assigned once through the subclass constructor.
 * The static inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * inflateInternal with R.layout.activity_login. bind wraps a view that was already inflated. The
 * LoginViewModel is optional: only the abstract setter writes it, and the getter reads it back.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

import com.talvator.R;
import com.talvator.ui.login.LoginViewModel;

/**
 * Typed access to the views of activity_login, the sign-in screen, with an optional LoginViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvForgotPass;

  /**
   * Null until the subclass setViewModel stores a value; this class reads it only in the getter.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSignIn, TextInputEditText etEmail, TextInputEditText etPassword,
      ConstraintLayout parentLyt, LayoutToolbarBinding toolBar, TextView tvDontHaveAccount, TextView
      tvForgotPass) {
    // The view arguments follow the order of the fields above. Two TextInputEditText and two
    // TextView share a type, so swapped arguments would still compile but point the wrong field at
    // a view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.parentLyt = parentLyt;
    this.toolBar = toolBar;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvForgotPass = tvForgotPass;
  }

  /**
   * The subclass also reaches this from setVariable when the id is BR.viewModel (3).
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root at once; false uses root only for the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach binding.getRoot() itself, and the root's
    // layout parameters apply only then.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root inflated from R.layout.activity_login for the cast to
    // hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
