/*
 * Builds the sign-up screen's binding from the inflated view tree. The static tables map the
 * included toolbar and nine id-bearing views onto an eleven-slot array, and the private
 * constructor casts each slot into the parent's typed fields. One long of dirty flags records
 * whether a rebind is owed: invalidateAll and toolbar changes set bits, requestRebind schedules
 * the pass, and executeBindings clears the flags and runs the toolbar binding. Lifecycle owner,
 * invalidation and pending checks are all passed on to the toolbar, so the two bindings act as
 * one.
 */
package com.talvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

/**
 * Concrete binding for activity_register. No expressions are bound, so a rebind only clears the
 * flags and runs the toolbar's bindings.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 root, 1 toolbar binding, 2 to 10 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is a direct child of the root at slot 0, and mapBindings stores the toolbar
        // binding it creates in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each value is an array slot. For example, et_name lands at 2, and the constructor passes
        // bindings[2] as etName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.btn_create, 5);
        sViewsWithIds.put(R.id.tv_tou, 6);
        sViewsWithIds.put(R.id.tv_anti_spam, 7);
        sViewsWithIds.put(R.id.tv_priv, 8);
        sViewsWithIds.put(R.id.tv_already_account, 9);
        sViewsWithIds.put(R.id.tv_later, 10);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The parent expects btnCreate first, so
        // bindings[5] leads, followed by the root at bindings[0] as clContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.talvator.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.clContainer.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds go through this
        // binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Sets the flags and requests the first rebind, which also invalidates the toolbar, so
        // toolBar must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending. 0x4 is the full-invalidate bit, separate from
                // the 0x1 that a toolbar change sets.
                mDirtyFlags = 0x4L;
        }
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
        // A pending toolbar rebind makes this binding report pending as well.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.register.RegisterViewModel ViewModel) {
        // Only stored: no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar observing under the same lifecycle owner as this binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding, the single local field declared to the parent
            // constructor.
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks this binding dirty and reports the change as handled. Other field
            // ids are ignored.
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
            // The flags are cleared under the lock before the toolbar runs, so a change flagged
            // meanwhile stays set and brings another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
