/*
 * Starts the device picker with one device already chosen. It checks that the picker asks the
 * server only for active devices and shows that device ticked, then ticks one more and checks that
 * both come back as the result.
 */
package com.velnetia.talbevan.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import views.DeviceAdapter;

import com.velnetia.talbevan.model.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testing.SignedInTest;

/** The device picker loads the active devices, pre-ticks the given ones and returns the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class SelectDeviceActivityTest extends SignedInTest {
    @Test
    public void preTicksAndReturnsTheChosenDevices() throws Exception {
        ArrayList<Device> given = new ArrayList<>();
        // Gson builds a Device with only id 71 set, so the picker has to match the given device to
        // a loaded one by id alone.
        given.add(new com.google.gson.Gson().fromJson("{\"id\":71}", Device.class));
        Intent intent = new Intent(app, SelectDeviceActivity.class).putParcelableArrayListExtra("Devices", given);
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class, intent).setup().get();
        waitFor(() -> !activity.getDeviceAdapter().getItems().isEmpty());
        assertTrue(server.requestsTo("/prod/devices").get(0).query.contains("status=active"));
        assertTrue(activity.getDeviceAdapter().getItems().size() > 1);
        // This mixed state can only arise when more than one device loaded, hence the size check
        // just above.
        assertEquals(-1, activity.binding.selectAllCheckBox.getState()); // one of several ticked

        // The user ticks the second device in the list, then goes back.
        RecyclerView list = activity.binding.rvDeviceList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Taps the first row unless it is the pre-ticked device 71, in which case it taps the next
        // one, so the tap always adds a new device.
        int second = activity.getDeviceAdapter().getItems().get(0).getId() == 71 ? 1 : 0;
        ((DeviceAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(second)).getBinding().container.performClick();
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Device> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("Devices");
        // Two devices means the given one plus the tapped one; the back press is what set this
        // result.
        assertEquals(2, chosen.size());
    }
}
