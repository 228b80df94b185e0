/*
 * Abstract binding for the device selection screen: the device list, a three-state select-all
 * checkbox and a toolbar, together with the SelectDeviceVM applied through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.utils.widget.CheckBoxTriStates;
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM;

public abstract class SelectDeviceBaseBinding extends ViewDataBinding {
    // views
    public final RecyclerView rvDeviceList;
    public final CheckBoxTriStates selectAllCheckBox;
    public final Toolbar tbSelectDeviceToolbar;
    // variables
    public SelectDeviceVM viewModel;

    public SelectDeviceBaseBinding(Object bindingComponent, View root, RecyclerView rvDeviceList,
                                     CheckBoxTriStates selectAllCheckBox, Toolbar tbSelectDeviceToolbar) {
        // No observable slots are reserved, so a concrete binding has no index at which to
        // register an observable.
        super(bindingComponent, root, 0);
        this.rvDeviceList = rvDeviceList;
        this.selectAllCheckBox = selectAllCheckBox;
        this.tbSelectDeviceToolbar = tbSelectDeviceToolbar;
    }
    public abstract void setViewModel(SelectDeviceVM viewModel);

}
