/*
 * Abstract binding for fragment_affirmations. It exposes the root ConstraintLayout, the background
 * and arrow images, the button rows, the description text and the ViewPager2 as final fields, each
 * set once by the protected constructor from views the concrete subclass has located. The
 * affirmations view model is stored by the subclass's setViewModel and read back by getViewModel.
 * The static inflate and bind methods build or attach a binding for
 * R.layout.fragment_affirmations, and the overloads without a component hand DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvator.R;
import com.talvator.ui.dashboard.affirmations.AffirmationsViewModel;

/**
 * Typed access to the views of fragment_affirmations: the start panel, the pager and its arrows.
 */
public abstract class FragmentAffirmationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAffirmBg;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llStartAffirm;

  @NonNull
  public final LinearLayout llStartAffirmationButton;

  @NonNull
  public final TextView tvAffirmationDesc;

  /**
   * The pager is exposed as is. No adapter is set in this class, so the caller must attach one
   * before it shows any pages.
   */
  @NonNull
  public final ViewPager2 vpAffirmation;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected AffirmationsViewModel mViewModel;

  /**
   * The subclass must pass the views in this order. Swapping two views of the same type, such as
   * the two arrows or the three LinearLayouts, would still compile but bind the wrong view.
   */
  protected FragmentAffirmationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivAffirmBg, ImageView ivArrowLeft, ImageView ivArrowRight,
      LinearLayout llButtons, LinearLayout llStartAffirm, LinearLayout llStartAffirmationButton,
      TextView tvAffirmationDesc, ViewPager2 vpAffirmation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivAffirmBg = ivAffirmBg;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.llButtons = llButtons;
    this.llStartAffirm = llStartAffirm;
    this.llStartAffirmationButton = llStartAffirmationButton;
    this.tvAffirmationDesc = tvAffirmationDesc;
    this.vpAffirmation = vpAffirmation;
  }

  public abstract void setViewModel(@Nullable AffirmationsViewModel viewModel);

  @Nullable
  public AffirmationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAffirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent. With attachToRoot false, the parent only supplies layout
    // params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAffirmationsBinding>inflateInternal(inflater, R.layout.fragment_affirmations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAffirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAffirmationsBinding>inflateInternal(inflater, R.layout.fragment_affirmations, null, false, component);
  }

  public static FragmentAffirmationsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAffirmationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_affirmations for the lookup and the cast to succeed.
    return (FragmentAffirmationsBinding)bind(component, view, R.layout.fragment_affirmations);
  }
}
