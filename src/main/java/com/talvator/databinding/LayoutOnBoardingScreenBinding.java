/*
 * Holds the logo image and the heading and description texts of an onboarding page. It also keeps
 * a page model slot that callers fill through setPage and read back through getPage. The inflate
 * overloads build a new tree from layout_on_boarding_screen and the bind overloads wrap an
 * existing one. The variants without a component fetch the default and delegate to the deprecated
 * variant. Setting the page goes through the subclass, which decides what the model does to the
 * views.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;

/**
 * Binding for the layout_on_boarding_screen layout. Each public field holds the view with the matching id, found once
 * when the binding is built.
 */
public abstract class LayoutOnBoardingScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvHeading;

  /**
   * Written only by the subclass's setPage, and null until then.
   */
  @Bindable
  protected com.talvator.ui.onboard.OnBoardingModel mPage;

  protected LayoutOnBoardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLogo,
      android.widget.TextView tvDesc,
      android.widget.TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  /**
   * Abstract so the subclass owns the write. setVariable also routes the page id here.
   */
  public abstract void setPage(@Nullable com.talvator.ui.onboard.OnBoardingModel page);

  @Nullable
  public com.talvator.ui.onboard.OnBoardingModel getPage() {
    // Returns whatever setPage last stored, or null if it was never called.
    return mPage;
  }

  @NonNull
  public static LayoutOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the page to root at once. False leaves the attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOnBoardingScreenBinding>inflateInternal(inflater, R.layout.layout_on_boarding_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOnBoardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOnBoardingScreenBinding>inflateInternal(inflater, R.layout.layout_on_boarding_screen, null, false, component);
  }

  public static LayoutOnBoardingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOnBoardingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_on_boarding_screen.
    return (LayoutOnBoardingScreenBinding)bind(component, view, R.layout.layout_on_boarding_screen);
  }
}
