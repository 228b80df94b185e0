package com.velnetia.talbevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.user.LoginUser;
import com.velnetia.talbevan.model.user.User;
import com.velnetia.talbevan.model.user.UserFeatures;
import com.velnetia.talbevan.view.dashboard.DashBoardModel;
import com.velnetia.talbevan.view.dashboard.DrawerModel;
import com.velnetia.talbevan.view.dashboard.fragment.DashboardFragment;

import app.databinding.ItemBaseBinding2;

import app.dashboard.ItemViewModel;

import app.navigation.NavigationState;

/**
 * Binds one dashboard card: value and label texts, and a click whose effect depends on the item
 * type. Dirty bits: 1 value field changed, 2 label field changed, 4 item replaced, 8 full
 * invalidation.
 */
public final class ItemDashboardBindingImpl extends ItemBaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl mClickListener;
    public long mDirtyFlags;
    public final CardView cardView;
    public final TextView valueText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.iv_item, 4);
    }

    public ItemDashboardBindingImpl(DataBindingComponent boundView, View root) {
        // Five views; 3 and 4 are looked up only by id.
        this(boundView, root, ViewDataBinding.mapBindings(boundView, root, 5, null, sViewsWithIds));
    }

    private ItemDashboardBindingImpl(DataBindingComponent boundView, View root, Object[] bindings) {
        super(boundView, root, (LinearLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        CardView tag = (CardView) bindings[0];
        this.cardView = tag;
        tag.setTag(null);
        TextView tag1 = (TextView) bindings[1];
        this.valueText = tag1;
        tag1.setTag(null);
        TextView tmp2 = this.label;
        tmp2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObjectReference, int mFieldId) {
        // Slot 0 is the value field and slot 1 the label field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeVmValue((ObservableField) mObjectReference, (int) mFieldId);
            case 1:
                return this.onChangeVmLabel((ObservableField) mObjectReference, (int) mFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmValue(ObservableField valueField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmLabel(ObservableField mLabelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setItem(ItemViewModel viewmodel) {
        this.item = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String valueGetLabel = null;
        String valueGetValue = null;
        long dirtyFlags = 0L;
        OnClickListenerImpl tmp1 = null;
        ItemViewModel viewmodel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewmodel = item;

        // Any of the four bits (mask 15) enters this block; each part then checks only the bits it
        // depends on.
        long dirtyFlagsAndBinding = dirtyFlags & 15L;
        if (dirtyFlagsAndBinding != 0L) {
            ObservableField vmValue = null;

            boolean vmNotNull;
            // Mask 13 is value change, item change or invalidation; a label-only change (bit 2)
            // skips rereading the value.
            if ((dirtyFlags & 13L) != 0L) {
                vmValue = null;
                vmNotNull = viewmodel != null;
                if (vmNotNull) {
                    vmValue = viewmodel.value;
                }
                this.updateRegistration(0, vmValue);

                if (vmValue != null) {
                    valueGetValue = (String) vmValue.get();
                }
            }

            // Mask 12: the listener changes only with the item or on invalidation, never on a
            // field change.
            if ((dirtyFlags & 12L) != 0L && viewmodel != null) {
                tmp1 = this.mClickListener;
                if (tmp1 == null) {
                    tmp1 = new OnClickListenerImpl();
                    this.mClickListener = tmp1;
                }
                tmp1.viewModel = viewmodel;
            }

            ObservableField labelField = null;
            // Mask 14 mirrors the value mask, with the label bit in place of the value bit.
            if ((dirtyFlags & 14L) != 0L) {
                labelField = null;
                vmNotNull = viewmodel != null;
                if (vmNotNull) {
                    labelField = viewmodel.label;
                }
                // Passing null when the item is null drops any earlier observation in this slot.
                this.updateRegistration(1, labelField);

                if (labelField != null) {
                    valueGetLabel = (String) labelField.get();
                }
            }


        }

        if ((dirtyFlags & 12L) != 0L) {
            // A null item leaves tmp1 null, clearing the card's click handler.
            this.cardView.setOnClickListener(tmp1);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextBindingAdapter.setText(this.valueText, valueGetValue);
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextBindingAdapter.setText(this.label, valueGetLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, folding any pending bits into one full rebind.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Card click: CHECKED_IN and CHECKED_OUT lead to recognitions, ON_LEAVE to the leave page, and
     * any other type ignores the click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public ItemViewModel viewModel;

        @Override
        public void onClick(View view) {
            // No null check: the listener is attached only after its view model is assigned.
            ItemViewModel vm = this.viewModel;
            boolean selectEmpFalse = false;
            if (vm.model.getType() == DashBoardModel.TYPE.CHECKED_IN || vm.model.getType() == DashBoardModel.TYPE.CHECKED_OUT) {
                // Cleared before the feature check, so it is reset even when no event is posted.
                NavigationState.selectEmployee = selectEmpFalse;
                // A missing login user leaves feature null as well.
                LoginUser loginUser = User.INSTANCE.getLoginUser(vm.context);
                UserFeatures feature = null;
                if (loginUser != null) {

                    feature = loginUser.getUserFeatures();
                } else {
                    feature = null;
                }
                boolean isRecognition = false;
                if (feature != null) {

                    isRecognition = feature.getRecognitions();
                }
                // Without known features the recognitions page is still opened
                if (feature == null || isRecognition) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(DrawerModel.EventType.RECOGNITIONS_EMPLOYEE);
                }

            } else if (vm.model.getType() == DashBoardModel.TYPE.ON_LEAVE) {
                org.greenrobot.eventbus.EventBus.getDefault().post(DashboardFragment.UpdateEvents.GO_TO_LEAVE_PAGE);
            }
        }
    }
}
