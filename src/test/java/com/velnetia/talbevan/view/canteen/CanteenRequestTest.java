package com.velnetia.talbevan.view.canteen;

import testing.SignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.RecordedRequest;

/** Jobs G1-G4: the canteen desk's requests of a day, filtered by status, approved or rejected from the list or a detail. */
@RunWith(RobolectricTestRunner.class)
public class CanteenRequestTest extends SignedInTest {
    static final String AARAV = "Aarav Deshmukh", KAVITA = "Kavita More", SNEHA = "Sneha Kale", NEHA = "Neha Kulkarni";

    @Override
    protected String email() {
        return "canteen.desk@sahyadrifresh.example";
    }

    @Override
    protected String password() {
        return "Canteen@1234";
    }

    @Test
    public void drawerOpensTodaysSubmittedRequests() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> false);
        RecyclerView drawer = dashboard.findViewById(R.id.recycler_view);
        layout(drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView title = drawer.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && dashboard.getString(R.string.canteen_request).contentEquals(title.getText())) drawer.getChildAt(i).performClick();
        }
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CanteenRequestActivity.class.getName(), next.getComponent().getClassName());
        CanteenRequestActivity activity = Robolectric.buildActivity(CanteenRequestActivity.class, next).setup().get();
        waitFor(() -> rows(activity).size() == 3);

        assertEquals(List.of(AARAV + "|SUBMITTED|Tea (2 Qty.)", KAVITA + "|SUBMITTED|Lunch (1 Qty.) + more...",
                SNEHA + "|SUBMITTED|Lunch (4 Qty.) + more..."), rows(activity));
        RecordedRequest asked = server.requestsTo("/prod/canteen-request").get(0);
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong(asked.param("from")));
        to.setTimeInMillis(Long.parseLong(asked.param("to")));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, from.get(Calendar.HOUR_OF_DAY));
        assertEquals(from.get(Calendar.DAY_OF_YEAR), to.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, to.get(Calendar.HOUR_OF_DAY));
    }

    static CanteenRequestActivity open() throws Exception {
        CanteenRequestActivity activity = Robolectric.buildActivity(CanteenRequestActivity.class).setup().get();
        waitFor(() -> !rows(activity).isEmpty());
        return activity;
    }

    /** "name|status|meals" of each row on screen. */
    static List<String> rows(CanteenRequestActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_canteen_requests);
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(text(row, R.id.tv_canteen_request_name) + "|" + text(row, R.id.tv_canteen_request_title) + "|" + text(row, R.id.meals_item));
        }
        return out;
    }

    static View row(CanteenRequestActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_canteen_requests);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_canteen_request_name).equals(name)) return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static String status(int id) {
        return server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == id).findFirst().get().get("status").getAsString();
    }
}
