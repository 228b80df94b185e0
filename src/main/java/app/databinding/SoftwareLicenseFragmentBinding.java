/*
 * Binds the software-license screen. The included header layout receives the view model's
 * licenseHeader, and the list view is only handed to the base class. setViewModel sets bit 0x2 and
 * requests a rebind, and executeBindings passes the header model down and then runs the header
 * binding's pending work. Invalidation, the pending check and the lifecycle owner are all
 * forwarded to the header, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM;

import app.viewmodel.ListItemViewModel;

public final class SoftwareLicenseFragmentBinding extends SoftwareLicenseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the included header's binding, and 2 is the license
        // list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {1},
            new int[] {R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_software_license_list, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public SoftwareLicenseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SoftwareLicenseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutHeaderBinding) bindings[1], (RecyclerView) bindings[2]);
        // Makes the header a child binding, so its rebind requests are routed through this one.
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 stands for the header. A whole-object change, field id 0, marks bit 0x1, and
        // any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(LayoutHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to the header as well, so observers inside it follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM viewModel = this.mViewModel;
        app.viewmodel.ListItemViewModel viewModelLicenseHeader = null;

        // Mask 0x6 is the view model bit or the full-refresh bit. After invalidateAll only 0x4 is
        // set, so the header receives the current licenseHeader, or null when no view model is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.licenseHeader
                viewModelLicenseHeader = viewModel.licenseHeader;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setVm(viewModelLicenseHeader);
        }
        // Executes the header's pending bindings right after its model has been set.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
