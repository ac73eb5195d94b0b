/*
 * Exposes the views of fragment_topic_stories as final fields, along with a story view model slot.
 * The views are the header container, image and title, plus the scroll view and the story list.
 * The static inflate and bind overloads all reach the same layout id. A concrete subclass fills
 * the fields through the protected constructor and implements setViewModel.
 */
package com.talvator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

/**
 * Binding for the fragment_topic_stories layout: the topic header and the topic's story list in a
 * scroll view.
 */
public abstract class FragmentTopicStoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopics;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final TextView tvTopic;

  /**
   * Only the subclass's setViewModel sets this, and getViewModel returns null until then.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  protected FragmentTopicStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopics, ImageView ivTopic, NestedScrollView nestedScrollview,
      RecyclerView rvStories, TextView tvTopic) {
    // The parent is initialised before the final fields are assigned, and the views arrive already
    // resolved by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopics = clTopics;
    this.ivTopic = ivTopic;
    this.nestedScrollview = nestedScrollview;
    this.rvStories = rvStories;
    this.tvTopic = tvTopic;
  }

  /**
   * The subclass in this package only stores the value and requests no rebind.
   */
  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicStoriesBinding>inflateInternal(inflater, R.layout.fragment_topic_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller places it.
    return ViewDataBinding.<FragmentTopicStoriesBinding>inflateInternal(inflater, R.layout.fragment_topic_stories, null, false, component);
  }

  public static FragmentTopicStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_topic_stories, or the lookup and the cast
    // cannot yield this type.
    return (FragmentTopicStoriesBinding)bind(component, view, R.layout.fragment_topic_stories);
  }
}
