/*
 * Opens the devices screen against the test server and checks the loaded list, pull to refresh,
 * the empty state and opening a row's details. open starts the activity with a plain intent, waits
 * until the adapter has items, and lays the list out tall enough that rows exist to read or click.
 * The server records every request, so tests count calls to /prod/devices to prove that a load or
 * refresh happened.
 */
package com.velnetia.talbevan.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import testing.SignedInTest;

/** Devices: the list of the stand-in's devices (and its empty state) and a row's details. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest extends SignedInTest {

    /** Started as the drawer's Devices item starts it; waits for the list to load. */
    private DeviceListActivity open() throws Exception {
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class,
                new Intent(app, DeviceListActivity.class)).setup().get();
        // Polls until the first load has reached the adapter; reading the list before that would
        // see zero items.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_device_list)).getAdapter().getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        list.measure(0, 0);
        // The tall 4000-pixel area lets several rows bind as children, including the first one
        // that the tests read and click.
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    @Test
    public void listsTheActiveDevicesAndRefreshes() throws Exception {
        DeviceListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_device_list);

        assertEquals(4, list.getAdapter().getItemCount()); // the inactive Old Pune Gate is not asked for
        // The expected date is the server data's today in the row's pattern (weekday, day, month,
        // year). The US locale keeps the day and month names in English.
        String today = server.data().today().format(DateTimeFormatter.ofPattern("EEE, dd MMM, yyyy", Locale.US));
        String first = texts(list.getChildAt(0));
        // Passing the row text as the message shows what was rendered when the check fails. The
        // regex needs a non-space after "Location- ", so an empty location fails.
        assertTrue(first, first.contains("Pune Gate 1") && first.contains("FT-PN-0001")
                && first.matches("(?s).*Location- \\S.*") && first.contains(today));

        // A pull to refresh asks again, stops the spinner and shows the list again.
        SwipeRefreshLayout pull = activity.findViewById(R.id.srl_device_list);
        // Turning the spinner on first mirrors a real pull, so the later isRefreshing check proves
        // that the refresh turned it off.
        pull.setRefreshing(true);
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idle(); // the refresh's own posted step (the list's progress) runs first
        // Two requests means the first load plus the refresh. Waiting on visibility as well
        // ensures the list is shown again before the asserts run.
        waitFor(() -> server.requestsTo("/prod/devices").size() == 2 && list.getVisibility() == View.VISIBLE);
        assertEquals(2, server.requestsTo("/prod/devices").size());
        assertFalse(pull.isRefreshing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        // Clearing the server's devices before the activity starts makes the very first load come
        // back empty.
        server.data().devices().clear();
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class,
                new Intent(app, DeviceListActivity.class)).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // Exactly one request shows that the empty state came from the first load alone.
        assertEquals(1, server.requestsTo("/prod/devices").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_device_list).getVisibility());
    }

    @Test
    public void aRowOpensThatDevicesDetails() throws Exception {
        DeviceListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The chosen device travels as a Parcelable extra under the ACTION_ATTACH_DATA key, and
        // the same intent then starts the details screen.
        Device device = opened.getParcelableExtra(Intent.ACTION_ATTACH_DATA);
        assertEquals("FT-PN-0001", device.getDeviceId());
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, opened).setup().get();
        waitFor(() -> true);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("FT-PN-0001") && shown.contains("Pune Gate 1")
                && shown.contains(app.getString(R.string.connected)) && shown.contains("2024-03-11T09:30:00"));
    }
}
