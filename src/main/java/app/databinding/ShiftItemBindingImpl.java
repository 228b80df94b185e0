/*
 * Binds one shift row. A new view model or a full invalidation sets a dirty bit and schedules a
 * rebind, and executeBindings then copies the shift's selected state and name into the checkable
 * text view. Nothing is observed, so changes inside the view model show only after setViewModel is
 * called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import app.shifts.ShiftItemVM;

public final  class ShiftItemBindingImpl extends ShiftItemBinding  {
      public static final SparseIntArray sViewsWithIds;
  // variables
          public long dirtyFlags = -1L;

    static {
    sViewsWithIds = new SparseIntArray();
    // The divider line is found by id at slot 2, while slot 1 is the checkable text and slot 0 the
    // root.
    sViewsWithIds.put(R.id.viewLine, 2);
  }

    public ShiftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // views are mapped once and handed on to the base constructor
    private ShiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 
  (AppCompatCheckedTextView) bindings[1]
    );
                // The divider is only read out of the array, and no value is ever bound to it.
                View viewLine = (View) bindings[2];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
            rootLayout.setTag(null);
                  this.shiftCheck.setTag(null);
                        root.setTag(R.id.dataBinding, this);
                  invalidateAll();
    }

    @Override
  public final void invalidateAll() {
          synchronized(this) {
                  // 0x2 is the full-invalidation bit. Together with 0x1 from setViewModel it makes
                  // up the 0x3 mask tested in executeBindings.
                  dirtyFlags = 0x2L;
          }
                    requestRebind();
      }

    @Override
  public final boolean hasPendingBindings() {
          synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
              return false;
          }
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
          if (BR.viewModel == variableId) {
              setViewModel((ShiftItemVM) variable);
          } else {
              variableSet = false;
          }
          return variableSet;
      }

      @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change ever dirties this binding.
        return false;
      }

    @Override
  public final void setViewModel(ShiftItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
  }

      @Override
  public final void executeBindings() {
        String viewModelReportShiftGetShiftName = null;
        ShiftItemVM viewModel = this.viewModel;
        boolean viewModelReportShiftIsSelected = false;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
      // A null view model skips the reads, so the row is unchecked and its text set to null.
      // Otherwise reportShift is dereferenced without a check and must be non-null.
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                              // read viewModel.reportShift.isSelected()
                              viewModelReportShiftIsSelected = viewModel.reportShift.isSelected();
                              // read viewModel.reportShift.getShiftName(), empty when missing
                              String shiftName = viewModel.reportShift.getShiftName();
                              viewModelReportShiftGetShiftName = shiftName == null ? "" : shiftName;
              }
      // Both values are written whenever either bit is set, even if only one source changed.
      if ((dirtyFlags & 0x3L) != 0) {
        
                  this.shiftCheck.setChecked(viewModelReportShiftIsSelected);
                  // TextViewBindingAdapter.setText compares against the current text first, so
                  // rebinding the same name leaves the view's text untouched.
                  TextViewBindingAdapter.setText(this.shiftCheck, viewModelReportShiftGetShiftName);
              }
  }
}
