/*
 * Base binding for activity_pre_what_do. Its constructor stores six views and the included toolbar
 * binding as final fields, and it carries an optional YouViewModel in mViewModel. Callers create
 * it through the inflate overloads or attach it to an existing view with bind; each path goes
 * through ViewDataBinding with R.layout.activity_pre_what_do and uses the default component unless
 * one is given. Subclasses decide what setViewModel does, while getViewModel just returns the
 * stored field.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.you.YouViewModel;

/**
 * Typed access to the views of activity_pre_what_do, with an optional YouViewModel.
 */
public abstract class ActivityPreWhatDoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final FrameLayout llGetStarted;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final TextView textView;

  /**
   * A binding, not a view: the included toolbar layout, whose views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected YouViewModel mViewModel;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected ActivityPreWhatDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetStarted, FrameLayout llGetStarted, RelativeLayout mainView,
      FrameLayout rlToolbar, TextView textView, LayoutToolbarBinding toolBar, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.llGetStarted = llGetStarted;
    this.mainView = mainView;
    this.rlToolbar = rlToolbar;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
  }

  /**
   * Abstract, so storing the model and any rebind it triggers are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable YouViewModel viewModel);

  @Nullable
  public YouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreWhatDoBinding>inflateInternal(inflater, R.layout.activity_pre_what_do, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreWhatDoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, the same as the deprecated overload with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated form; the component is passed straight through to inflateInternal.
    return ViewDataBinding.<ActivityPreWhatDoBinding>inflateInternal(inflater, R.layout.activity_pre_what_do, null, false, component);
  }

  public static ActivityPreWhatDoBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreWhatDoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_pre_what_do.
    return (ActivityPreWhatDoBinding)bind(component, view, R.layout.activity_pre_what_do);
  }
}
