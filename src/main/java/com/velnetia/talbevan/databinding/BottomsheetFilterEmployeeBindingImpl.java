/*
 * Binds a bottom-sheet filter layout to an EmployeeFilterFragmentVM. Six ObservableBoolean flags
 * on the view model decide which of six lists is visible and which side label is highlighted. Nine
 * click listeners either flip those flags or move item selections between the view model and the
 * shared EmployeeFilterModel.INSTANCE. Flag changes reach onFieldChange, which only sets bits in
 * dirtyFlags; setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings later consumes the bits and updates only the views tied to them, reusing the
 * cached listener objects, each of which holds the current view model.
 */
package com.velnetia.talbevan.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.ImageFilter;
import com.velnetia.talbevan.model.company.Company;
import com.velnetia.talbevan.model.department.Department;
import com.velnetia.talbevan.model.designation.Designation;
import com.velnetia.talbevan.model.device.Device;
import com.velnetia.talbevan.model.employee.EmployeeFilterModel;
import com.velnetia.talbevan.model.employee.EmployeeStatus;
import com.velnetia.talbevan.view.employees.EmployeesActivity;
import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM;

import app.databinding.EmployeeFilterBaseBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BottomsheetFilterEmployeeBindingImpl extends EmployeeFilterBaseBinding {
    /**
     * Maps ids of views without a binding tag to their slot in the bindings array. mapBindings
     * fills slots 16 to 20 from these ids, while slots 0 to 15 come from tagged views and are read
     * by index in the private constructor.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * The six labels below are clickable headers. executeBindings gives each one a background and
     * a click listener, and the highlighted label is the one whose list is currently visible.
     */
    public final TextView allFilterLabel;
    public final TextView companyFilterLabel;
    public final TextView departmentFilterLabel;

    public final TextView designationFilterLabel;
    public final TextView deviceFilterLabel;
    public final TextView statusFilterLabel;
    /**
     * Listener objects are created on the first bind that has a non-null view model, then kept
     * here and reused; later rebinds only replace their viewModel field.
     */
    public OnClickListenerImpl departmentSelectListener;
    public OnClickListenerImpl1 designationSelectListener;
    public OnClickListenerImpl2 clearAllListener;
    public OnClickListenerImpl3 applyFiltersListener;
    public OnClickListenerImpl4 companySelectListener;
    public OnClickListenerImpl5 applyAndCloseListener;
    public OnClickListenerImpl6 imageSelectListener;
    public OnClickListenerImpl7 deviceSelectListener;
    public OnClickListenerImpl8 statusSelectListener;
    /**
     * Bit set of pending work, read and cleared by executeBindings. Bits 0 to 5 (1, 2, 4, 8, 16,
     * 32) mark showDevice, showDesignation, showStatus, showAll, showDepartment and showCompany;
     * 64 marks a new view model and 128 a full invalidation. Every read and write of this field is
     * done under synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Each call pairs a layout id with its slot index; every index must stay below the 21
        // slots passed to mapBindings.
        viewIdIndices.put(R.id.tv_title, 16);
        viewIdIndices.put(R.id.top_devider, 17);
        viewIdIndices.put(R.id.filter_tags, 18);
        viewIdIndices.put(R.id.bottom_devider, 19);
        viewIdIndices.put(R.id.ll_actions, 20);
    }

    public BottomsheetFilterEmployeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns 21 slots: tagged views go by their
        // tag index, and the views in viewIdIndices go by the index stored there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, BottomsheetFilterEmployeeBindingImpl.viewIdIndices));
    }

    /**
     * Slot order matters here. 15 and 14 are the two buttons, 1 is the close icon, 8 to 13 are the
     * RecyclerViews, 0 is the root and 2 to 7 are the labels. A layout change that moves a tag
     * either fails a cast or wires the wrong view.
     */
    private BottomsheetFilterEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[15],
                (Button) bindings[14],
                (ImageView) bindings[1],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[12],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[13]
        );
        // All bits are set so that hasPendingBindings reports work from the start; invalidateAll
        // below narrows this to the single full-rebind bit, 128.
        this.dirtyFlags = -1L;
        // Removes the layout tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.resetButton.setTag(null);
        this.applyButton.setTag(null);
        this.closeIcon.setTag(null);
        // The root layout is only untagged; nothing is bound to it, so no field keeps it.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.allFilterLabel = (TextView) bindings[2];
        this.allFilterLabel.setTag(null);
        this.companyFilterLabel = (TextView) bindings[3];
        this.companyFilterLabel.setTag(null);
        this.departmentFilterLabel = (TextView) bindings[4];
        this.departmentFilterLabel.setTag(null);
        this.designationFilterLabel = (TextView) bindings[5];
        this.designationFilterLabel.setTag(null);
        this.deviceFilterLabel = (TextView) bindings[6];
        this.deviceFilterLabel.setTag(null);
        this.statusFilterLabel = (TextView) bindings[7];
        this.statusFilterLabel.setTag(null);
        this.companyList.setTag(null);
        this.departmentList.setTag(null);
        this.designationList.setTag(null);
        this.deviceList.setTag(null);
        this.imageFilterList.setTag(null);
        this.statusList.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // With dirtyFlags at 128 and no view model yet, the first executeBindings treats all six
        // flags as false. It hides every list, gives every label the transparent look and attaches
        // null click listeners.
        this.invalidateAll();
    }

    /**
     * Runs when a registered ObservableBoolean reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings (0 device, 1 designation, 2 status, 3 all, 4
     * department, 5 company) and selects dirty bit 1 << localFieldId. Only field id 0 is accepted,
     * which is what ObservableBoolean.set sends through notifyChange. Setting a flag to the value
     * it already holds sends nothing, so it causes no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int aIntId) {
        ObservableBoolean localFieldObj;
        switch (localFieldId) {
            case 0:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    return false;
                }
                // Returning true tells the base class that a view is stale, so it schedules
                // executeBindings.
                return true;
            case 1:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    return false;
                }
                return true;
            case 2:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    return false;
                }
                return true;
            case 3:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;
            case 4:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    return false;
                }
                return true;
            case 5:
                localFieldObj = (ObservableBoolean) obj;
                if (aIntId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    return false;
                }
                return true;
        }
        // executeBindings never registers slots above 5, so they fall through to false.
        return false;
    }

    /**
     * Setting the view model raises bit 64. This bit is part of every mask in executeBindings, so
     * the next pass rebuilds the listeners and re-reads and re-registers all six flags from the
     * new object.
     */
    @Override
    public final void setViewModel(EmployeeFilterFragmentVM Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(7);
        // requestRebind only schedules executeBindings; the views change on that later pass, not
        // inside this call.
        requestRebind();
    }

    /**
     * Works in two phases. First it snapshots and clears dirtyFlags, then computes values for each
     * label and list pair whose bits are set. Then it applies those values, guarded by the same
     * masks. A mask such as 0xc1 is one flag bit plus 64 and 128, so a section runs when its own
     * flag changed or when the view model or the whole binding did. Example: after showStatus
     * flips, dirtyFlags is 4; 4 & 0xc4 is non-zero while 0xc0, 0xc1, 0xc2, 0xc8, 0xd0 and 0xe0 all
     * give zero, so only the status label and list change.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a flag raised while views are being updated
        // lands in the cleared field and requests another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model is allowed: each section then reads its flag as false and every
        // listener as null.
        EmployeeFilterFragmentVM Variable = this.viewModel;
        int departmentFilterLabelColor;
        int designationListVisibility;
        Drawable companyFilterLabelDrawable;
        int deviceListVisibility;
        int deviceFilterLabelColor;
        Drawable deviceFilterLabelDrawable;
        Drawable designationFilterLabelDrawable;
        Drawable statusFilterLabelDrawable;
        int statusListVisibility;
        int statusFilterLabelColor;
        int allFilterLabelColor;
        int imageFilterListVisibility;
        Drawable allFilterLabelDrawable;
        int departmentListVisibility;
        int companyListVisibility;
        int designationFilterLabelColor;
        Drawable departmentFilterLabelDrawable;
        int companyFilterLabelColor;
        OnClickListenerImpl departmentSelectListener;
        OnClickListenerImpl1 designationSelectListener;
        OnClickListenerImpl2 clearAllListener;
        OnClickListenerImpl3 applyFiltersListener;
        OnClickListenerImpl4 companySelectListener;
        OnClickListenerImpl5 applyAndCloseListener;
        OnClickListenerImpl6 imageSelectListener;
        OnClickListenerImpl7 deviceSelectListener;
        OnClickListenerImpl8 statusSelectListener;
        // 0xff covers all eight bits; when none is set, the else branch fills every local with
        // null or 0 and no apply block below runs.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Listeners are rebuilt only when bit 64 or 128 is set. With a null view model they
            // stay null, which removes every click listener in the apply phase.
            if ((dirtyFlags & 0xc0L) != 0L && Variable != null) {
                // The cached object is kept and only its viewModel is replaced, so repeated
                // rebinds do not allocate new listeners.
                departmentSelectListener = this.departmentSelectListener;
                if (departmentSelectListener == null) {
                    departmentSelectListener = new OnClickListenerImpl();
                    this.departmentSelectListener = departmentSelectListener;
                }
                // onClick reads viewModel directly, so it has to be assigned here, before the
                // listener is attached in the apply phase.
                departmentSelectListener.viewModel = Variable;
                designationSelectListener = this.designationSelectListener;
                if (designationSelectListener == null) {
                    designationSelectListener = new OnClickListenerImpl1();
                    this.designationSelectListener = designationSelectListener;
                }
                designationSelectListener.viewModel = Variable;
                clearAllListener = this.clearAllListener;
                if (clearAllListener == null) {
                    clearAllListener = new OnClickListenerImpl2();
                    this.clearAllListener = clearAllListener;
                }
                clearAllListener.viewModel = Variable;
                applyFiltersListener = this.applyFiltersListener;
                if (applyFiltersListener == null) {
                    applyFiltersListener = new OnClickListenerImpl3();
                    this.applyFiltersListener = applyFiltersListener;
                }
                applyFiltersListener.viewModel = Variable;
                companySelectListener = this.companySelectListener;
                if (companySelectListener == null) {
                    companySelectListener = new OnClickListenerImpl4();
                    this.companySelectListener = companySelectListener;
                }
                companySelectListener.viewModel = Variable;
                applyAndCloseListener = this.applyAndCloseListener;
                if (applyAndCloseListener == null) {
                    applyAndCloseListener = new OnClickListenerImpl5();
                    this.applyAndCloseListener = applyAndCloseListener;
                }
                applyAndCloseListener.viewModel = Variable;
                imageSelectListener = this.imageSelectListener;
                if (imageSelectListener == null) {
                    imageSelectListener = new OnClickListenerImpl6();
                    this.imageSelectListener = imageSelectListener;
                }
                imageSelectListener.viewModel = Variable;
                deviceSelectListener = this.deviceSelectListener;
                if (deviceSelectListener == null) {
                    deviceSelectListener = new OnClickListenerImpl7();
                    this.deviceSelectListener = deviceSelectListener;
                }
                deviceSelectListener.viewModel = Variable;
                statusSelectListener = this.statusSelectListener;
                if (statusSelectListener == null) {
                    statusSelectListener = new OnClickListenerImpl8();
                    this.statusSelectListener = statusSelectListener;
                }
                statusSelectListener.viewModel = Variable;
            } else {
                // These null locals are applied only when bit 64 or 128 is set. Reaching this
                // branch with one of those bits set means the view model itself is null.
                departmentSelectListener = null;
                designationSelectListener = null;
                applyAndCloseListener = null;
                imageSelectListener = null;
                applyFiltersListener = null;
                companySelectListener = null;
                deviceSelectListener = null;
                statusSelectListener = null;
                clearAllListener = null;
            }
            // 0xc1 combines showDevice's bit 1 with the view-model and full-rebind bits.
            long deviceFlags = dirtyFlags & 0xc1L;
            if (deviceFlags != 0L) {
                ObservableBoolean showDevice;
                if (Variable != null) {
                    showDevice = Variable.showDevice;
                } else {
                    showDevice = null;
                }
                // Registers showDevice in slot 0, so its later changes return through
                // onFieldChange as localFieldId 0. Passing null, as happens with no view model,
                // drops whatever was registered in that slot, and a new view model's flag replaces
                // the old one's.
                this.updateRegistration(0, showDevice);
                boolean isAvailable;
                // A missing ObservableBoolean counts as false, which hides the device list.
                if (showDevice != null) {
                    isAvailable = showDevice.get();
                } else {
                    isAvailable = false;
                }
                if (deviceFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L | 33554432L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 16777216L;
                    }
                }
                // VISIBLE for the selected list; GONE for the others, so the hidden ones take no
                // space in the sheet.
                deviceListVisibility = isAvailable ? View.VISIBLE : View.GONE;
                // The selected label gets the rounded drawable and the others the transparent one,
                // loaded through the label's own context.
                deviceFilterLabelDrawable = AppCompatResources.getDrawable(this.deviceFilterLabel.getContext(),
                        isAvailable ? R.drawable.background_right_side_rounded
                        : R.drawable.background_transparent);
                // getColorFromResource turns the color resource id into a color int, using the
                // label's context.
                deviceFilterLabelColor = ViewDataBinding.getColorFromResource(this.deviceFilterLabel,
                        isAvailable ? R.color.colorWhite : R.color.transparent);
            } else {
                // These placeholders are never used, because the device apply block checks the
                // same 0xc1 mask, which was zero here.
                deviceFilterLabelDrawable = null;
                deviceFilterLabelColor = 0;
                deviceListVisibility = 0;
            }
            // Same steps as the device section, for showDesignation in slot 1 with mask 0xc2.
            long designationFlags = dirtyFlags & 0xc2L;
            if (designationFlags != 0L) {
                ObservableBoolean showDesignation;
                if (Variable != null) {
                    showDesignation = Variable.showDesignation;
                } else {
                    showDesignation = null;
                }
                // Slot 1 must match case 1 in onFieldChange, which raises bit 2 for this flag.
                this.updateRegistration(1, showDesignation);
                boolean isAvailable;
                if (showDesignation != null) {
                    isAvailable = showDesignation.get();
                } else {
                    isAvailable = false;
                }
                if (designationFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L | 2097152L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 1048576L;
                    }
                }
                designationFilterLabelColor = ViewDataBinding.getColorFromResource(this.designationFilterLabel,
                        isAvailable ? R.color.colorWhite : R.color.transparent);
                designationListVisibility = isAvailable ? View.VISIBLE : View.GONE;
                if (isAvailable) {
                    designationFilterLabelDrawable = AppCompatResources.getDrawable(this.designationFilterLabel.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    designationFilterLabelDrawable = AppCompatResources.getDrawable(this.designationFilterLabel.getContext(), R.drawable.background_transparent);
                }
            } else {
                designationFilterLabelDrawable = null;
                designationFilterLabelColor = 0;
                designationListVisibility = 0;
            }
            // Same steps for showStatus, in slot 2 with mask 0xc4. Example: on a full rebind with
            // showStatus true, the status list becomes VISIBLE and its label gets the white color
            // and the rounded drawable.
            long statusFlags = dirtyFlags & 0xc4L;
            if (statusFlags != 0L) {
                ObservableBoolean showStatus;
                if (Variable != null) {
                    showStatus = Variable.showStatus;
                } else {
                    showStatus = null;
                }
                this.updateRegistration(2, showStatus);
                boolean isAvailable;
                if (showStatus != null) {
                    isAvailable = showStatus.get();
                } else {
                    isAvailable = false;
                }
                if (statusFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000000L | 2199023255552L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x1000000000L | 1099511627776L;
                    }
                }
                if (isAvailable) {
                    statusFilterLabelColor = ViewDataBinding.getColorFromResource(this.statusFilterLabel, R.color.colorWhite);
                } else {
                    statusFilterLabelColor = ViewDataBinding.getColorFromResource(this.statusFilterLabel, R.color.transparent);
                }
                statusListVisibility = isAvailable ? View.VISIBLE : View.GONE;
                Context context = this.statusFilterLabel.getContext();
                statusFilterLabelDrawable = AppCompatResources.getDrawable(context,
                        isAvailable ? R.drawable.background_right_side_rounded
                        : R.drawable.background_transparent);
            } else {
                statusFilterLabelDrawable = null;
                statusListVisibility = 0;
                statusFilterLabelColor = 0;
            }
            // Same steps for showAll, in slot 3 with mask 0xc8. This flag drives imageFilterList
            // together with the label held in allFilterLabel.
            long allFlags = dirtyFlags & 0xc8L;
            if (allFlags != 0L) {
                ObservableBoolean showAll;
                if (Variable != null) {
                    showAll = Variable.showAll;
                } else {
                    showAll = null;
                }
                this.updateRegistration(3, showAll);
                boolean isAvailable;
                if (showAll != null) {
                    isAvailable = showAll.get();
                } else {
                    isAvailable = false;
                }
                if (allFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x8000000000L | 8796093022208L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x4000000000L | 4398046511104L;
                    }
                }
                if (isAvailable) {
                    allFilterLabelDrawable = AppCompatResources.getDrawable(this.allFilterLabel.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    allFilterLabelDrawable = AppCompatResources.getDrawable(this.allFilterLabel.getContext(), R.drawable.background_transparent);
                }
                imageFilterListVisibility = isAvailable ? View.VISIBLE : View.GONE;
                allFilterLabelColor = ViewDataBinding.getColorFromResource(this.allFilterLabel,
                        isAvailable ? R.color.colorWhite : R.color.transparent);
            } else {
                allFilterLabelDrawable = null;
                imageFilterListVisibility = 0;
                allFilterLabelColor = 0;
            }
            // Same steps for showDepartment, in slot 4 with mask 0xd0, which is 16 + 64 + 128.
            long departmentFlags = dirtyFlags & 0xd0L;
            if (departmentFlags != 0L) {
                ObservableBoolean showDepartment;
                if (Variable != null) {
                    showDepartment = Variable.showDepartment;
                } else {
                    showDepartment = null;
                }
                this.updateRegistration(4, showDepartment);
                boolean isAvailable;
                if (showDepartment != null) {
                    isAvailable = showDepartment.get();
                } else {
                    isAvailable = false;
                }
                if (departmentFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x200000000L | 34359738368L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x100000000L | 17179869184L;
                    }
                }
                departmentListVisibility = isAvailable ? View.VISIBLE : View.GONE;
                departmentFilterLabelDrawable = AppCompatResources.getDrawable(this.departmentFilterLabel.getContext(),
                        isAvailable ? R.drawable.background_right_side_rounded
                        : R.drawable.background_transparent);
                departmentFilterLabelColor = ViewDataBinding.getColorFromResource(this.departmentFilterLabel,
                        isAvailable ? R.color.colorWhite : R.color.transparent);
            } else {
                departmentFilterLabelDrawable = null;
                departmentFilterLabelColor = 0;
                departmentListVisibility = 0;
            }
            // Same steps for showCompany, in slot 5 with mask 0xe0, which is 32 + 64 + 128.
            long companyFlags = dirtyFlags & 0xe0L;
            if (companyFlags != 0L) {
                ObservableBoolean showCompany;
                if (Variable != null) {
                    showCompany = Variable.showCompany;
                } else {
                    showCompany = null;
                }
                this.updateRegistration(5, showCompany);
                boolean isAvailable;
                if (showCompany != null) {
                    isAvailable = showCompany.get();
                } else {
                    isAvailable = false;
                }
                if (companyFlags != 0L) {
                    if (isAvailable) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000000L | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000000L | 268435456L;
                    }
                }
                if (isAvailable) {
                    companyFilterLabelDrawable = AppCompatResources.getDrawable(this.companyFilterLabel.getContext(), R.drawable.background_right_side_rounded);
                } else {
                    companyFilterLabelDrawable = AppCompatResources.getDrawable(this.companyFilterLabel.getContext(), R.drawable.background_transparent);
                }
                companyFilterLabelColor = ViewDataBinding.getColorFromResource(this.companyFilterLabel,
                        isAvailable ? R.color.colorWhite : R.color.transparent);
                companyListVisibility = isAvailable ? View.VISIBLE : View.GONE;
            } else {
                companyFilterLabelDrawable = null;
                companyFilterLabelColor = 0;
                companyListVisibility = 0;
            }
        } else {
            // Nothing is dirty, so every local gets a placeholder; every apply mask below is a
            // subset of 0xff, so none of them runs.
            allFilterLabelDrawable = null;
            statusSelectListener = null;
            deviceSelectListener = null;
            designationSelectListener = null;
            departmentSelectListener = null;
            companySelectListener = null;
            imageSelectListener = null;
            applyFiltersListener = null;
            clearAllListener = null;
            applyAndCloseListener = null;
            companyFilterLabelDrawable = null;
            departmentFilterLabelDrawable = null;
            designationFilterLabelDrawable = null;
            deviceFilterLabelDrawable = null;
            statusFilterLabelDrawable = null;
            imageFilterListVisibility = 0;
            companyFilterLabelColor = 0;
            allFilterLabelColor = 0;
            statusListVisibility = 0;
            statusFilterLabelColor = 0;
            deviceListVisibility = 0;
            deviceFilterLabelColor = 0;
            designationListVisibility = 0;
            designationFilterLabelColor = 0;
            departmentListVisibility = 0;
            departmentFilterLabelColor = 0;
            companyListVisibility = 0;
        }
        // This wiring decides what each button does. resetButton runs the listener that saves
        // selections into EmployeeFilterModel and posts the EventBus event. applyButton runs the
        // one that deselects every item. closeIcon runs the one that restores the saved
        // selections.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.resetButton.setOnClickListener(applyAndCloseListener);
            this.applyButton.setOnClickListener(clearAllListener);
            this.closeIcon.setOnClickListener(applyFiltersListener);
            // Each of the six labels gets the listener that sets its own flag to true and the
            // other five to false.
            this.allFilterLabel.setOnClickListener(imageSelectListener);
            this.companyFilterLabel.setOnClickListener(companySelectListener);
            this.departmentFilterLabel.setOnClickListener(departmentSelectListener);
            this.designationFilterLabel.setOnClickListener(designationSelectListener);
            this.deviceFilterLabel.setOnClickListener(deviceSelectListener);
            this.statusFilterLabel.setOnClickListener(statusSelectListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // The background is set twice; the drawable passed through ViewBindingAdapter is
            // applied last, so it is the one the label keeps.
            this.allFilterLabel.setBackground(new ColorDrawable(allFilterLabelColor));
            ViewBindingAdapter.setBackground(this.allFilterLabel, allFilterLabelDrawable);
            // This visibility comes from showAll, so imageFilterList is the list paired with
            // allFilterLabel.
            this.imageFilterList.setVisibility(imageFilterListVisibility);
        }
        // Applied when showCompany (bit 32), the view model or the whole binding changed.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.companyFilterLabel.setBackground(new ColorDrawable(companyFilterLabelColor));
            ViewBindingAdapter.setBackground(this.companyFilterLabel, companyFilterLabelDrawable);
            this.companyList.setVisibility(companyListVisibility);
        }
        // Applied when showDepartment (bit 16), the view model or the whole binding changed.
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.departmentFilterLabel.setBackground(new ColorDrawable(departmentFilterLabelColor));
            ViewBindingAdapter.setBackground(this.departmentFilterLabel, departmentFilterLabelDrawable);
            this.departmentList.setVisibility(departmentListVisibility);
        }
        // Applied when showDesignation (bit 2), the view model or the whole binding changed.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.designationFilterLabel.setBackground(new ColorDrawable(designationFilterLabelColor));
            ViewBindingAdapter.setBackground(this.designationFilterLabel, designationFilterLabelDrawable);
            this.designationList.setVisibility(designationListVisibility);
        }
        // Applied when showDevice (bit 1), the view model or the whole binding changed.
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.deviceFilterLabel.setBackground(new ColorDrawable(deviceFilterLabelColor));
            ViewBindingAdapter.setBackground(this.deviceFilterLabel, deviceFilterLabelDrawable);
            this.deviceList.setVisibility(deviceListVisibility);
        }
        // Applied when showStatus (bit 4), the view model or the whole binding changed.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.statusFilterLabel.setBackground(new ColorDrawable(statusFilterLabelColor));
            ViewBindingAdapter.setBackground(this.statusFilterLabel, statusFilterLabelDrawable);
            this.statusList.setVisibility(statusListVisibility);
        }
    }

    /**
     * Stays true while any bit is set, including the initial -1 and the 128 from invalidateAll,
     * until executeBindings clears the field.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, since bit 128 lies inside every mask that
            // executeBindings tests.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Makes the status list the selected one. All six flags are written, but ObservableBoolean
     * notifies only on a real change, so usually just two fire: the flag turned off and showStatus
     * turned on.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            // Set by executeBindings before the listener is attached; a null here would throw on
            // the first set call.
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(false);
            Variable.showCompany.set(false);
            Variable.showDepartment.set(false);
            Variable.showDesignation.set(false);
            Variable.showDevice.set(false);
            Variable.showStatus.set(true);
        }
    }

    /**
     * Makes the device list the selected one: only showDevice ends true.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(false);
            Variable.showCompany.set(false);
            Variable.showDepartment.set(false);
            Variable.showDesignation.set(false);
            Variable.showDevice.set(true);
            Variable.showStatus.set(false);
        }
    }

    /**
     * Makes the image filter list the selected one: only showAll ends true.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(true);
            Variable.showCompany.set(false);
            Variable.showDepartment.set(false);
            Variable.showDesignation.set(false);
            Variable.showDevice.set(false);
            Variable.showStatus.set(false);
        }
    }

    /**
     * Copies the selected items from five view-model lists (images, companies, departments,
     * designations, devices) into the matching lists of EmployeeFilterModel.INSTANCE, then
     * announces the change. Each target list is cleared first, so afterwards it holds exactly the
     * current selection, and a null source list leaves it empty. Example: companies with ids 1, 2
     * and 3, where only 2 is selected, leave getCompanyList() holding just company 2.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            List<ImageFilter> list = Variable.imageFilters.getValue();
            // Clearing comes before the null check, so the saved list is emptied even when
            // imageFilters currently holds nothing.
            EmployeeFilterModel.INSTANCE.getImageAvailabilityList().clear();
            if (list != null) {
                for (ImageFilter imageFilter : list) {
                    if (imageFilter.isSelected()) {
                        EmployeeFilterModel.INSTANCE.getImageAvailabilityList().add(imageFilter);
                    }
                }
            }
            List<Company> companyItems = Variable.companies.getValue();
            EmployeeFilterModel.INSTANCE.getCompanyList().clear();
            if (companyItems != null) {
                for (Company company : companyItems) {
                    if (company.isSelected()) {
                        EmployeeFilterModel.INSTANCE.getCompanyList().add(company);
                    }
                }
            }
            List<Department> departmentItems = Variable.departments.getValue();
            EmployeeFilterModel.INSTANCE.getDepartmentList().clear();
            if (departmentItems != null) {
                for (Department department : departmentItems) {
                    if (department.isSelected()) {
                        EmployeeFilterModel.INSTANCE.getDepartmentList().add(department);
                    }
                }
            }
            List<Designation> designationItems = Variable.designations.getValue();
            EmployeeFilterModel.INSTANCE.getDesignationList().clear();
            if (designationItems != null) {
                for (Designation designation : designationItems) {
                    if (designation.isSelected()) {
                        EmployeeFilterModel.INSTANCE.getDesignationList().add(designation);
                    }
                }
            }
            List<Device> deviceItems = Variable.devices.getValue();
            EmployeeFilterModel.INSTANCE.getDeviceList().clear();
            if (deviceItems != null) {
                for (Device device : deviceItems) {
                    if (device.isSelected()) {
                        EmployeeFilterModel.INSTANCE.getDeviceList().add(device);
                    }
                }
            }
            // Posted only after all five model lists are filled, so a subscriber handling
            // FILTER_EMPLOYEE_LIST sees the whole selection.
            EventBus.getDefault().post(EmployeesActivity.UpdateEvents.FILTER_EMPLOYEE_LIST);
            // Writes 2, which differs from the 0 and 1 written by the other two listeners that
            // change selections.
            Variable.count.setValue(2);
        }
    }

    /**
     * Makes the company list the selected one: only showCompany ends true.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(false);
            Variable.showCompany.set(true);
            Variable.showDepartment.set(false);
            Variable.showDesignation.set(false);
            Variable.showDevice.set(false);
            Variable.showStatus.set(false);
        }
    }

    /**
     * Restores each category on its own: a non-empty saved list marks the matching view-model
     * items as selected, while an empty one deselects every item in that category.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        // Restores the selections saved in EmployeeFilterModel, or clears them when nothing is saved.
        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            // Matching only ever sets items to selected; live items with no saved match keep their
            // current flag. Example: a saved list whose single filter has the same name as the
            // second live item selects only that item, and the rest stay as they were.
            if (EmployeeFilterModel.INSTANCE.getImageAvailabilityList().size() > 0) {
                for (ImageFilter next : EmployeeFilterModel.INSTANCE.getImageAvailabilityList()) {
                    // The live list is fetched again for every saved item, so every saved entry
                    // scans the whole live list.
                    List<ImageFilter> imageFilters = Variable.imageFilters.getValue();
                    if (imageFilters != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(imageFilters));
                        Iterator<ImageFilter> it = imageFilters.iterator();
                        while (it.hasNext()) {
                            ImageFilter next2 = it.next();
                            // Intrinsics.areEqual is a null-safe equals, so two null names also
                            // count as a match.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(next2.getName(), next.getName())) {
                                next2.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<ImageFilter> imageFilters = Variable.imageFilters.getValue();
                if (imageFilters != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(imageFilters));
                    Iterator<ImageFilter> it2 = imageFilters.iterator();
                    while (it2.hasNext()) {
                        it2.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            if (EmployeeFilterModel.INSTANCE.getCompanyList().size() > 0) {
                for (Company next3 : EmployeeFilterModel.INSTANCE.getCompanyList()) {
                    List<Company> companies = Variable.companies.getValue();
                    if (companies != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(companies));
                        Iterator<Company> it3 = companies.iterator();
                        while (it3.hasNext()) {
                            Company next4 = it3.next();
                            // Companies match on companyId alone. Departments and designations
                            // below also require the same companyId, so equal ids under different
                            // companies are not confused.
                            if (next4.getCompanyId() == next3.getCompanyId()) {
                                next4.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<Company> companies = Variable.companies.getValue();
                if (companies != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(companies));
                    Iterator<Company> it4 = companies.iterator();
                    while (it4.hasNext()) {
                        it4.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            if (EmployeeFilterModel.INSTANCE.getDepartmentList().size() > 0) {
                for (Department next5 : EmployeeFilterModel.INSTANCE.getDepartmentList()) {
                    List<Department> departments = Variable.departments.getValue();
                    if (departments != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(departments));
                        Iterator<Department> it5 = departments.iterator();
                        while (it5.hasNext()) {
                            Department next6 = it5.next();
                            // Both the department id and the company id must be equal for a
                            // department to be selected.
                            if (next6.getDepartmentId() == next5.getDepartmentId() && next6.getCompanyId() == next5.getCompanyId()) {
                                next6.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<Department> departments = Variable.departments.getValue();
                if (departments != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(departments));
                    Iterator<Department> it6 = departments.iterator();
                    while (it6.hasNext()) {
                        it6.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            if (EmployeeFilterModel.INSTANCE.getDesignationList().size() > 0) {
                for (Designation next7 : EmployeeFilterModel.INSTANCE.getDesignationList()) {
                    List<Designation> designations = Variable.designations.getValue();
                    if (designations != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(designations));
                        Iterator<Designation> it7 = designations.iterator();
                        while (it7.hasNext()) {
                            Designation next8 = it7.next();
                            // Designations follow the same two-key rule as departments.
                            if (next8.getDesignationId() == next7.getDesignationId() && next8.getCompanyId() == next7.getCompanyId()) {
                                next8.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<Designation> designations = Variable.designations.getValue();
                if (designations != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(designations));
                    Iterator<Designation> it8 = designations.iterator();
                    while (it8.hasNext()) {
                        it8.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            if (EmployeeFilterModel.INSTANCE.getDeviceList().size() > 0) {
                for (Device next9 : EmployeeFilterModel.INSTANCE.getDeviceList()) {
                    List<Device> devices = Variable.devices.getValue();
                    if (devices != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(devices));
                        Iterator<Device> it9 = devices.iterator();
                        while (it9.hasNext()) {
                            Device next10 = it9.next();
                            // Device and company ids here are compared with the null-safe
                            // Intrinsics.areEqual, not with == as for companies, departments and
                            // designations.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(next10.getDeviceId(), next9.getDeviceId()) && kotlin.jvm.internal.Intrinsics.areEqual(next10.getCompanyId(), next9.getCompanyId())) {
                                next10.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<Device> devices = Variable.devices.getValue();
                if (devices != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(devices));
                    Iterator<Device> it10 = devices.iterator();
                    while (it10.hasNext()) {
                        it10.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            // Statuses are restored from getEmpStatusList and matched on getStatus with ==.
            if (EmployeeFilterModel.INSTANCE.getEmpStatusList().size() > 0) {
                for (EmployeeStatus next11 : EmployeeFilterModel.INSTANCE.getEmpStatusList()) {
                    List<EmployeeStatus> statuses = Variable.employeeStatuses.getValue();
                    if (statuses != null) {
                        ArrayList<Object> results = new ArrayList<>(sb.g_2.S(statuses));
                        Iterator<EmployeeStatus> it11 = statuses.iterator();
                        while (it11.hasNext()) {
                            EmployeeStatus next12 = it11.next();
                            if (next12.getStatus() == next11.getStatus()) {
                                next12.setSelected(true);
                            }
                            results.add(kotlin.Unit.INSTANCE);
                        }
                    }
                }
            } else {
                List<EmployeeStatus> statuses = Variable.employeeStatuses.getValue();
                if (statuses != null) {
                    ArrayList<Object> results = new ArrayList<>(sb.g_2.S(statuses));
                    Iterator<EmployeeStatus> it12 = statuses.iterator();
                    while (it12.hasNext()) {
                        it12.next().setSelected(false);
                        results.add(kotlin.Unit.INSTANCE);
                    }
                }
            }
            // Written only after all six categories have been updated.
            Variable.count.setValue(0);
        }
    }

    /**
     * Deselects every item in all six view-model lists and leaves EmployeeFilterModel.INSTANCE
     * alone, so the saved selection stays as it was until the saving listener runs again.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            // Any list that is still null is skipped and the remaining categories are processed.
            List<ImageFilter> imageFilters = Variable.imageFilters.getValue();
            if (imageFilters != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(imageFilters));
                Iterator<ImageFilter> it = imageFilters.iterator();
                while (it.hasNext()) {
                    it.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            List<Company> companies = Variable.companies.getValue();
            if (companies != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(companies));
                Iterator<Company> it2 = companies.iterator();
                while (it2.hasNext()) {
                    it2.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            List<Department> departments = Variable.departments.getValue();
            if (departments != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(departments));
                Iterator<Department> it3 = departments.iterator();
                while (it3.hasNext()) {
                    it3.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            List<Designation> designations = Variable.designations.getValue();
            if (designations != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(designations));
                Iterator<Designation> it4 = designations.iterator();
                while (it4.hasNext()) {
                    it4.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            List<Device> devices = Variable.devices.getValue();
            if (devices != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(devices));
                Iterator<Device> it5 = devices.iterator();
                while (it5.hasNext()) {
                    it5.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            List<EmployeeStatus> statuses = Variable.employeeStatuses.getValue();
            if (statuses != null) {
                ArrayList<Object> results = new ArrayList<>(sb.g_2.S(statuses));
                Iterator<EmployeeStatus> it6 = statuses.iterator();
                while (it6.hasNext()) {
                    it6.next().setSelected(false);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
            // Writes 1, which differs from the 0 and 2 written by the other two listeners that
            // change selections.
            Variable.count.setValue(1);
        }
    }

    /**
     * Makes the designation list the selected one: only showDesignation ends true.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(false);
            Variable.showCompany.set(false);
            Variable.showDepartment.set(false);
            Variable.showDesignation.set(true);
            Variable.showDevice.set(false);
            Variable.showStatus.set(false);
        }
    }

    /**
     * Makes the department list the selected one: only showDepartment ends true.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public EmployeeFilterFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            EmployeeFilterFragmentVM Variable = this.viewModel;
            Variable.showAll.set(false);
            Variable.showCompany.set(false);
            Variable.showDepartment.set(true);
            Variable.showDesignation.set(false);
            Variable.showDevice.set(false);
            Variable.showStatus.set(false);
        }
    }

    /**
     * variableId is never checked: any EmployeeFilterFragmentVM becomes the view model. Every
     * other type, and null, returns false, so unlike setViewModel(null) this method cannot clear
     * the view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof EmployeeFilterFragmentVM) {
            setViewModel((EmployeeFilterFragmentVM) variable);
            return true;
        }
        return false;
    }
}
