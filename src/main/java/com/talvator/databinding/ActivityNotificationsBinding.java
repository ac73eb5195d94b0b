/*
 * Base binding for activity_notifications. It holds final references to six views and the included
 * toolbar binding, set once in the constructor from whatever the concrete subclass found, plus the
 * view model slot mViewModel. The static inflate and bind overloads build an instance through
 * ViewDataBinding for R.layout.activity_notifications, and the overloads without a component pass
 * DataBindingUtil's default. setViewModel is abstract, so the subclass decides what storing a
 * model does, while getViewModel reads the stored field directly.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.notifications.NotificationsViewModel;

/**
 * Typed access to the views of activity_notifications, with an optional NotificationsViewModel.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final FrameLayout llGetStarted;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final RecyclerView rvDesires;

  @NonNull
  public final TextView textView;

  /**
   * A binding, not a view: the toolbar layout's own binding, whose views are reached through it.
   * In the subclass its include sits inside rlToolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected NotificationsViewModel mViewModel;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetStarted, FrameLayout llGetStarted, LinearLayout llMain, FrameLayout rlToolbar,
      RecyclerView rvDesires, TextView textView, LayoutToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.llGetStarted = llGetStarted;
    this.llMain = llMain;
    this.rlToolbar = rlToolbar;
    this.rvDesires = rvDesires;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  /**
   * Implemented in the subclass, where storing the model is its only effect.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated path that takes the component explicitly; the overloads without a component
    // funnel into this one or the four-argument form.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // Uses the default component; the layout lookup and cast happen in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_notifications.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
