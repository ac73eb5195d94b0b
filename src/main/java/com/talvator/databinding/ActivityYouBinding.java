/*
 * Typed holder for the activity_you layout. It exposes every view that has an id as a final field,
 * including the guidelines, the profile image (a CircleImageView), the row containers and labels,
 * and the included toolbar binding, along with a bindable YouViewModel. An instance is obtained
 * from an inflate or bind overload. Each overload passes R.layout.activity_you to ViewDataBinding
 * and returns that binding, so callers reach views through these fields instead of through
 * findViewById.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.you.YouViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityYouBinding extends ViewDataBinding {
  /**
   * clMain is a ConstraintLayout inside the layout, not the root; the root view is held only by
   * the subclass.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The five Guideline fields are passed in a different order from the slots they occupy in the
   * subclass, so their names, not their positions, identify them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivAdd;

  /**
   * The layout must declare this exact CircleImageView class, or the subclass's cast fails at
   * construction.
   */
  @NonNull
  public final CircleImageView ivProfileImg;

  @NonNull
  public final ImageView ivStrip;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDesires;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llPrivPolicy;

  /**
   * Unlike the other ll fields, llProfile is a ConstraintLayout, so it must not be treated as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llWhat;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final TextView textView;

  /**
   * Binding of the included toolbar layout; its root sits inside rlToolbar.
   */
  @NonNull
  public final LayoutToolbarYouBinding toolBar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDesires;

  @NonNull
  public final TextView tvFaqs;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWhatDo;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected YouViewModel mViewModel;

  /**
   * All thirty views arrive already resolved. Adding or removing a view shifts this parameter
   * list, and the subclass call must change with it.
   */
  protected ActivityYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, Guideline guideline, Guideline guideline15, Guideline guideline2,
      Guideline guideline5, Guideline guideline6, ImageView ivAdd, CircleImageView ivProfileImg,
      ImageView ivStrip, LinearLayout llContactUs, LinearLayout llDesires, LinearLayout llFaqs,
      LinearLayout llLogout, LinearLayout llNotifications, LinearLayout llPrivPolicy,
      ConstraintLayout llProfile, LinearLayout llSignIn, LinearLayout llWhat, FrameLayout rlToolbar,
      TextView textView, LayoutToolbarYouBinding toolBar, TextView tvContactUs, TextView tvDesires,
      TextView tvFaqs, TextView tvLogout, TextView tvNotifications, TextView tvPrivacy,
      TextView tvSignIn, TextView tvUsername, TextView tvWhatDo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.guideline = guideline;
    this.guideline15 = guideline15;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ivAdd = ivAdd;
    this.ivProfileImg = ivProfileImg;
    this.ivStrip = ivStrip;
    this.llContactUs = llContactUs;
    this.llDesires = llDesires;
    this.llFaqs = llFaqs;
    this.llLogout = llLogout;
    this.llNotifications = llNotifications;
    this.llPrivPolicy = llPrivPolicy;
    this.llProfile = llProfile;
    this.llSignIn = llSignIn;
    this.llWhat = llWhat;
    this.rlToolbar = rlToolbar;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvContactUs = tvContactUs;
    this.tvDesires = tvDesires;
    this.tvFaqs = tvFaqs;
    this.tvLogout = tvLogout;
    this.tvNotifications = tvNotifications;
    this.tvPrivacy = tvPrivacy;
    this.tvSignIn = tvSignIn;
    this.tvUsername = tvUsername;
    this.tvWhatDo = tvWhatDo;
  }

  /**
   * The subclass defines what storing the model does.
   */
  public abstract void setViewModel(@Nullable YouViewModel viewModel);

  @Nullable
  public YouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_you into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityYouBinding>inflateInternal(inflater, R.layout.activity_you, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attaching, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because no parent is passed, the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityYouBinding>inflateInternal(inflater, R.layout.activity_you, null, false, component);
  }

  public static ActivityYouBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_you layout for the result to be this type.
    return (ActivityYouBinding)bind(component, view, R.layout.activity_you);
  }
}
