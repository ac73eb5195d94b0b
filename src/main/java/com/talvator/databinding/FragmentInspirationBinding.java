/*
 * Holds typed references to the views of the fragment_inspiration layout and a slot for an
 * InspirationViewModel, and offers static factories that inflate or attach the binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_inspiration.
 * Both bind overloads end in ViewDataBinding.bind, and the default component is filled in whenever
 * the caller gives none. A concrete subclass passes the resolved views through the protected
 * constructor and implements setViewModel, while getViewModel reads the shared mViewModel field.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvator.R;
import com.talvator.ui.dashboard.inspiration.InspirationViewModel;

public abstract class FragmentInspirationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivStrip;

  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected InspirationViewModel mViewModel;

  /**
   * The views arrive already resolved, so each final field is set once here and never reassigned;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivStrip, RecyclerView rvInspiration,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivStrip = ivStrip;
    this.rvInspiration = rvInspiration;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable InspirationViewModel viewModel);

  @Nullable
  public InspirationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of creating a new one.
   */
  public static FragmentInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInspirationBinding)bind(component, view, R.layout.fragment_inspiration);
  }
}
