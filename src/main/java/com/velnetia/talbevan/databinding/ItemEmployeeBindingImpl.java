/*
 * Binds an employee list card to an EmployeeSummaryViewModel. The card shows the employee's full
 * name, employee id and the observable summary, and clicking it opens ViewEmployeeActivity with
 * the Employee passed as an extra. In mDirtyFlags, bit 1 means the summary changed, bit 2 means a
 * new view model and bit 4 means full invalidation. The name, id and listener are recomputed only
 * for bits 2 or 4, while the summary text is refreshed for any bit.
 */
package com.velnetia.talbevan.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.employee.Employee;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity;

import app.databinding.ProfileImageBinding;

import app.employees.callbacks.EmployeeSummaryViewModel;

import java.util.Objects;

public final class ItemEmployeeBindingImpl extends ProfileImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl cardViewandroidmClickListener;
    public long mDirtyFlags;
    public final CardView mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 4);
        sViewsWithIds.put(R.id.devider, 5);
    }

    public ItemEmployeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are the card and its three text views, 4 is the profile image and 5 is
        // the divider, which is mapped by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The profile image at slot 4 is passed to the base binding; the other bound views are
        // kept as fields here.
        super(bindingComponent, root, (CircleImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        View tag = (View) bindings[5];
        CardView tag1 = (CardView) bindings[0];
        this.mboundView0 = tag1;
        tag1.setTag(null);
        TextView tag2 = (TextView) bindings[1];
        this.mboundView1 = tag2;
        tag2.setTag(null);
        TextView tag3 = (TextView) bindings[2];
        this.mboundView2 = tag3;
        tag3.setTag(null);
        TextView tag4 = (TextView) bindings[3];
        this.mboundView3 = tag4;
        tag4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted, and the cast throws ClassCastException if the
        // object is not an EmployeeSummaryViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((EmployeeSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObjectReference, int mFieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSummary((ObservableField) mObjectReference, mFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummary(ObservableField viewModelSummary, int summaryId) {

        // Only field id 0, which ObservableField.set uses, marks the summary dirty; other ids
        // return false.
        switch (summaryId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(EmployeeSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 triggers the name, id and listener bindings as well as re-registration of the
            // summary.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        EmployeeSummaryViewModel employeeCommon = null;
        String vmSummaryGet = null;
        String vmEmployeeGetEmployeeTmp2 = null;
        String vmEmployeeGetFirstName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String vmEmployeeGetFirstNameTmp = null;
        OnClickListenerImpl callback = null;
        employeeCommon = this.viewModel;

        // 7 covers every bit, so the summary field is re-registered and read on any change,
        // including summary-only updates.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField vmSummaryField = null;

            if (employeeCommon != null) {
                vmSummaryField = employeeCommon.summary;
            }
            this.updateRegistration(0, vmSummaryField);

            vmSummaryGet = vmSummaryField != null ? (String) vmSummaryField.get() : null;
            // Skipped for flags 1 alone, because a summary change does not affect the name, id or
            // listener.
            if ((dirtyFlags & 6L) != 0L && employeeCommon != null) {
                callback = this.cardViewandroidmClickListener;
                if (callback == null) {
                    callback = new OnClickListenerImpl();
                    this.cardViewandroidmClickListener = callback;
                }
                callback.viewModel = employeeCommon;
                vmEmployeeGetFirstName = employeeCommon.employee.getFirstName();
                // Full name: first and last name separated by a space
                vmEmployeeGetFirstNameTmp = vmEmployeeGetFirstName + " " + employeeCommon.employee.getLastName();
                vmEmployeeGetEmployeeTmp2 = employeeCommon.employee.getEmpId();
            }
        }
        // With a null view model, the name and id texts are set to null and the card's listener is
        // removed.
        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setOnClickListener(callback);
            TextBindingAdapter.setText(this.mboundView1, vmEmployeeGetFirstNameTmp);
            TextBindingAdapter.setText(this.mboundView2, vmEmployeeGetEmployeeTmp2);
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextBindingAdapter.setText(this.mboundView3, vmSummaryGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: 4 & 7 and 4 & 6 are both non-zero, so every view is rebound.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public EmployeeSummaryViewModel viewModel;

        @Override
        public void onClick(View view) {
            EmployeeSummaryViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            ViewEmployeeActivity.Companion companion = ViewEmployeeActivity.Companion;
            Context ctx = viewModel.context;
            Employee emp = viewModel.employee;

            // The Employee is carried under the "Employee" extra key, and the activity is started
            // from the view model's context.
            Intent intent = new Intent(ctx, ViewEmployeeActivity.class);
            intent.putExtra("Employee", emp);
            ctx.startActivity(intent);

        }
    }
}
