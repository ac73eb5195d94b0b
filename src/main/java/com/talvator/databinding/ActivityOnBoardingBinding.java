/*
 * Abstract binding for activity_on_boarding that exposes the onboarding pager, five image views,
 * three linear layouts, including the root, and the included toolbar binding as final fields. The
 * concrete subclass maps the inflated tree and passes each view to the constructor, which only
 * stores them. Callers obtain an instance through the static inflate overloads or bind an existing
 * view, and all of these go through ViewDataBinding with R.layout.activity_on_boarding.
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
 * Binding for the activity_on_boarding layout. Each public field holds the view with the matching id, found once
 * when the binding is built.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  /**
   * The subclass fills the five image views, in this field order, from slots 8, 7, 4, 6 and 5.
   */
  @NonNull
  public final android.widget.ImageView ivFive;

  @NonNull
  public final android.widget.ImageView ivFour;

  @NonNull
  public final android.widget.ImageView ivOne;

  @NonNull
  public final android.widget.ImageView ivThree;

  @NonNull
  public final android.widget.ImageView ivTwo;

  @NonNull
  public final android.widget.LinearLayout llGetStarted;

  @NonNull
  public final android.widget.LinearLayout llProgress;

  /**
   * The root view, which is slot 0 in the subclass mapping.
   */
  @NonNull
  public final android.widget.LinearLayout onBoardingRoot;

  /**
   * The included toolbar's binding, not a view; the toolbar's views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpOnBoardingScreen;

  /**
   * The parameters are alphabetical like the fields, not in layout order, and the subclass must
   * pass them in exactly this sequence.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFive,
      android.widget.ImageView ivFour,
      android.widget.ImageView ivOne,
      android.widget.ImageView ivThree,
      android.widget.ImageView ivTwo,
      android.widget.LinearLayout llGetStarted,
      android.widget.LinearLayout llProgress,
      android.widget.LinearLayout onBoardingRoot,
      LayoutToolbarBinding toolBar,
      androidx.viewpager.widget.ViewPager vpOnBoardingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llGetStarted = llGetStarted;
    this.llProgress = llProgress;
    this.onBoardingRoot = onBoardingRoot;
    this.toolBar = toolBar;
    this.vpOnBoardingScreen = vpOnBoardingScreen;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the deprecated overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_on_boarding; the returned binding is cast to this
    // type.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
