/*
 * Abstract binding for the terms screen. It holds the progress bar, the web view and a
 * TnCViewModel slot that only the subclass sets. The protected constructor receives views the
 * concrete binding has already found and stores each one once. The static inflate and bind methods
 * create or attach a binding for R.layout.activity_terms, and the overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.tnc.TnCViewModel;

/**
 * Typed access to the views of activity_terms, the terms web page screen, with an optional TnCViewModel.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Null until setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected TnCViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order: progress bar first, then web view.
   */
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable TnCViewModel viewModel);

  @Nullable
  public TnCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root unattached.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_terms for the binding lookup and the cast to hold.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
