/*
 * Binds the dashboard layout without evaluating any expression. Static tables tell mapBindings
 * where each view and the included toolbar binding sit in a 4-entry array, and the private
 * constructor casts those entries into the parent's fields. Afterwards the class only keeps one
 * dirty-flag word. It passes invalidation, pending checks, the lifecycle owner and rebinds on to
 * the toolbar binding.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for the dashboard. The root holds the included toolbar, so the include is
 * registered on slot 0.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 root, 1 toolbar binding, 2 frame, 3 bottom navigation.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent index 0 puts the include directly under the root, and
        // R.layout.layout_toolbar_dashboard decides which binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_dashboard"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_dashboard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once; every index used in the tables and the casts
        // below stays within the 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: field 0, the toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talvator.databinding.LayoutToolbarDashboardBinding) bindings[1]
            );
        // Clears the tag the layout left on the root; setRootTag then stores this binding on it
        // under the library's own key.
        this.root.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last because it calls into toolBar, which must already be assigned and linked as
        // the contained binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so an earlier 0x1 is dropped. Nothing is lost,
                // because executeBindings tests no bit: only a nonzero value matters.
                mDirtyFlags = 0x4L;
        }
        // Without this, the toolbar's views would not be rebound when the whole dashboard is
        // invalidated.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Returns false for any id but BR.viewModel, for example BR.page (1). A value of another
        // class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.dashboard.DashboardViewModel ViewModel) {
        // Only stored; no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets observables used by the toolbar binding follow the same owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar binding, the only observed field, matching the count 1 passed to
        // super; a true return has the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarDashboardBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Example: a BR._all (0) change with flags at 0 leaves 0x1, so hasPendingBindings
            // reports true until executeBindings. Other field ids return false.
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
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar runs, so a change landing
            // during that run sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
