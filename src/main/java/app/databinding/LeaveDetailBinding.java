/*
 * Binds a ViewLeaveDetailVM to a leave-detail screen made of a common header include, nine
 * profile-row includes, a remarks input, a container view, two buttons and a progress include.
 * setViewModel, invalidateAll and onFieldChange record what changed as bits in mDirtyFlags, and
 * onFieldChange reacts to the observed isEditable and remarks fields. executeBindings takes and
 * clears those bits, rereads only the model parts they cover, writes the results to the views and
 * then runs every included binding. Text typed into remarkInput flows back into viewModel.remarks
 * through ReasonChangeListener. Button clicks go through onViewClick to updateLeaveStatus on the
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.generated.callback.OnClickListener;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM;
import retrofit.rxjava.CalendarViewModel;
import app.viewmodel.ListItemViewModel;

/**
 * Implements ClickCallback so that the two OnClickListener instances created in the constructor
 * can report their own id back to onViewClick.
 */
public final class LeaveDetailBinding extends ViewLeaveDetailBinding implements OnClickListener.ClickCallback  {

    /**
     * Include table for mapBindings: the root in slot 0 holds the common header at index 6 and the
     * progress layout at index 16. The LinearLayout in slot 1 holds nine item_view_profile
     * includes at indices 7 to 15, so the array has 20 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag go to slots 17, 18 and 19. The
     * constructor passes them to the superclass, and no model value is bound to them here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_common_header", "layout_progress_base"}, new int[]{6, 16}, new int[]{R.layout.layout_common_header, R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[]{"item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile"}, new int[]{7, 8, 9, 10, 11, 12, 13, 14, 15}, new int[]{R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civProfileImage, 17);
        sViewsWithIds.put(R.id.tv_uploaded_document_title, 18);
        sViewsWithIds.put(R.id.rv_document_items, 19);
    }

    /**
     * Listener with id 2, which executeBindings attaches to primaryButton, so a primary click
     * arrives in onViewClick as 2.
     */
    public final OnClickListener mCallback2;
    /**
     * Listener with id 1, attached to secondaryButton, so a secondary click arrives in onViewClick
     * as 1.
     */
    public final OnClickListener mCallback1;
    public final LayoutProgressBaseBinding mLayoutProgressBase;
    /**
     * The nine profile bindings come from bindings slots 7 to 15 in order, and each one receives
     * one signal field of the model in executeBindings.
     */
    public final EmployeeInfoBinding mItemProfile1;
    public final EmployeeInfoBinding mItemProfile2;
    public final EmployeeInfoBinding mItemProfile3;
    public final EmployeeInfoBinding mItemProfile4;
    public final EmployeeInfoBinding mItemProfile5;
    public final EmployeeInfoBinding mItemProfile6;
    public final EmployeeInfoBinding mItemProfile7;
    public final EmployeeInfoBinding mItemProfile8;
    public final EmployeeInfoBinding mItemProfile9;
    /**
     * Pending-change bits: 1 isEditable, 2 headerLayout, 4 remarks, 8 viewModel replaced, 16 full
     * refresh. The value is -1, with all bits set, until invalidateAll in the constructor sets it
     * to 16.
     */
    public long mDirtyFlags = -1;
    /**
     * One listener instance serves the binding for its whole life, and it is handed to
     * remarkInput's text watcher on the first full refresh.
     */
    public ReasonChangeListener mReasonChangeListener = new ReasonChangeListener();

    public LeaveDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array using the layout tags, the include table and the id
        // table. The private constructor then takes each view out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the superclass
    private LeaveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[5],
            (AppCompatButton) bindings[4],
            (CircleImageView) bindings[17],
            (LayoutHeaderBinding) bindings[6],
            (TextInputEditText) bindings[3],
            (LinearLayout) bindings[2],
            (RecyclerView) bindings[19],
            (TextView) bindings[18]);
        // mapBindings found these views through their binding tags. Clearing each tag after
        // mapping leaves View.getTag free for other use.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        // Marks headerLayout as contained in this binding. Each include below is marked the same
        // way.
        setContainedBinding(headerLayout);
        remarkInput.setTag(null);
        container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        mLayoutProgressBase = (LayoutProgressBaseBinding) bindings[16];
        setContainedBinding(mLayoutProgressBase);
        ((LinearLayout) bindings[1]).setTag(null);
        mItemProfile1 = (EmployeeInfoBinding) bindings[7];
        setContainedBinding(mItemProfile1);
        mItemProfile2 = (EmployeeInfoBinding) bindings[8];
        setContainedBinding(mItemProfile2);
        mItemProfile3 = (EmployeeInfoBinding) bindings[9];
        setContainedBinding(mItemProfile3);
        mItemProfile4 = (EmployeeInfoBinding) bindings[10];
        setContainedBinding(mItemProfile4);
        mItemProfile5 = (EmployeeInfoBinding) bindings[11];
        setContainedBinding(mItemProfile5);
        mItemProfile6 = (EmployeeInfoBinding) bindings[12];
        setContainedBinding(mItemProfile6);
        mItemProfile7 = (EmployeeInfoBinding) bindings[13];
        setContainedBinding(mItemProfile7);
        mItemProfile8 = (EmployeeInfoBinding) bindings[14];
        setContainedBinding(mItemProfile8);
        mItemProfile9 = (EmployeeInfoBinding) bindings[15];
        setContainedBinding(mItemProfile9);
        // Stores this binding on the root view under R.id.dataBinding, which is how
        // DataBindingUtil.getBinding finds it later.
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which wires the
        // listeners and pushes every value.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads this binding's own bits under the same lock the setters use, then checks the
        // includes outside the lock. Any one include with pending work makes the whole binding
        // report true.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (headerLayout.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile1.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile2.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile3.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile4.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile5.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile6.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile7.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile8.hasPendingBindings()) {
                return true;
            }
            if (mItemProfile9.hasPendingBindings()) {
                return true;
            }
            if (mLayoutProgressBase.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 16 lies inside every mask that executeBindings tests (29, 25, 28, 24 and 16), so
                // the next pass redoes each step. Other bits are overwritten because 16 already
                // covers them.
                mDirtyFlags = 16L;
            }
            // Each include keeps its own dirty state apart from mDirtyFlags, so each one has to be
            // invalidated as well.
            headerLayout.invalidateAll();
            mItemProfile1.invalidateAll();
            mItemProfile2.invalidateAll();
            mItemProfile3.invalidateAll();
            mItemProfile4.invalidateAll();
            mItemProfile5.invalidateAll();
            mItemProfile6.invalidateAll();
            mItemProfile7.invalidateAll();
            mItemProfile8.invalidateAll();
            mItemProfile9.invalidateAll();
            mLayoutProgressBase.invalidateAll();
            requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled. Any other id returns false so the caller can
        // tell that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((ViewLeaveDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Only fieldId 0,
        // which means the whole observable value changed, sets a bit and returns true; any other
        // property id causes no rebind.
        switch (localFieldId) {
            case 0 :
                // viewModel.isEditable
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // headerLayout
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // viewModel.remarks
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public final void setViewModel(ViewLeaveDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 lies in masks 29, 25, 28 and 24, so replacing the model rereads every model
            // field on the next pass.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId) {
        // sourceId is the id given to each OnClickListener. Id 2 comes from primaryButton and
        // calls updateLeaveStatus with "2"; id 1 comes from secondaryButton and calls it with "3".
        // With a null viewModel, either click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ViewLeaveDetailVM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateLeaveStatus("2", true);
                }
            }
        }
        else {
            ViewLeaveDetailVM viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.updateLeaveStatus("3", true);
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A bit set by another thread after the
        // copy therefore stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, and a skipped branch leaves them that way. Each view
        // write below sits behind the same mask as the read that fills it, so those defaults are
        // never written out by mistake.
        int viewModelIsEditableViewJavaLangBooleanInt8Int0 = 0;
        boolean viewModelIsEditableJavaLangBooleanTrue4 = false;
        String viewModelRemarksGet23 = null;
        Boolean viewModelIsEditableGet3 = null;
        ViewLeaveDetailVM viewModel = this.viewModel;
        CalendarViewModel viewModelSignal8 = null;
        LayoutProgressVM viewModelLayoutProgress7 = null;
        CalendarViewModel viewModelSignal22 = null;
        CalendarViewModel viewModelSignal46 = null;
        CalendarViewModel viewModelSignal93 = null;
        CalendarViewModel viewModelSignal31 = null;
        CalendarViewModel viewModelSignal54 = null;
        ListItemViewModel viewModelHeaderHelper6 = null;
        CalendarViewModel viewModelSignal77 = null;
        CalendarViewModel viewModelSignal11 = null;
        ObservableField viewModelRemarks2 = null;
        CalendarViewModel viewModelSignal62 = null;
        ObservableField viewModelIsEditable3 = null;

        // 29 is 1|4|8|16, which is every bit except headerLayout's 2. Example: a remarks change
        // alone gives 4; 29&4 and 28&4 pass, while 24&4 and 25&4 are 0, so only the remarks text
        // is reread and set.
        if ((dirtyFlags & 29) != 0) {
            // 24 is 8|16. The header, profile and progress models are plain fields, so they are
            // reread only when the model is replaced or on a full refresh.
            if ((dirtyFlags & 24) != 0) {
                if (viewModel != null) {
                    // read viewModel.signal6
                    viewModelSignal62 = viewModel.signal6;
                    // read viewModel.signal2
                    viewModelSignal22 = viewModel.signal2;
                    // read viewModel.signal3
                    viewModelSignal31 = viewModel.signal3;
                    // read viewModel.signal4
                    viewModelSignal46 = viewModel.signal4;
                    // read viewModel.signal1
                    viewModelSignal11 = viewModel.signal1;
                    // read viewModel.signal9
                    viewModelSignal93 = viewModel.signal9;
                    // read viewModel.signal7
                    viewModelSignal77 = viewModel.signal7;
                    // read viewModel.layoutProgress
                    viewModelLayoutProgress7 = viewModel.layoutProgress;
                    // read viewModel.headerHelper
                    viewModelHeaderHelper6 = viewModel.headerHelper;
                    // read viewModel.signal5
                    viewModelSignal54 = viewModel.signal5;
                    // read viewModel.signal8
                    viewModelSignal8 = viewModel.signal8;
                }
            }
            // 25 is 1|8|16: an isEditable change, a new model or a full refresh.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditable
                    viewModelIsEditable3 = viewModel.isEditable;
                }
                // Slot 0 moves the change listener to the current isEditable field, or drops it
                // when the model or the field is null. Later changes come back to onFieldChange as
                // bit 1.
                updateRegistration(0, viewModelIsEditable3);

                if (viewModelIsEditable3 != null) {
                    // read viewModel.isEditable.get()
                    viewModelIsEditableGet3 = (Boolean) viewModelIsEditable3.get();
                }

                // read viewModel.isEditable.get(), null counting as false
                viewModelIsEditableJavaLangBooleanTrue4 = safeUnbox(viewModelIsEditableGet3);
                if(viewModelIsEditableJavaLangBooleanTrue4) {
                        dirtyFlags |= 64;
                }
                else {
                        dirtyFlags |= 32;
                }

                // When isEditable is true, the container is VISIBLE. When it is false or null, the
                // container is GONE and takes no layout space.
                viewModelIsEditableViewJavaLangBooleanInt8Int0 = viewModelIsEditableJavaLangBooleanTrue4 ? View.VISIBLE : View.GONE;
            }
            // 28 is 4|8|16: a remarks change, a new model or a full refresh.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    // read viewModel.remarks
                    viewModelRemarks2 = viewModel.remarks;
                }
                // Slot 2 observes remarks, so a value set on the field from the model side returns
                // here as bit 4.
                updateRegistration(2, viewModelRemarks2);

                if (viewModelRemarks2 != null) {
                    // read viewModel.remarks.get()
                    viewModelRemarksGet23 = (String) viewModelRemarks2.get();
                }
            }
        }
        // Runs only on a full refresh. The listeners depend on no model value, so they are
        // installed once rather than on every pass.
        if ((dirtyFlags & 16) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
            // Only the inverse listener is given; the before, on and after text callbacks are
            // null. The watcher calls ReasonChangeListener.onChange on each edit.
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, mReasonChangeListener);
        }
        if ((dirtyFlags & 24) != 0) {
            this.headerLayout.setVm(viewModelHeaderHelper6);
            // Profiles receive the signal fields in the order 1, 2, 3, 5, 6, 7, 8, 9, 4. Profile 4
            // therefore shows signal5 and profile 9 shows signal4.
            this.mItemProfile1.setViewModel(viewModelSignal11);
            this.mItemProfile2.setViewModel(viewModelSignal22);
            this.mItemProfile3.setViewModel(viewModelSignal31);
            this.mItemProfile4.setViewModel(viewModelSignal54);
            this.mItemProfile5.setViewModel(viewModelSignal62);
            this.mItemProfile6.setViewModel(viewModelSignal77);
            this.mItemProfile7.setViewModel(viewModelSignal8);
            this.mItemProfile8.setViewModel(viewModelSignal93);
            this.mItemProfile9.setViewModel(viewModelSignal46);
            this.mLayoutProgressBase.setViewModel(viewModelLayoutProgress7);
        }
        if ((dirtyFlags & 28) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text. Text the user just typed, which comes back through remarks, is therefore not
            // set again.
            TextViewBindingAdapter.setText(this.remarkInput, viewModelRemarksGet23);
        }
        if ((dirtyFlags & 25) != 0) {
            this.container.setVisibility(viewModelIsEditableViewJavaLangBooleanInt8Int0);
        }
        // Each include runs right after its variable is set, so the whole screen updates in this
        // one pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(mItemProfile1);
        executeBindingsOn(mItemProfile2);
        executeBindingsOn(mItemProfile3);
        executeBindingsOn(mItemProfile4);
        executeBindingsOn(mItemProfile5);
        executeBindingsOn(mItemProfile6);
        executeBindingsOn(mItemProfile7);
        executeBindingsOn(mItemProfile8);
        executeBindingsOn(mItemProfile9);
        executeBindingsOn(mLayoutProgressBase);
    }
    // writes the text typed into remarkInput back to viewModel.remarks
    public class ReasonChangeListener implements InverseBindingListener {

        @Override
        public void onChange() {
            // Takes the field's current text and stores it only when both the model and its
            // remarks field exist. Otherwise the edit stays in the view alone.
            String callbackArg0 = TextViewBindingAdapter.getTextString(remarkInput);
            ObservableField<String> viewModelRemarks = null;
            boolean viewModelJavaLangObjectNull = false;
            ViewLeaveDetailVM viewModel = LeaveDetailBinding.this.viewModel;
            boolean viewModelRemarksJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {
                    // Setting the field notifies the slot 2 listener, which sets bit 4. The next
                    // pass then calls setText with the same text.
                    viewModelRemarks.set(callbackArg0);
                }
            }
        }
    }
}
