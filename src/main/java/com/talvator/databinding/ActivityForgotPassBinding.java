/*
 * Holds final references to the forgot-password container, the email field, the send text and the
 * included toolbar binding, all set once by the subclass constructor. The static inflate overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, which call inflateInternal with R.layout.activity_forgot_pass. bind wraps an
 * existing view the same way. The ForgotPassViewModel is optional: only the subclass setter writes
 * it, and the getter reads it back.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

import com.talvator.R;
import com.talvator.ui.forgotpass.ForgotPassViewModel;

/**
 * Typed access to the views of activity_forgot_pass, the forgot-password screen, with an optional ForgotPassViewModel.
 */
public abstract class ActivityForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerForgotPass;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvSend;

  /**
   * Null until the subclass setViewModel stores a value; this class reads it only in the getter.
   */
  @Bindable
  protected ForgotPassViewModel mViewModel;

  protected ActivityForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerForgotPass, TextInputEditText etEmail, LayoutToolbarBinding toolBar,
      TextView tvSend) {
    // _localFieldCount sizes the base's table of observed fields; the subclass passes 1, for the
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerForgotPass = containerForgotPass;
    this.etEmail = etEmail;
    this.toolBar = toolBar;
    this.tvSend = tvSend;
  }

  /**
   * The concrete subclass also reaches this from setVariable when the id is BR.viewModel (3).
   */
  public abstract void setViewModel(@Nullable ForgotPassViewModel viewModel);

  @Nullable
  public ForgotPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPassBinding>inflateInternal(inflater, R.layout.activity_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches binding.getRoot() and the root's layout
    // parameters apply only then.
    return ViewDataBinding.<ActivityForgotPassBinding>inflateInternal(inflater, R.layout.activity_forgot_pass, null, false, component);
  }

  public static ActivityForgotPassBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPassBinding)bind(component, view, R.layout.activity_forgot_pass);
  }
}
