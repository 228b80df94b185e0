/*
 * Checks the canteen user's start screen, the meal-log list that the dashboard shows right after
 * launch with no drawer step. It checks paging, searching and the query parameters that the list
 * sends to the canteen-logs endpoint. The tests use the list helpers from RecognitionsTest and
 * read the requests that the server recorded, in order. The first request loads a page of ten
 * rows, scrolling to the end asks for the next page, and typing in the search view sends a
 * filtered request.
 */
package com.velnetia.talbevan.view.recognitions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.RecordedRequest;
import testing.CanteenSignedInTest;

/** Canteen meal logs, the canteen user's start screen. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionCanteenTest extends CanteenSignedInTest {
    /**
     * Idles the main looper first so the navigation host has added its start destination; the
     * primary navigation fragment of the host's child manager is the screen on display.
     */
    private static Fragment screen(DashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void canteenLogsOfTodayPageAndSearch() throws Exception {
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        Fragment screen = screen(dashboard);
        // The child-count condition matters because shown() reads only laid-out rows, and the
        // adapter can report ten items before any row view exists.
        waitFor(() -> RecognitionsTest.rows(screen) == 10 && RecognitionsTest.list(screen).getChildCount() > 0);
        List<RecordedRequest> asked = server.requestsTo("/prod/canteen-request/canteen-logs");
        // The unfiltered list is sorted by updatedOn, unlike the search request checked below.
        assertEquals("updatedOn", asked.get(0).param("sortBy"));

        RecognitionsTest.scrollToEnd(screen);
        waitFor(() -> RecognitionsTest.rows(screen) == 12);
        // The second page's request carries lastEvaluatedKey "10", the size of the page already
        // loaded, so paging continues from row ten; 12 rows in all means that page held two.
        assertEquals("10", server.requestsTo("/prod/canteen-request/canteen-logs").get(1).param("lastEvaluatedKey"));

        String name = RecognitionsTest.shown(screen, R.id.tv_canteen_name).get(0);
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        ViewGroup search = dashboard.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText(name);
        // Waits for the third request, the search, and a single matching row; a count of two would
        // mean the search reused the paging request.
        waitFor(() -> server.requestsTo("/prod/canteen-request/canteen-logs").size() == 3 && RecognitionsTest.rows(screen) == 1);
        RecordedRequest searched = server.requestsTo("/prod/canteen-request/canteen-logs").get(2);
        assertEquals(name, searched.param("text"));
        // A search request switches the sort to createdOn.
        assertEquals("createdOn", searched.param("sortBy"));
        assertEquals(List.of(name), RecognitionsTest.shown(screen, R.id.tv_canteen_name));
    }

    /**
     * Paging after a search must keep the search text, or the next page would mix unfiltered rows
     * into the results.
     */
    @Test
    public void searchResultsPastTheFirstPageKeepTheSearch() throws Exception {
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        Fragment screen = screen(dashboard);
        waitFor(() -> RecognitionsTest.rows(screen) == 10 && RecognitionsTest.list(screen).getChildCount() > 0);
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        ViewGroup search = dashboard.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText("s");
        // The search for "s" still fills a full page of ten, so scrolling to the end has a next
        // page to ask for.
        waitFor(() -> server.requestsTo("/prod/canteen-request/canteen-logs").size() == 2 && RecognitionsTest.rows(screen) == 10);

        RecognitionsTest.scrollToEnd(screen);
        waitFor(() -> server.requestsTo("/prod/canteen-request/canteen-logs").size() == 3);
        RecordedRequest next = server.requestsTo("/prod/canteen-request/canteen-logs").get(2);
        assertEquals("s", next.param("text"));
        // The continuation request carries both the filter and the key "10".
        assertEquals("10", next.param("lastEvaluatedKey"));
    }
}
