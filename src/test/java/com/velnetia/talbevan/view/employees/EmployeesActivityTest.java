/*
 * Checks the employees screen from end to end: the first page of ten, loading another page on
 * scroll, and a typed search that narrows the list or shows the empty state. Each step waits on
 * the adapter's count and the server's recorded requests. The only fixed delays are the sleeps
 * that let the search pause pass.
 */
package com.velnetia.talbevan.view.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.velnetia.talbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.RecordedRequest;
import testing.SignedInTest;

/** The employees list pages through the stand-in's employees; a search narrows it. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesActivityTest extends SignedInTest {

    @Test
    public void listsPagesAndSearchNarrowsIt() throws Exception {
        EmployeesActivity activity = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_employees);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        RecordedRequest first = server.requestsTo("/prod/employees").get(0);
        // Paging starts at zero, so the first request must ask for page 0.
        assertEquals("0", first.param("page"));

        // Scrolling to the end asks for the next page.
        list.scrollBy(0, 20000);
        // The 20000-pixel scroll goes well past the ten loaded rows, so the list reaches its end
        // and asks for the next page.
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(list.getAdapter().getItemCount() > 10);

        // Typing a name: after a second's pause only the matches are listed.
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        search.showSearch();
        // Searching for the first employee's first name guarantees at least one match.
        String name = server.data().employees().get(0).get("firstName").getAsString();
        ((EditText) search.getChildAt(0)).setText(name);
        // Sleeping 1100 ms lets the one-second pause pass before polling for the search request
        // begins.
        Thread.sleep(1100);
        waitFor(() -> server.requests().stream().anyMatch(r -> name.equals(r.param("text"))));
        waitFor(() -> list.getAdapter().getItemCount() < 10);
        assertTrue(list.getAdapter().getItemCount() >= 1);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        // A search that matches nobody shows the empty state.
        ((EditText) search.getChildAt(0)).setText("zzqx-nobody");
        Thread.sleep(1100);
        waitFor(() -> list.getAdapter().getItemCount() == 0
                && activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
