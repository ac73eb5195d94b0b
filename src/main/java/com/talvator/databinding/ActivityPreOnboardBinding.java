/*
 * Abstract binding for activity_pre_onboard, holding the root layout, a get-started layout and the
 * included toolbar binding as final fields set once by the constructor. Instances come from the
 * static inflate and bind overloads, which build the concrete subclass through ViewDataBinding for
 * R.layout.activity_pre_onboard.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;

/**
 * Binding for the activity_pre_onboard layout. Each public field holds the view with the matching id, found once
 * when the binding is built.
 */
public abstract class ActivityPreOnboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llGetStarted;

  /**
   * The root view; the subclass passes slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout mainLayout;

  /**
   * The toolbar's own binding, taken from slot 1, not a view.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * The subclass passes slots 2, 0 and 1 in this parameter order.
   */
  protected ActivityPreOnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llGetStarted,
      android.widget.LinearLayout mainLayout,
      LayoutToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGetStarted = llGetStarted;
    this.mainLayout = mainLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityPreOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreOnboardBinding>inflateInternal(inflater, R.layout.activity_pre_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, the same as the deprecated overload with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreOnboardBinding>inflateInternal(inflater, R.layout.activity_pre_onboard, null, false, component);
  }

  public static ActivityPreOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreOnboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_pre_onboard; the lookup result is cast to this type.
    return (ActivityPreOnboardBinding)bind(component, view, R.layout.activity_pre_onboard);
  }
}
