/*
 * Maps Android layout resource ids and root-view tags to the concrete ViewDataBinding classes that
 * androidx data binding uses for this app's layouts. A static SparseIntArray turns an R.layout id
 * into a local constant from 1 to 34. getDataBinder switches on that constant, checks the root
 * view's tag string, and then either builds the matching binding or throws. getLayoutId goes the
 * other way, from a tag string back to an R.layout id, through a HashMap held in a nested class.
 * convertBrIdToString names variable ids, and collectDependencies returns the library's base
 * adapters mapper as the only dependency.
 */
package com.talvator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvator.databinding.ActivityDashboardBindingImpl;
import com.talvator.databinding.ActivityDesiresBindingImpl;
import com.talvator.databinding.ActivityEmailConfirmationBindingImpl;
import com.talvator.databinding.ActivityForgotPassBindingImpl;
import com.talvator.databinding.ActivityLoginBindingImpl;
import com.talvator.databinding.ActivityMainBindingImpl;
import com.talvator.databinding.ActivityNotificationsBindingImpl;
import com.talvator.databinding.ActivityOnBoardingBindingImpl;
import com.talvator.databinding.ActivityPreOnboardBindingImpl;
import com.talvator.databinding.ActivityPreWhatDoBindingImpl;
import com.talvator.databinding.ActivityRegisterBindingImpl;
import com.talvator.databinding.ActivitySplashBindingImpl;
import com.talvator.databinding.ActivityTermsBindingImpl;
import com.talvator.databinding.ActivityWhatDoBindingImpl;
import com.talvator.databinding.ActivityWriteGratitudeBindingImpl;
import com.talvator.databinding.ActivityYouBindingImpl;
import com.talvator.databinding.BottomSheetLayoutBindingImpl;
import com.talvator.databinding.FragmentAffirmationsBindingImpl;
import com.talvator.databinding.FragmentAllStoriesBindingImpl;
import com.talvator.databinding.FragmentAllTopicsBindingImpl;
import com.talvator.databinding.FragmentGratitudeBindingImpl;
import com.talvator.databinding.FragmentInspirationBindingImpl;
import com.talvator.databinding.FragmentSearchStoriesBindingImpl;
import com.talvator.databinding.FragmentStoriesBindingImpl;
import com.talvator.databinding.FragmentStoryDetailBindingImpl;
import com.talvator.databinding.FragmentTopicStoriesBindingImpl;
import com.talvator.databinding.LayoutDayPickerBindingImpl;
import com.talvator.databinding.LayoutNotifSingleBindingImpl;
import com.talvator.databinding.LayoutOnBoardingScreenBindingImpl;
import com.talvator.databinding.LayoutTimePickerBindingImpl;
import com.talvator.databinding.LayoutToolbarBindingImpl;
import com.talvator.databinding.LayoutToolbarDashboardBindingImpl;
import com.talvator.databinding.LayoutToolbarGratitudeBindingImpl;
import com.talvator.databinding.LayoutToolbarYouBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once during class initialization,
 * so all instances share the same lookups and none of the methods change them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 34 with no gaps. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYDESIRES = 2;

  private static final int LAYOUT_ACTIVITYEMAILCONFIRMATION = 3;

  private static final int LAYOUT_ACTIVITYFORGOTPASS = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPREONBOARD = 9;

  private static final int LAYOUT_ACTIVITYPREWHATDO = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTERMS = 13;

  private static final int LAYOUT_ACTIVITYWHATDO = 14;

  private static final int LAYOUT_ACTIVITYWRITEGRATITUDE = 15;

  private static final int LAYOUT_ACTIVITYYOU = 16;

  private static final int LAYOUT_BOTTOMSHEETLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTAFFIRMATIONS = 18;

  private static final int LAYOUT_FRAGMENTALLSTORIES = 19;

  private static final int LAYOUT_FRAGMENTALLTOPICS = 20;

  private static final int LAYOUT_FRAGMENTGRATITUDE = 21;

  private static final int LAYOUT_FRAGMENTINSPIRATION = 22;

  private static final int LAYOUT_FRAGMENTSEARCHSTORIES = 23;

  private static final int LAYOUT_FRAGMENTSTORIES = 24;

  private static final int LAYOUT_FRAGMENTSTORYDETAIL = 25;

  private static final int LAYOUT_FRAGMENTTOPICSTORIES = 26;

  private static final int LAYOUT_LAYOUTDAYPICKER = 27;

  private static final int LAYOUT_LAYOUTNOTIFSINGLE = 28;

  private static final int LAYOUT_LAYOUTONBOARDINGSCREEN = 29;

  private static final int LAYOUT_LAYOUTTIMEPICKER = 30;

  private static final int LAYOUT_LAYOUTTOOLBAR = 31;

  private static final int LAYOUT_LAYOUTTOOLBARDASHBOARD = 32;

  private static final int LAYOUT_LAYOUTTOOLBARGRATITUDE = 33;

  /**
   * The highest constant, 34, equals the number of layouts. Adding a layout means a new constant,
   * a put in the static block below, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_LAYOUTTOOLBARYOU = 34;

  /**
   * The 34 is only the initial capacity, matching the entry count so the array never needs to
   * grow; SparseIntArray would still grow if more entries were put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are R.layout resource ids and values are the local constants above. A repeated key
    // would silently overwrite the earlier entry, so each resource id must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_desires, LAYOUT_ACTIVITYDESIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_email_confirmation, LAYOUT_ACTIVITYEMAILCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_forgot_pass, LAYOUT_ACTIVITYFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_pre_onboard, LAYOUT_ACTIVITYPREONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_pre_what_do, LAYOUT_ACTIVITYPREWHATDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_what_do, LAYOUT_ACTIVITYWHATDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_write_gratitude, LAYOUT_ACTIVITYWRITEGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.activity_you, LAYOUT_ACTIVITYYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.bottom_sheet_layout, LAYOUT_BOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_affirmations, LAYOUT_FRAGMENTAFFIRMATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_all_stories, LAYOUT_FRAGMENTALLSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_all_topics, LAYOUT_FRAGMENTALLTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_gratitude, LAYOUT_FRAGMENTGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_inspiration, LAYOUT_FRAGMENTINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_search_stories, LAYOUT_FRAGMENTSEARCHSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_story_detail, LAYOUT_FRAGMENTSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.fragment_topic_stories, LAYOUT_FRAGMENTTOPICSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_day_picker, LAYOUT_LAYOUTDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_notif_single, LAYOUT_LAYOUTNOTIFSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_on_boarding_screen, LAYOUT_LAYOUTONBOARDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_toolbar_dashboard, LAYOUT_LAYOUTTOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_toolbar_gratitude, LAYOUT_LAYOUTTOOLBARGRATITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvator.R.layout.layout_toolbar_you, LAYOUT_LAYOUTTOOLBARYOU);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.activity_login
   * looks up to 5, and tag "layout/activity_login_0" then yields a new ActivityLoginBindingImpl.
   * An id not in the table returns null without touching the view. For a known id, view must be
   * non-null, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, which is why no local
    // constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this mapper knows get past here; every other id drops straight to the null return
    // at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a miss, so the
      // caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one, and the switch never completes normally for a recognized id.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with the one expected string, and
        // construct the binding only on an exact match. The literal is the receiver of equals, so
        // a tag of any Object type is safe to compare, and a non-String tag simply fails the
        // match.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          // Throwing here reports the received tag's toString in the message, so a view that was
          // inflated from a different layout than layoutId claims is caught at once.
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESIRES: {
          if ("layout/activity_desires_0".equals(tag)) {
            return new ActivityDesiresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desires is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILCONFIRMATION: {
          if ("layout/activity_email_confirmation_0".equals(tag)) {
            return new ActivityEmailConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASS: {
          if ("layout/activity_forgot_pass_0".equals(tag)) {
            return new ActivityForgotPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREONBOARD: {
          if ("layout/activity_pre_onboard_0".equals(tag)) {
            return new ActivityPreOnboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREWHATDO: {
          if ("layout/activity_pre_what_do_0".equals(tag)) {
            return new ActivityPreWhatDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_what_do is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATDO: {
          if ("layout/activity_what_do_0".equals(tag)) {
            return new ActivityWhatDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_what_do is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEGRATITUDE: {
          if ("layout/activity_write_gratitude_0".equals(tag)) {
            return new ActivityWriteGratitudeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_gratitude is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOU: {
          if ("layout/activity_you_0".equals(tag)) {
            return new ActivityYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_you is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLAYOUT: {
          if ("layout/bottom_sheet_layout_0".equals(tag)) {
            return new BottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFFIRMATIONS: {
          if ("layout/fragment_affirmations_0".equals(tag)) {
            return new FragmentAffirmationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affirmations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSTORIES: {
          if ("layout/fragment_all_stories_0".equals(tag)) {
            return new FragmentAllStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTOPICS: {
          if ("layout/fragment_all_topics_0".equals(tag)) {
            return new FragmentAllTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRATITUDE: {
          if ("layout/fragment_gratitude_0".equals(tag)) {
            return new FragmentGratitudeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gratitude is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIRATION: {
          if ("layout/fragment_inspiration_0".equals(tag)) {
            return new FragmentInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSTORIES: {
          if ("layout/fragment_search_stories_0".equals(tag)) {
            return new FragmentSearchStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIES: {
          if ("layout/fragment_stories_0".equals(tag)) {
            return new FragmentStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAIL: {
          if ("layout/fragment_story_detail_0".equals(tag)) {
            return new FragmentStoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICSTORIES: {
          if ("layout/fragment_topic_stories_0".equals(tag)) {
            return new FragmentTopicStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAYPICKER: {
          if ("layout/layout_day_picker_0".equals(tag)) {
            return new LayoutDayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_day_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFSINGLE: {
          if ("layout/layout_notif_single_0".equals(tag)) {
            return new LayoutNotifSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notif_single is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGSCREEN: {
          if ("layout/layout_on_boarding_screen_0".equals(tag)) {
            return new LayoutOnBoardingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_on_boarding_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEPICKER: {
          if ("layout/layout_time_picker_0".equals(tag)) {
            return new LayoutTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARDASHBOARD: {
          if ("layout/layout_toolbar_dashboard_0".equals(tag)) {
            return new LayoutToolbarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARGRATITUDE: {
          if ("layout/layout_toolbar_gratitude_0".equals(tag)) {
            return new LayoutToolbarGratitudeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_gratitude is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARYOU: {
          if ("layout/layout_toolbar_you_0".equals(tag)) {
            return new LayoutToolbarYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_you is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table. A recognized id always returns or throws
    // inside the switch above.
    return null;
  }

  /**
   * Multi-root variant, taking an array of root views. A null or empty array gives null. For a
   * known id the first view's tag is still required, but no layout here has a case in the switch,
   * so the result is either null or the missing-tag RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below can never index an empty array or dereference
    // a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known id passes through it and ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example,
   * "layout/activity_main_0" gives R.layout.activity_main. Both a null tag and an unrecognized tag
   * give 0, the same "not found" value used by the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization, which fills the
    // 34-entry map once. The JVM runs that initializer only once, even under concurrent first
    // calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must precede unboxing. Returning tmpVal directly for an unknown tag would
    // throw a NullPointerException when the Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. For example, 3 gives "viewModel" and
   * 0 gives "_all". Any id outside 0 to 3 gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on every call, holding a new instance of the library's base
   * adapters DataBinderMapperImpl. No mapper instance is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only on the first call to convertBrIdToString, so the
   * table costs nothing until a name is actually requested.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the contiguous ids 0 to 3, and the initial capacity of 4 matches that entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "page");
      sKeys.put(2, "progress");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map used only by getLayoutId. Its key strings must match,
   * character for character, the literals tested in getDataBinder; otherwise a tag would resolve
   * here but be rejected there, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 34 equals the number of tags. HashMap resizes past its load factor,
     * so this size does not cap the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key uses the form "layout/", then the layout name, then "_0", and maps to the same
      // R.layout id that the forward table uses for that layout name.
      sKeys.put("layout/activity_dashboard_0", com.talvator.R.layout.activity_dashboard);
      sKeys.put("layout/activity_desires_0", com.talvator.R.layout.activity_desires);
      sKeys.put("layout/activity_email_confirmation_0", com.talvator.R.layout.activity_email_confirmation);
      sKeys.put("layout/activity_forgot_pass_0", com.talvator.R.layout.activity_forgot_pass);
      sKeys.put("layout/activity_login_0", com.talvator.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.talvator.R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", com.talvator.R.layout.activity_notifications);
      sKeys.put("layout/activity_on_boarding_0", com.talvator.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_pre_onboard_0", com.talvator.R.layout.activity_pre_onboard);
      sKeys.put("layout/activity_pre_what_do_0", com.talvator.R.layout.activity_pre_what_do);
      sKeys.put("layout/activity_register_0", com.talvator.R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", com.talvator.R.layout.activity_splash);
      sKeys.put("layout/activity_terms_0", com.talvator.R.layout.activity_terms);
      sKeys.put("layout/activity_what_do_0", com.talvator.R.layout.activity_what_do);
      sKeys.put("layout/activity_write_gratitude_0", com.talvator.R.layout.activity_write_gratitude);
      sKeys.put("layout/activity_you_0", com.talvator.R.layout.activity_you);
      sKeys.put("layout/bottom_sheet_layout_0", com.talvator.R.layout.bottom_sheet_layout);
      sKeys.put("layout/fragment_affirmations_0", com.talvator.R.layout.fragment_affirmations);
      sKeys.put("layout/fragment_all_stories_0", com.talvator.R.layout.fragment_all_stories);
      sKeys.put("layout/fragment_all_topics_0", com.talvator.R.layout.fragment_all_topics);
      sKeys.put("layout/fragment_gratitude_0", com.talvator.R.layout.fragment_gratitude);
      sKeys.put("layout/fragment_inspiration_0", com.talvator.R.layout.fragment_inspiration);
      sKeys.put("layout/fragment_search_stories_0", com.talvator.R.layout.fragment_search_stories);
      sKeys.put("layout/fragment_stories_0", com.talvator.R.layout.fragment_stories);
      sKeys.put("layout/fragment_story_detail_0", com.talvator.R.layout.fragment_story_detail);
      sKeys.put("layout/fragment_topic_stories_0", com.talvator.R.layout.fragment_topic_stories);
      sKeys.put("layout/layout_day_picker_0", com.talvator.R.layout.layout_day_picker);
      sKeys.put("layout/layout_notif_single_0", com.talvator.R.layout.layout_notif_single);
      sKeys.put("layout/layout_on_boarding_screen_0", com.talvator.R.layout.layout_on_boarding_screen);
      sKeys.put("layout/layout_time_picker_0", com.talvator.R.layout.layout_time_picker);
      sKeys.put("layout/layout_toolbar_0", com.talvator.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_dashboard_0", com.talvator.R.layout.layout_toolbar_dashboard);
      sKeys.put("layout/layout_toolbar_gratitude_0", com.talvator.R.layout.layout_toolbar_gratitude);
      sKeys.put("layout/layout_toolbar_you_0", com.talvator.R.layout.layout_toolbar_you);
    }
  }
}
