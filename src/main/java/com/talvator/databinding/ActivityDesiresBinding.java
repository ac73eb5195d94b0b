/*
 * Gives typed access to activity_desires: final references to the main layout, the add-desire
 * field, the toolbar frame, the list and the included toolbar binding, all assigned once through
 * the subclass constructor. The inflate overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * inflateInternal with R.layout.activity_desires. bind does the same for an existing view. The
 * view model is optional and is reached only through the abstract setter and the getter.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.desires.DesiresViewModel;

/**
 * Typed access to the views of activity_desires, with an optional DesiresViewModel.
 */
public abstract class ActivityDesiresBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final EditText etAddDesire;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final RecyclerView rvDesires;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected DesiresViewModel mViewModel;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected ActivityDesiresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMain, EditText etAddDesire, FrameLayout rlToolbar, RecyclerView rvDesires,
      LayoutToolbarBinding toolBar) {
    // _localFieldCount sizes the base's table of observed fields; the subclass passes 1, for the
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.etAddDesire = etAddDesire;
    this.rlToolbar = rlToolbar;
    this.rvDesires = rvDesires;
    this.toolBar = toolBar;
  }

  /**
   * The subclass only stores the value and touches no view, so calling it schedules no rebind.
   */
  public abstract void setViewModel(@Nullable DesiresViewModel viewModel);

  @Nullable
  public DesiresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDesiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root right away; false uses root only for the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDesiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDesiresBinding>inflateInternal(inflater, R.layout.activity_desires, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDesiresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDesiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root element's layout parameters take effect only once the
    // caller attaches the view.
    return ViewDataBinding.<ActivityDesiresBinding>inflateInternal(inflater, R.layout.activity_desires, null, false, component);
  }

  public static ActivityDesiresBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDesiresBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_desires.
    return (ActivityDesiresBinding)bind(component, view, R.layout.activity_desires);
  }
}
