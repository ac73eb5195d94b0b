/*
 * Binds the forgot-password layout from four slots that mapBindings fills, with the included
 * toolbar directly under the root. The private constructor casts the slots into the parent's
 * fields, links the toolbar, tags the root and then invalidates so a first rebind is scheduled. No
 * expression is evaluated. One dirty-flag word tracks pending work, and invalidation, pending
 * checks, the lifecycle owner and rebinds are all passed to the toolbar binding.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for activity_forgot_pass. No expressions are bound, so a rebind only clears the
 * flags and runs the toolbar's bindings.
 */
public class ActivityForgotPassBindingImpl extends ActivityForgotPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 root, 1 toolbar binding, 2 to 3 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent index 0 makes the include a direct child of the root, and R.layout.layout_toolbar
        // decides which binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }

    public ActivityForgotPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the inflated tree; all indexes in the tables and the casts below stay
        // within the 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.talvator.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the layout left on the root; setRootTag then stores this binding on it
        // under the library's own key.
        this.containerForgotPass.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last because it calls into toolBar, which must already be set and linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so an earlier 0x1 is dropped; executeBindings tests no bit,
                // so this loses nothing.
                mDirtyFlags = 0x4L;
        }
        // Without this, the toolbar would not rebind when the whole screen is invalidated.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Ids other than BR.viewModel return false; an object of another class throws
            // ClassCastException here.
            setViewModel((com.talvator.ui.forgotpass.ForgotPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.forgotpass.ForgotPassViewModel ViewModel) {
        // Only stored: no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps observables in the toolbar binding tied to the same owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar binding, the only observed field counted in the constructor; a
        // true return makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Example: a BR._all (0) change with flags at 0 leaves 0x1, so hasPendingBindings is
            // true until executeBindings; other field ids return false.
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
            // Cleared under the lock before the toolbar runs, so a change that lands during that
            // run leaves a fresh flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
