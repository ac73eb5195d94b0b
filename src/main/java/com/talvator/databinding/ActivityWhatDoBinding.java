/*
 * Abstract binding for activity_what_do. It exposes the layout's containers, guidelines, scroll
 * view, list, text views and included toolbar binding as final fields, assigned once by the
 * protected constructor. The concrete subclass supplies those objects and implements setViewModel,
 * and getViewModel reads back the stored YouViewModel. The static inflate and bind methods create
 * or attach a binding for R.layout.activity_what_do; the overloads without a component delegate to
 * the deprecated ones with DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.you.YouViewModel;

/**
 * Typed access to the views of activity_what_do, with an optional YouViewModel.
 */
public abstract class ActivityWhatDoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ConstraintLayout clSec;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final FrameLayout llGetStarted;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final FrameLayout rlToolbar;

  /**
   * No adapter or layout manager is set in this class, so whoever uses the binding must attach
   * them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvWhatDo;

  @NonNull
  public final TextView textView;

  /**
   * The toolbar include is a nested binding, and its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected YouViewModel mViewModel;

  /**
   * Arguments follow the field order above; the subclass passes them positionally.
   */
  protected ActivityWhatDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetStarted, RelativeLayout clMain, ConstraintLayout clSec, Guideline guideline7,
      Guideline guideline8, FrameLayout llGetStarted, NestedScrollView nestedScrollview,
      FrameLayout rlToolbar, RecyclerView rvWhatDo, TextView textView,
      LayoutToolbarBinding toolBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.clMain = clMain;
    this.clSec = clSec;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.llGetStarted = llGetStarted;
    this.nestedScrollview = nestedScrollview;
    this.rlToolbar = rlToolbar;
    this.rvWhatDo = rvWhatDo;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable YouViewModel viewModel);

  @Nullable
  public YouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. If attachToRoot is true, the inflated
    // root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatDoBinding>inflateInternal(inflater, R.layout.activity_what_do, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityWhatDoBinding>inflateInternal(inflater, R.layout.activity_what_do, null, false, component);
  }

  public static ActivityWhatDoBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatDoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_what_do.
    return (ActivityWhatDoBinding)bind(component, view, R.layout.activity_what_do);
  }
}
