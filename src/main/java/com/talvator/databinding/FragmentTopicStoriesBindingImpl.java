/*
 * Builds the fragment_topic_stories binding from a LinearLayout root that holds a scroll view with
 * the topic header and the story list. The constructor resolves six slots by the id table, passes
 * five of them to the parent, tags the root and invalidates. From then on a dirty-flag word
 * records whether a rebind is pending. executeBindings only clears it, because no expression reads
 * the view model.
 */
package com.talvator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvator.BR;
import com.talvator.R;
import com.talvator.ui.dashboard.stories.StoriesViewModel;

/**
 * This binding evaluates no expressions, so executeBindings only clears the dirty flags.
 */
public class FragmentTopicStoriesBindingImpl extends FragmentTopicStoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array; 0 is the root
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nested_scrollview, 1);
        sViewsWithIds.put(R.id.cl_topics, 2);
        sViewsWithIds.put(R.id.iv_topic, 3);
        sViewsWithIds.put(R.id.tv_topic, 4);
        sViewsWithIds.put(R.id.rv_stories, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTopicStoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and ids 1 to 5. Raising a slot number above 5 needs this size
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTopicStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not slot order: the header container in slot 2 comes first, then
        // slots 3, 1, 5 and 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root has no id, so it is held privately. setTag(null) then drops the layout tag that
        // was used while mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value. Both count as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start
            // non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a StoriesViewModel fails the cast.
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
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word under the lock is the whole rebind and makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
