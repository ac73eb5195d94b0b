/*
 * Binds the views of fragment_story_detail to typed fields and carries a StoriesViewModel. Besides
 * the image and the text views for title, date, story and author details, it keeps two Guideline
 * references. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_story_detail, and attaching to an existing view goes through
 * ViewDataBinding.bind. When the caller passes no component, DataBindingUtil.getDefaultComponent
 * is used. A subclass supplies the views through the constructor and implements setViewModel,
 * while getViewModel reads the shared field.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

public abstract class FragmentStoryDetailBinding extends ViewDataBinding {
  /**
   * Guidelines are fields like any other view, so code can read or move them at run time.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final ImageView ivStrip;

  @NonNull
  public final TextView tvAuthorBio;

  @NonNull
  public final TextView tvAuthorLocation;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass through setViewModel; getViewModel returns it unchanged, or null if none
   * was set.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  /**
   * Views are passed in field order, with guideline3 and guideline4 first, then the two images,
   * then the six text views; every field is final and is set only here.
   */
  protected FragmentStoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, Guideline guideline4, ImageView ivStory, ImageView ivStrip,
      TextView tvAuthorBio, TextView tvAuthorLocation, TextView tvAuthorName, TextView tvDate,
      TextView tvStory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivStory = ivStory;
    this.ivStrip = ivStrip;
    this.tvAuthorBio = tvAuthorBio;
    this.tvAuthorLocation = tvAuthorLocation;
    this.tvAuthorName = tvAuthorName;
    this.tvDate = tvDate;
    this.tvStory = tvStory;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default component; attachToRoot decides whether the new view is added to
   * root or only takes root's layout parameters.
   */
  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryDetailBinding>inflateInternal(inflater, R.layout.fragment_story_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving it to the caller to add the returned root view.
   */
  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false for the parent and attachment, so the inflated tree is not attached
    // anywhere.
    return ViewDataBinding.<FragmentStoryDetailBinding>inflateInternal(inflater, R.layout.fragment_story_detail, null, false, component);
  }

  /**
   * Attaches this binding type to a view already inflated from fragment_story_detail.
   */
  public static FragmentStoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed to the base bind.
    return (FragmentStoryDetailBinding)bind(component, view, R.layout.fragment_story_detail);
  }
}
