/*
 * Connects a recognition list view model to its fragment layout. It attaches a progress layout and
 * a calendar header as nested bindings, watches the view model's isEmpty flag, and toggles between
 * the list and the no-data text. Setting the view model, an isEmpty change or a full invalidation
 * sets dirty bits and schedules a rebind. executeBindings then takes the bits, passes sub-models
 * to the nested bindings, sets both visibilities and runs the nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM;
import retrofit.rxjava.CalendarViewModel;

/**
 * Dirty bits: 0x1 isEmpty changed, 0x2 view model set, 0x4 full invalidation.
 */
public final  class RecognitionCanteenFragmentBindingImpl extends RecognitionCanteenFragmentBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
      public static final SparseIntArray sViewsWithIds;
  // views
            public final LayoutProgressBinding progressBase;
      /**
       * This is the nested binding for the calendar header, and it receives the view model's
       * calendar click handler through setInfo.
       */
      public final ImageTextBinding calendarHeader;
  // variables
          public long dirtyFlags = -1L;

    static {
    // There are seven slots. 0 is the frame, 1 the header container, 2 the list, 3 the no-data
    // text, 4 the calendar header include, 5 the progress include and 6 the refresh layout found
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The progress layout hangs off the root, while the calendar header hangs off the container at
    // index 1.
    sIncludes.setIncludes(0, new String[] {"layout_progress_base"}, new int[] {5}, new int[] {R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[] {"layout_calendar_header"}, new int[] {4}, new int[] {R.layout.layout_calendar_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_recognitions, 6);
  }

      public RecognitionCanteenFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
      }

    // views are mapped once and handed on to the base constructor
    private RecognitionCanteenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
    , (FrameLayout) bindings[0]
, (RecyclerView) bindings[2]
, (SwipeRefreshLayout) bindings[6]
, (TextView) bindings[3]
    );
              // Unlike the other three base views, the refresh layout came from the id map, and no
              // tag is cleared on it here.
              this.contentFrame.setTag(null);
                  this.progressBase = (LayoutProgressBinding) bindings[5];
            setContainedBinding(this.progressBase);
                  LinearLayout headerContainer = (LinearLayout) bindings[1];
            headerContainer.setTag(null);
                  this.calendarHeader = (ImageTextBinding) bindings[4];
            setContainedBinding(this.calendarHeader);
                        this.recognitionList.setTag(null);
                  this.noDataText.setTag(null);
                        root.setTag(R.id.dataBinding, this);
                  // Starting fully invalidated lets the first pass set visibilities before any
                  // view model exists. With none, isEmpty reads as false, so the list shows and
                  // the no-data text is hidden.
                  invalidateAll();
    }

    @Override
  public final void invalidateAll() {
          synchronized(this) {
                  // Assigning 0x4 drops any other pending bits, and 0x4 lies in both masks 0x7 and
                  // 0x6, so every block runs.
                  dirtyFlags = 0x4L;
          }
                  // Nested bindings track their own dirty state and are invalidated separately.
                  this.calendarHeader.invalidateAll();
        this.progressBase.invalidateAll();
          requestRebind();
      }

    @Override
  public final boolean hasPendingBindings() {
          synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
              if (this.calendarHeader.hasPendingBindings()) {
            return true;
        }
        if (this.progressBase.hasPendingBindings()) {
            return true;
        }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
          // Only the viewModel id is accepted, and any other id returns false.
          if (BR.viewModel == variableId) {
              setViewModel((RecognitionCanteenFragmentVM) variable);
          } else {
              variableSet = false;
          }
          return variableSet;
      }

      @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          // Slot 0 is viewModel.isEmpty.
          case 0 : {
                ObservableBoolean viewModelIsEmpty = (ObservableBoolean) object;
                // field id 0 stands for all properties
                if (fieldId == 0) {
                synchronized(this) {
                              dirtyFlags |= 0x1L;
            }
            return true;
              }
                return false;
          }
          }
        return false;
      }

    @Override
  public final void setViewModel(RecognitionCanteenFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in both 0x7 and 0x6, so a new view model refreshes the nested
            // sub-models as well as the visibilities.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // The rebind is scheduled rather than run now, so repeated setter calls fold into one
        // pass.
        requestRebind();
  }

      @Override
  public final void executeBindings() {
        LayoutProgressVM viewModelProgress = null;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsEmpty = null;
        CalendarViewModel viewModelCalendarClickHandler = null;
        RecognitionCanteenFragmentVM viewModel = this.viewModel;
        boolean viewModelIsEmptyGet = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means bits set during this pass survive for the
            // next one.
            this.dirtyFlags = 0;
        }
      // 0x7 covers any of the three bits. An isEmpty change alone (0x1) reaches the visibility
      // block but not the 0x6 block.
      if ((dirtyFlags & 0x7L) != 0) {
        
                  // A null view model leaves every local at its default, so nested bindings get
                  // null and isEmpty counts as false.
                  if (viewModel != null) {
                              // read viewModel.progress
                              viewModelProgress = viewModel.progress;
                              // read viewModel.calendarClickHandler
                              viewModelCalendarClickHandler = viewModel.calendarClickHandler;
                              // read viewModel.isEmpty
                              viewModelIsEmpty = viewModel.isEmpty;
                            }
            // Called even with null so the watch always follows the current view model's
            // isEmpty.
            updateRegistration(0, viewModelIsEmpty);


                  if (viewModelIsEmpty != null) {
                              // read viewModel.isEmpty.get()
                              viewModelIsEmptyGet = viewModelIsEmpty.get();
                            }
            // Bits 0x8 to 0x40 only mark the chosen branch in the local copy and are discarded
            // when the method returns.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEmptyGet) {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
            }


                  // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
                  viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptyGet) ? (View.GONE) : (View.VISIBLE));
                  // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                  viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGet) ? (View.VISIBLE) : (View.GONE));
              }
      // This block reassigns the nested sub-models, to null when the view model is null, only on a
      // new view model or full invalidation.
      if ((dirtyFlags & 0x6L) != 0) {
        
                  this.progressBase.setViewModel(viewModelProgress);

            this.calendarHeader.setInfo(viewModelCalendarClickHandler);
              }
      if ((dirtyFlags & 0x7L) != 0) {
        
                  // The list and the no-data text always get opposite visibilities. isEmpty
                  // true hides the list and shows the text, and false does the reverse.
                  this.recognitionList.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
                  this.noDataText.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
              }
    // Nested bindings run last so the sub-models set above reach their views in this same pass.
    executeBindingsOn(calendarHeader);
      executeBindingsOn(progressBase);
  }
}
