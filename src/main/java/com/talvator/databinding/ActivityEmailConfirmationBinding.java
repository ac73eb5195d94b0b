/*
 * Holds final references to the confirmation screen's close button, main layout, resend text and
 * included toolbar binding, set once by the subclass constructor. The static inflate overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * counterparts, which call inflateInternal with R.layout.activity_email_confirmation. bind wraps
 * an already inflated view in the same way. The RegisterViewModel is optional: only the subclass
 * setter writes it, and the getter reads it back.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.register.RegisterViewModel;

/**
 * Typed access to the views of activity_email_confirmation, the email confirmation screen, with an optional RegisterViewModel.
 */
public abstract class ActivityEmailConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvResendEmail;

  /**
   * Null until the subclass setViewModel stores a value; nothing but the getter reads it here.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  protected ActivityEmailConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ConstraintLayout mainLayout, LayoutToolbarBinding toolBar, TextView
      tvResendEmail) {
    // The base records the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.mainLayout = mainLayout;
    this.toolBar = toolBar;
    this.tvResendEmail = tvResendEmail;
  }

  /**
   * The concrete subclass also reaches this from setVariable when the id is BR.viewModel (3).
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailConfirmationBinding>inflateInternal(inflater, R.layout.activity_email_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent is given, so the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityEmailConfirmationBinding>inflateInternal(inflater, R.layout.activity_email_confirmation, null, false, component);
  }

  public static ActivityEmailConfirmationBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailConfirmationBinding)bind(component, view, R.layout.activity_email_confirmation);
  }
}
