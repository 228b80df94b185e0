/*
 * Binds an EmployeesVM to the employees screen. The showAddButton, searchText and showFilter
 * observables drive the add button, the empty-text label, the filter view and the list, and an
 * included progress layout gets the view model's progress. Changes set bits in mDirtyFlags: 1
 * showAddButton, 2 searchText, 4 showFilter, 8 view model replaced and 16 full refresh.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose masks match. The included progress binding runs after this one on every pass.
 */
package com.velnetia.talbevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM;

import app.databinding.EmployeesBinding;
import app.databinding.LayoutProgressBinding;

import binding.TextBindingAdapter;

import java.util.Objects;

public final class ActivityEmployeesBindingImpl extends EmployeesBinding {

    /**
     * Twelve binding slots. Slot 2, the ConstraintLayout, hosts the included layout_progress_base,
     * and that include's binding lands in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no expressions to slots 7 to 11 so mapBindings can find them.
     * Only slots 9 and 11 are passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a view model and then reused. executeBindings repoints
     * its viewModel field whenever bit 8 or 16 is pending.
     */
    public OnClickListenerImpl mViewModelSubmitClickAndroidViewViewOnClickListener;
    /**
     * Every read and write of this field happens inside synchronized(this). This keeps bits that
     * onFieldChange sets between passes from being lost when executeBindings clears the field.
     */
    public long mDirtyFlags;
    public final LayoutProgressBinding mboundView2;
    public final TextView mboundView4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"layout_progress_base"}, new int[]{6}, new int[]{R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar_container, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.search_view, 10);
        sViewsWithIds.put(R.id.srlEmployees, 11);
    }

    /**
     * mapBindings walks the root view once and returns the 12-slot array that the private
     * constructor unpacks.
     */
    public ActivityEmployeesBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityEmployeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (FloatingActionButton) bindings[5], (TextView) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[11], (Toolbar) bindings[9]);
        // -1 sets every bit, but invalidateAll at the end of the constructor narrows this to the
        // full-refresh bit 16.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.addButton.setTag(null);
        this.emptyText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LayoutProgressBinding) bindings[6];
        // The included progress binding is registered as contained only if the include was found.
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full refresh so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(EmployeesVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmployeesVM viewModel = this.viewModel;
        OnClickListenerImpl viewModelSOnClickListener = null;
        String viewModelSearchText = null;
        int addButtonShowAddButtonVi = 0;
        int vmShowFilterInt0VmShowFilte = 0;
        int vmShowFilterInt8Int0 = 0;
        LayoutProgressVM vmProgress = null;
        // 31 covers all five bits, so no view model reads happen when nothing is pending.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    observableBoolean = viewModel.showAddButton;
                }
                // Re-registering slot 0 moves the observer to the current view model's field. When
                // the view model or the field is null, the observer is removed.
                updateRegistration(0, observableBoolean);
                // A null view model or a null field reads as false, which makes the add button
                // GONE.
                boolean showAddButton = observableBoolean != null ? observableBoolean.get() : false;
                if ((25 & dirtyFlags) != 0) {
                    if (showAddButton) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                addButtonShowAddButtonVi = showAddButton ? View.VISIBLE : View.GONE;
            }
            // The listener and the progress view model are gathered only when a view model exists.
            // With a null view model both stay null, and null is then passed to the button and to
            // the progress binding.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                OnClickListenerImpl viewModelSOnClickListener2 = this.mViewModelSubmitClickAndroidViewViewOnClickListener;
                if (viewModelSOnClickListener2 == null) {
                    viewModelSOnClickListener2 = new OnClickListenerImpl();
                    this.mViewModelSubmitClickAndroidViewViewOnClickListener = viewModelSOnClickListener2;
                }
                viewModelSOnClickListener2.viewModel = viewModel;
                viewModelSOnClickListener = viewModelSOnClickListener2;
                vmProgress = viewModel.progress;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.searchText;
                }
                updateRegistration(1, observableField);
                // A null field leaves the text null, and that null is passed straight to setText.
                if (observableField != null) {
                    viewModelSearchText = observableField.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean vmShowFilter = null;
                if (viewModel != null) {
                    vmShowFilter = viewModel.showFilter;
                }
                updateRegistration(2, vmShowFilter);
                // Null reads as false. For example, false gives the filter view GONE and the list
                // VISIBLE, and true gives the reverse.
                boolean showFilter = vmShowFilter != null ? vmShowFilter.get() : false;
                if ((28 & dirtyFlags) != 0) {
                    if (showFilter) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((28 & dirtyFlags) != 0) {
                    if (showFilter) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                vmShowFilterInt0VmShowFilte = showFilter ? View.GONE : View.VISIBLE;
                vmShowFilterInt8Int0 = showFilter ? View.VISIBLE : View.GONE;
            }
        }
        if ((24 & dirtyFlags) != 0) {
            this.addButton.setOnClickListener(viewModelSOnClickListener);
            this.mboundView2.setViewModel(vmProgress);
        }
        if ((25 & dirtyFlags) != 0) {
            this.addButton.setVisibility(addButtonShowAddButtonVi);
        }
        if ((26 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.emptyText, viewModelSearchText);
        }
        if ((28 & dirtyFlags) != 0) {
            // The filter view and the list are shown alternately.
            this.mboundView4.setVisibility(vmShowFilterInt8Int0);
            this.recyclerView.setVisibility(vmShowFilterInt0VmShowFilte);
        }
        // Runs the included progress binding's pending work on every pass, whether or not any bit
        // here was set.
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof EmployeesVM) {
            setViewModel((EmployeesVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Click handler for the add button. Its viewModel is filled in by executeBindings before the
     * listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public EmployeesVM viewModel;

        @Override
        public void onClick(View arg0) {
            EmployeesVM viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg0, "view");
            viewModel.loadingDone.setValue(Boolean.TRUE);
        }
    }
}
