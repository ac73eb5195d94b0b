/*
 * Concrete binding for the You screen layout, which has a ScrollView root, thirty mapped views,
 * and one included toolbar. The static tables assign every view a slot. The constructor reads 31
 * slots back, casts them into the base fields, keeps the root ScrollView privately, and starts an
 * initial rebind. Toolbar change notices set a dirty bit through onFieldChange, and
 * executeBindings clears the flags and then runs only the toolbar's pending bindings. setViewModel
 * stores the model without requesting a rebind.
 */
package com.talvator.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvator.BR;
import com.talvator.R;

public class ActivityYouBindingImpl extends ActivityYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 31 slots in total: 0 is the root, 1 is the container that hosts
        // layout_toolbar_you, and 2 receives that include's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_you"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_you});
        // Every other view gets a slot from 3 to 30. For example, tv_username is slot 12 and is
        // cast to TextView, and iv_profile_img is slot 10 and is cast to CircleImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline5, 6);
        sViewsWithIds.put(R.id.iv_strip, 7);
        sViewsWithIds.put(R.id.ll_profile, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.iv_profile_img, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
        sViewsWithIds.put(R.id.tv_username, 12);
        sViewsWithIds.put(R.id.guideline15, 13);
        sViewsWithIds.put(R.id.ll_sign_in, 14);
        sViewsWithIds.put(R.id.tv_sign_in, 15);
        sViewsWithIds.put(R.id.ll_what, 16);
        sViewsWithIds.put(R.id.tv_what_do, 17);
        sViewsWithIds.put(R.id.ll_desires, 18);
        sViewsWithIds.put(R.id.tv_desires, 19);
        sViewsWithIds.put(R.id.ll_notifications, 20);
        sViewsWithIds.put(R.id.tv_notifications, 21);
        sViewsWithIds.put(R.id.ll_priv_policy, 22);
        sViewsWithIds.put(R.id.tv_privacy, 23);
        sViewsWithIds.put(R.id.ll_faqs, 24);
        sViewsWithIds.put(R.id.tv_faqs, 25);
        sViewsWithIds.put(R.id.ll_contact_us, 26);
        sViewsWithIds.put(R.id.tv_contact_us, 27);
        sViewsWithIds.put(R.id.ll_logout, 28);
        sViewsWithIds.put(R.id.tv_logout, 29);
        sViewsWithIds.put(R.id.guideline6, 30);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here must equal the slot count in sIncludes; otherwise the casts below
        // read the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. guideline15 sits in slot
        // 13 yet is the third view argument, and guideline6 (slot 30) is the sixth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.talvator.databinding.LayoutToolbarYouBinding) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root, which mapBindings finds through its tag, so that tag is cleared
        // next, just as for rlToolbar.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlToolbar.setTag(null);
        // The toolbar binding becomes local field 0, the only observed field that the super call
        // reserved.
        setContainedBinding(this.toolBar);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x4 instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child here means both layouts refresh in one scheduled pass.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means pending work; only if none is set is the toolbar consulted.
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
        // Only BR.viewModel is accepted; a wrong-typed non-null value throws on the cast instead
        // of returning false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talvator.ui.you.YouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talvator.ui.you.YouViewModel ViewModel) {
        // This only stores the reference, with no dirty bit and no requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this screen.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.talvator.databinding.LayoutToolbarYouBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.talvator.databinding.LayoutToolbarYouBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // A BR._all notice marks bit 0x1 and returns true; any narrower field id returns false
            // and causes no rebind.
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
            // Resetting the flags first means a toolbar change during executeBindingsOn leaves the
            // binding marked dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
