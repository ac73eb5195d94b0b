/*
 * Declares the typed view fields of the sign-up layout and the static factories that inflate or
 * bind it. The concrete subclass fills every field once, through the protected constructor, from
 * the slot array built when the layout is mapped. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.activity_register through inflateInternal. The bind overloads follow the same pattern
 * for a view that is already inflated.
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
import com.talvator.ui.register.RegisterViewModel;

/**
 * Typed access to the views of activity_register, the sign-up screen, with an optional RegisterViewModel.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The included toolbar is exposed as its own binding object, and its views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvAlreadyAccount;

  @NonNull
  public final TextView tvAntiSpam;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvPriv;

  @NonNull
  public final TextView tvTou;

  /**
   * Null until setViewModel is called with a model. getViewModel returns it as stored.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order. Swapping two views of the same type,
   * such as the three TextInputEditText fields, would still compile but bind the wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreate, ConstraintLayout clContainer, TextInputEditText etEmail,
      TextInputEditText etName, TextInputEditText etPassword, LayoutToolbarBinding toolBar, TextView
      tvAlreadyAccount, TextView tvAntiSpam, TextView tvLater, TextView tvPriv, TextView tvTou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.clContainer = clContainer;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.toolBar = toolBar;
    this.tvAlreadyAccount = tvAlreadyAccount;
    this.tvAntiSpam = tvAntiSpam;
    this.tvLater = tvLater;
    this.tvPriv = tvPriv;
    this.tvTou = tvTou;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to the view tree.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_register, because the binding is resolved by
    // that layout id.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
