/*
 * Copies observed lists into either the image-availability or the device filter adapter of
 * EmployeeFilterFragment, chosen by type: 0 selects image availability and any other value selects
 * device. Each update swaps the adapter's item list and refreshes it.
 */
package app.employees.ui;

import androidx.lifecycle.Observer;

import com.velnetia.talbevan.view.employees.EmployeeFilterFragment;

import java.util.List;

import adapters.DeviceFilterAdapter;
import adapters.ImageAvailabilityFilterAdapter;

public final class EmployeeListObserver implements Observer {
    public final EmployeeFilterFragment fragment;
    /**
     * Set at construction; it selects which adapter each onChanged call updates.
     */
    public final int type;

    public EmployeeListObserver(EmployeeFilterFragment employeeFilterFragment, int i) {
        this.type = i;
        this.fragment = employeeFilterFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list;
        switch (this.type) {
            case 0:
                EmployeeFilterFragment this$0 = this.fragment;
                list = (List) obj;
                EmployeeFilterFragment.Companion companion = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$0, "this$0");
                ImageAvailabilityFilterAdapter imageAvailabilityFilterAdapter = this$0.getImageAvailabilityFilterAdapter();
                // The items are cleared and the adapter refreshed even for a null list, which
                // leaves this filter empty.
                imageAvailabilityFilterAdapter.items.clear();
                if (list != null) {
                    imageAvailabilityFilterAdapter.items.addAll(list);
                }
                imageAvailabilityFilterAdapter.refresh();
                return;
            default:
                EmployeeFilterFragment this$02 = this.fragment;
                list = (List) obj;
                EmployeeFilterFragment.Companion companion2 = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$02, "this$0");
                DeviceFilterAdapter deviceFilterAdapter = this$02.getDeviceFilterAdapter();
                // Here a null list is ignored, and the device items and display keep their
                // previous contents.
                if (list != null) {
                    deviceFilterAdapter.items.clear();
                    deviceFilterAdapter.items.addAll(list);
                    deviceFilterAdapter.refresh();
                    return;
                }
                return;
        }
    }
}
