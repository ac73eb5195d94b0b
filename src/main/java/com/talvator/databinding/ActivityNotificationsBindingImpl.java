/*
 * Builds the notifications screen binding from an inflated activity_notifications view. The tables
 * map the root, the toolbar container and four id-bearing views into seven slots, and the
 * constructor casts them into the base class fields. The included toolbar binding is kept as a
 * contained binding, and invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it. The view model is stored when set, but no expression reads it, so
 * executeBindings does nothing beyond clearing flags and running the toolbar.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for activity_notifications. It evaluates no expressions, and forwards
 * rebinds to the included toolbar.
 */
public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 the root, 1 the toolbar container, 2 the toolbar binding, then the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Here the include sits in slot 1, rlToolbar, rather than in the root, and its binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.rv_desires, 4);
        sViewsWithIds.put(R.id.ll_get_started, 5);
        sViewsWithIds.put(R.id.btnGetStarted, 6);
    }

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array in one walk of the tree; the constructor below then
        // only casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at id 0. Arguments follow the base constructor
        // order: btnGetStarted is slot 6 and llMain is the root at slot 0, so changing the slot
        // tables means updating these casts.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talvator.databinding.LayoutToolbarBinding) bindings[2]
            );
        // Slots 0 and 1 are not listed in sViewsWithIds, so they are the views located by tag;
        // both tags are reset to null now that mapping is done.
        this.llMain.setTag(null);
        this.rlToolbar.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last, after the toolbar is linked, so the first rebind reaches it.
        invalidateAll();
    }

    /**
     * Sets a nonzero flag and invalidates the toolbar, then schedules one rebind rather than
     * running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either this binding or the toolbar still has work, so a new instance stays
        // pending until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, is handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.dashboard.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.dashboard.notifications.NotificationsViewModel ViewModel) {
        // Stored only; no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar shares the owner, so its observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // A whole-object change ORs in 0x1 and returns true so that a rebind is requested;
            // specific field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing first means a toolbar change flagged while its bindings run survives to the
        // next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
