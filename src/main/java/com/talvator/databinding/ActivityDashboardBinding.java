/*
 * Gives typed access to the dashboard layout: public final references to its views and to the
 * included toolbar binding, all set once by the subclass constructor, plus a bindable
 * DashboardViewModel slot. The static inflate and bind methods create or wrap the layout through
 * the binding library by its layout id and return it cast to this type. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones. All paths therefore end in inflateInternal or the base bind.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvator.R;
import com.talvator.ui.dashboard.DashboardViewModel;

/**
 * Typed access to the views of activity_dashboard: the included toolbar, the fragment frame and
 * the bottom navigation.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Binding of the included layout_toolbar_dashboard.
   */
  @NonNull
  public final LayoutToolbarDashboardBinding toolBar;

  /**
   * Only the subclass setViewModel writes this, so it stays null until that is called.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout frame, ConstraintLayout root,
      LayoutToolbarDashboardBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.frame = frame;
    this.root = root;
    this.toolBar = toolBar;
  }

  /**
   * Also reached through setVariable with BR.viewModel (3) in the concrete subclass.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once; false uses root only to build the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller has to attach binding.getRoot() itself,
    // and the root element's layout parameters are not applied until then.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dashboard, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
