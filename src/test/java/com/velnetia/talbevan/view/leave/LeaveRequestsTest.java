/*
 * Opens LeaveRequestsActivity under Robolectric and checks three things: the first page request
 * and its rows, the load of the next page when the list is scrolled to its end, and that a tap on
 * add starts the apply screen once without being replayed when the activity is recreated.
 */
package com.velnetia.talbevan.view.leave;

import testing.SignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The month's leave requests, ten a page, the next page on scrolling to the end. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestsTest extends SignedInTest {

    @Test
    public void listsTheMonthAndPagesOnScroll() throws Exception {
        LeaveRequestsActivity activity = Robolectric.buildActivity(LeaveRequestsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_leave_requests);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first load asks for page 0 and fills exactly ten rows. Each row's text reads name,
        // employee id and leave type, and the first row is Rohan Patil's.
        assertEquals("0", server.requestsTo("/prod/leave-request/summary").get(0).param("page"));
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("Rohan Patil\nSF003\nCasual Leave") && shown.contains("Otp Awaited"));

        // Scrolling well past ten rows reaches the last item, which requests page 1. Eleven rows
        // afterwards means that page added one.
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("1", server.requestsTo("/prod/leave-request/summary").get(1).param("page"));
    }

    @Test
    public void oneTapOnAddOpensTheApplyScreenOnceAcrossARotation() throws Exception {
        ActivityController<LeaveRequestsActivity> screen = Robolectric.buildActivity(LeaveRequestsActivity.class).setup();
        screen.get().findViewById(R.id.iv_header_add).performClick();
        assertNotNull(shadowOf(screen.get()).getNextStartedActivity());

        // getNextStartedActivity consumed the first start, so null after recreate shows the new
        // instance started nothing on its own.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
