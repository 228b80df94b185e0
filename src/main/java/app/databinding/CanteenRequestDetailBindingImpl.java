/*
 * Binds a canteen request detail view model to its screen. The constructor maps the inflated
 * views, attaches five nested bindings and two click listeners, then marks everything dirty.
 * Setting the view model or a change in its canEdit flag sets bits in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, shows or hides the approve/reject
 * row, passes sub-models to the header, progress and three profile bindings, then runs them.
 * Clicks arrive through onViewClick, which turns listener id 1 into a rejected status update and
 * id 2 into an approved one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.generated.callback.OnClickListener;
import com.velnetia.talbevan.model.canteen.CanteenRequestStatus;
import com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import retrofit.rxjava.CalendarViewModel;
import app.viewmodel.ListItemViewModel;

public final  class CanteenRequestDetailBindingImpl extends CanteenRequestDetailBinding implements OnClickListener.ClickCallback  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
      public static final SparseIntArray sViewsWithIds;
  // views
            public final LayoutProgressBinding progressBase;
      /**
       * These are three instances of the same included profile layout, and executeBindings feeds
       * them the approve, reject and cancel handlers respectively.
       */
      public final EmployeeInfoBinding profileView1;
      public final EmployeeInfoBinding profileView2;
      public final EmployeeInfoBinding profileView3;
  // variables
          public long dirtyFlags = -1L;
  // listeners
    public final OnClickListener rejectListener;
        /**
         * The two listeners differ only in the source id they report to onViewClick: 1 for reject,
         * 2 for approve.
         */
        public final OnClickListener approveListener;

    static {
    // There are twelve binding slots. 0 is the root, 1 the profile container, 2 the action row, 3
    // and 4 the reject and approve buttons, and 5 the header. 6 to 8 are the profile items, 9 the
    // progress layout, and 10 and 11 the title and list found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"layout_common_header","layout_progress_base"}, new int[] {5,9}, new int[] {R.layout.layout_common_header,R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[] {"item_view_profile","item_view_profile","item_view_profile"}, new int[] {6,7,8}, new int[] {R.layout.item_view_profile,R.layout.item_view_profile,R.layout.item_view_profile});
    // Views that have ids but no binding expression are looked up by id and placed at the fixed
    // indexes 10 and 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_uploaded_document_title, 10);
    sViewsWithIds.put(R.id.rv_document_items, 11);
  }

    public CanteenRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 12 entries, one more than the highest index, 11, used in the tables above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // views are mapped once and handed on to the base constructor
    private CanteenRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot layout, so bindings[4] becomes approveButton and bindings[3]
    // becomes rejectButton.
    super(bindingComponent, root
    , (AppCompatButton) bindings[4]
, (AppCompatButton) bindings[3]
, (LayoutHeaderBinding) bindings[5]
, (LinearLayout) bindings[2]
, (RecyclerView) bindings[11]
    );
                // The title view is only read out of the array, and nothing is bound to it.
                TextView uploadedDocumentTitle = (TextView) bindings[10];
                        // Views were located through their layout tags during mapping, and those
                        // tags are cleared once each view is held in a field.
                        this.approveButton.setTag(null);
                  this.rejectButton.setTag(null);
            // Registering each nested binding as contained routes its rebind requests through this
            // binding.
            setContainedBinding(this.commonHeader);
                        this.actionLayout.setTag(null);
                  RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            rootLayout.setTag(null);
                  this.progressBase = (LayoutProgressBinding) bindings[9];
            setContainedBinding(this.progressBase);
                  LinearLayout profileContainer = (LinearLayout) bindings[1];
            profileContainer.setTag(null);
                  this.profileView1 = (EmployeeInfoBinding) bindings[6];
            setContainedBinding(this.profileView1);
                  this.profileView2 = (EmployeeInfoBinding) bindings[7];
            setContainedBinding(this.profileView2);
                  this.profileView3 = (EmployeeInfoBinding) bindings[8];
            setContainedBinding(this.profileView3);
                        // Storing this binding under R.id.dataBinding lets it be retrieved from
                        // the root view later.
                        root.setTag(R.id.dataBinding, this);
              this.rejectListener = new OnClickListener(this, 1);
        this.approveListener = new OnClickListener(this, 2);
                  // Everything is marked dirty before any view model exists, so the first pass
                  // attaches the click listeners and hides the action row with a null view model.
                  invalidateAll();
    }

    @Override
  public final void invalidateAll() {
          synchronized(this) {
                  // Assigning 0x8 instead of OR-ing replaces any pending bits. 0x8 is the
                  // full-invalidation bit and lies in every mask executeBindings tests (0xd, 0x8,
                  // 0xc), so every block runs.
                  dirtyFlags = 0x8L;
          }
                  // Nested bindings keep their own dirty state, so they are invalidated
                  // separately.
                  this.commonHeader.invalidateAll();
        this.profileView1.invalidateAll();
        this.profileView2.invalidateAll();
        this.profileView3.invalidateAll();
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
              // Bindings count as pending if this one has any dirty bit or any of the five nested
              // bindings has pending work.
              if (this.commonHeader.hasPendingBindings()) {
            return true;
        }
        if (this.profileView1.hasPendingBindings()) {
            return true;
        }
        if (this.profileView2.hasPendingBindings()) {
            return true;
        }
        if (this.profileView3.hasPendingBindings()) {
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
          // Only the viewModel variable id is accepted, and any other id returns false so the
          // caller sees it was not applied.
          if (BR.viewModel == variableId) {
              setViewModel((ViewCanteenRequestDetailVM) variable);
          } else {
              variableSet = false;
          }
          return variableSet;
      }

      @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the view model's canEdit flag, registered in executeBindings, and slot 1 is
      // typed as the header binding. A change that names a specific property returns false and
      // dirties nothing.
      switch (localFieldId) {
          case 0 : {
                ObservableBoolean viewModelCanEdit = (ObservableBoolean) object;
                // field id 0 stands for all properties
                if (fieldId == 0) {
                synchronized(this) {
                              // Bit 0x1 is inside mask 0xd, so the next pass recomputes the action
                              // row's visibility. It is not inside 0xc, so the nested bindings get
                              // no new sub-models.
                              dirtyFlags |= 0x1L;
            }
            return true;
              }
                return false;
          }
  case 1 : {
                LayoutHeaderBinding header = (LayoutHeaderBinding) object;
                if (fieldId == 0) {
                synchronized(this) {
                              // Bit 0x2 is in none of the masks executeBindings tests, so this
                              // change alone only leads to the nested bindings being executed
                              // again.
                              dirtyFlags |= 0x2L;
            }
            return true;
              }
                return false;
          }
          }
        return false;
      }

    @Override
  public final void setViewModel(ViewCanteenRequestDetailVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd and 0xc, so the next pass rereads every view model field
            // and resets all nested sub-models. It leaves the click listeners alone, since those
            // are set only under 0x8.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row fold into one pass.
        requestRebind();
  }

      @Override
  public final void executeBindings() {
        ListItemViewModel viewModelToolbarVM = null;
        CalendarViewModel viewModelRejectHandler = null;
        CalendarViewModel viewModelApproveHandler = null;
        int viewModelCanEditViewVISIBLEViewGONE = 0;
        LayoutProgressVM viewModelLayoutProgress = null;
        ViewCanteenRequestDetailVM viewModel = this.viewModel;
        CalendarViewModel viewModelCancelHandler = null;
        ObservableBoolean viewModelCanEdit = null;
        boolean viewModelCanEditGet = false;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving while views
            // update sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
      // For example, after setViewModel alone the flags are 0x4, and 0x4 & 0xd is nonzero, so the
      // view model is read here.
      if ((dirtyFlags & 0xdL) != 0) {
        
                  // With a null view model every local keeps its default: canEdit stays null, the
                  // row becomes GONE and the nested bindings receive null sub-models.
                  if (viewModel != null) {
                              // read viewModel.toolbarVM
                              viewModelToolbarVM = viewModel.toolbarVM;
                              // read viewModel.rejectHandler
                              viewModelRejectHandler = viewModel.rejectHandler;
                              // read viewModel.approveHandler
                              viewModelApproveHandler = viewModel.approveHandler;
                              // read viewModel.layoutProgress
                              viewModelLayoutProgress = viewModel.layoutProgress;
                              // read viewModel.cancelHandler
                              viewModelCancelHandler = viewModel.cancelHandler;
                              // read viewModel.canEdit
                              viewModelCanEdit = viewModel.canEdit;
                            }
            // Registering even a null value moves slot 0 onto the current canEdit and drops the
            // watch on any earlier view model's flag.
            updateRegistration(0, viewModelCanEdit);


                  if (viewModelCanEdit != null) {
                              // read viewModel.canEdit.get()
                              viewModelCanEditGet = viewModelCanEdit.get();
                            }
            // Bits 0x10 and 0x20 only record the chosen branch in the local copy and are never
            // written back to the field.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCanEditGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                  // read viewModel.canEdit.get() ? View.VISIBLE : View.GONE
                  viewModelCanEditViewVISIBLEViewGONE = ((viewModelCanEditGet) ? (View.VISIBLE) : (View.GONE));
              }
      // Listeners are set only on full invalidation. They read the current view model at click
      // time, so a new view model needs no rewiring.
      if ((dirtyFlags & 0x8L) != 0) {

            this.approveButton.setOnClickListener(this.approveListener);
            this.rejectButton.setOnClickListener(this.rejectListener);
              }
      // Mask 0xc runs on a view model change or full invalidation, but not on a canEdit change
      // alone.
      if ((dirtyFlags & 0xcL) != 0) {
        
                  this.commonHeader.setVm(viewModelToolbarVM);

            this.progressBase.setViewModel(viewModelLayoutProgress);

            this.profileView1.setViewModel(viewModelApproveHandler);
            this.profileView2.setViewModel(viewModelRejectHandler);
            this.profileView3.setViewModel(viewModelCancelHandler);
              }
      if ((dirtyFlags & 0xdL) != 0) {
        
                  // The row holding both buttons is shown only when canEdit is true, and a false
                  // or missing flag hides it with GONE so it takes no space.
                  this.actionLayout.setVisibility(viewModelCanEditViewVISIBLEViewGONE);
              }
    // Nested bindings run after this binding's own views, so the sub-models set above reach their
    // views in this same pass.
    executeBindingsOn(commonHeader);
      executeBindingsOn(profileView1);
      executeBindingsOn(profileView2);
      executeBindingsOn(profileView3);
      executeBindingsOn(progressBase);
  }

        // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId) {
        // Both cases read the view model at click time and do nothing when it is null, so a click
        // before setViewModel is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                ViewCanteenRequestDetailVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateStatus(CanteenRequestStatus.REJECTED.getStatus());
                }
                break;
            }
            case 2: {
                // viewModel
                ViewCanteenRequestDetailVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateStatus(CanteenRequestStatus.APPROVED.getStatus());
                }
                break;
            }
        }
    }
}
