/*
 * Concrete binding for fragment_stories that resolves twenty-one id-bearing views plus the root
 * LinearLayout into a 22-slot array, hands them to the parent constructor and registers itself on
 * the root. Scheduling goes through one dirty-flag word: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. No binding expression is
 * evaluated, so a rebind changes no view. A StoriesViewModel can be stored through setVariable
 * with the viewModel id or directly through setViewModel.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.BR;
import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

public class FragmentStoriesBindingImpl extends FragmentStoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 21 run in the order listed here; slot 0 is the root, which explains the count
        // of 22 given to mapBindings.
        sViewsWithIds.put(R.id.iv_strip, 1);
        sViewsWithIds.put(R.id.nested_scrollview, 2);
        sViewsWithIds.put(R.id.tv_all_recent_stories, 3);
        sViewsWithIds.put(R.id.tv_all_topics, 4);
        sViewsWithIds.put(R.id.tv_saved_stories, 5);
        sViewsWithIds.put(R.id.tv_search_stories, 6);
        sViewsWithIds.put(R.id.tv_popular, 7);
        sViewsWithIds.put(R.id.rv_popular_topics, 8);
        sViewsWithIds.put(R.id.ll_sotd, 9);
        sViewsWithIds.put(R.id.tv_stod, 10);
        sViewsWithIds.put(R.id.ll_sotd_inner, 11);
        sViewsWithIds.put(R.id.fl_stod, 12);
        sViewsWithIds.put(R.id.iv_image, 13);
        sViewsWithIds.put(R.id.tv_stod_title, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.view_dash, 16);
        sViewsWithIds.put(R.id.tv_topics, 17);
        sViewsWithIds.put(R.id.tv_desc, 18);
        sViewsWithIds.put(R.id.llShareStory, 19);
        sViewsWithIds.put(R.id.tv_recent_stories, 20);
        sViewsWithIds.put(R.id.rv_recent_stories, 21);
    }
    /**
     * Root view from slot 0, held privately because the parent offers no public field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentStoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are ordered by the parent's parameter list, not by slot: flStod comes first from slot
     * 12, ivImage from 13, and viewDash last from 16. Moving an id in the map means updating the
     * cast that reads its slot.
     */
    private FragmentStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (View) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the inflation tag from the root, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by this point; invalidateAll narrows them
        // to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the instance lock before requestRebind, so a later
                // hasPendingBindings sees the new bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable here; the cast rejects other types with
        // ClassCastException, and unknown ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((StoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoriesViewModel ViewModel) {
        // Assigns the field without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
