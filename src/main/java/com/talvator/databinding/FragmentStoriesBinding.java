/*
 * Exposes the twenty-one id-bearing views of fragment_stories as final public fields and holds a
 * StoriesViewModel for the layout. The views include a NestedScrollView, two RecyclerViews, a
 * block of LinearLayouts and a FrameLayout, and many TextViews. The static inflate and bind
 * methods resolve R.layout.fragment_stories and, when no component is passed, use
 * DataBindingUtil.getDefaultComponent. Field values come only from the protected constructor,
 * which a subclass calls with views already found in the inflated tree. Setting the view model is
 * left abstract, while reading it uses the shared protected field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

public abstract class FragmentStoriesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStod;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivStrip;

  @NonNull
  public final LinearLayout llShareStory;

  @NonNull
  public final LinearLayout llSotd;

  @NonNull
  public final LinearLayout llSotdInner;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvPopularTopics;

  @NonNull
  public final RecyclerView rvRecentStories;

  @NonNull
  public final TextView tvAllRecentStories;

  @NonNull
  public final TextView tvAllTopics;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvRecentStories;

  @NonNull
  public final TextView tvSavedStories;

  @NonNull
  public final TextView tvSearchStories;

  @NonNull
  public final TextView tvStod;

  @NonNull
  public final TextView tvStodTitle;

  @NonNull
  public final TextView tvTopics;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewDash;

  /**
   * The subclass assigns it and getViewModel reads it; it is null until a view model is set.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  /**
   * The subclass must pass all twenty-one views in this exact order; two neighbours of the same
   * type, such as rvPopularTopics and rvRecentStories, would compile even if swapped, so the types
   * alone do not catch a mistake.
   */
  protected FragmentStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStod, ImageView ivImage, ImageView ivStrip, LinearLayout llShareStory,
      LinearLayout llSotd, LinearLayout llSotdInner, NestedScrollView nestedScrollview,
      RecyclerView rvPopularTopics, RecyclerView rvRecentStories, TextView tvAllRecentStories,
      TextView tvAllTopics, TextView tvDate, TextView tvDesc, TextView tvPopular,
      TextView tvRecentStories, TextView tvSavedStories, TextView tvSearchStories, TextView tvStod,
      TextView tvStodTitle, TextView tvTopics, View viewDash) {
    // The base class is set up before any field is assigned; each field is final and set exactly
    // once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStod = flStod;
    this.ivImage = ivImage;
    this.ivStrip = ivStrip;
    this.llShareStory = llShareStory;
    this.llSotd = llSotd;
    this.llSotdInner = llSotdInner;
    this.nestedScrollview = nestedScrollview;
    this.rvPopularTopics = rvPopularTopics;
    this.rvRecentStories = rvRecentStories;
    this.tvAllRecentStories = tvAllRecentStories;
    this.tvAllTopics = tvAllTopics;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPopular = tvPopular;
    this.tvRecentStories = tvRecentStories;
    this.tvSavedStories = tvSavedStories;
    this.tvSearchStories = tvSearchStories;
    this.tvStod = tvStod;
    this.tvStodTitle = tvStodTitle;
    this.tvTopics = tvTopics;
    this.viewDash = viewDash;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload, adding the default binding component.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_stories into or under root, depending on attachToRoot, using the given
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout, but with no parent and no attachment, so the caller decides where to add the
   * returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, null, false, component);
  }

  /**
   * Wraps a view that already came from fragment_stories, using the default component.
   */
  public static FragmentStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type; it assumes a view of fragment_stories.
    return (FragmentStoriesBinding)bind(component, view, R.layout.fragment_stories);
  }
}
