/*
 * Abstract base for a device list screen binding. It holds an included header binding, the
 * container, the RecyclerView and the SwipeRefreshLayout that a subclass supplies, along with the
 * DeviceListVM that the subclass's setViewModel stores.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.device.DeviceListVM;

public abstract class DeviceListBinding extends ViewDataBinding {
    public final LayoutHeaderBinding commonHeader;
    public final ConstraintLayout container;
    public final RecyclerView deviceList;
    public final SwipeRefreshLayout swipeRefresh;

    public DeviceListVM viewModel;

    public DeviceListBinding(Object bindingComponent, View root, LayoutHeaderBinding commonHeader, ConstraintLayout container, RecyclerView deviceList, SwipeRefreshLayout swipeRefresh) {
        // Reserves two observable listener slots for the subclass's updateRegistration calls.
        super(bindingComponent, root, 2);
        this.commonHeader = commonHeader;
        this.container = container;
        this.deviceList = deviceList;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(DeviceListVM vm);

}
