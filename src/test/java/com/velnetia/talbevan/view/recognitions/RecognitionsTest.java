/*
 * Drives the face-recognition log screens (employees, unknowns and visitors) that the dashboard's
 * drawer opens. It also covers the detail screens and the unknown-to-visitor conversion that rows
 * start. One DashboardActivity is launched lazily and reused, so opening a second screen swaps the
 * destination inside the same activity. The static list helpers are shared with
 * RecognitionCanteenTest. Assertions read both the views on screen and the requests that the
 * server recorded, in order, under "/prod/"; the first request to an endpoint is index 0, the next
 * page is index 1 and a search is index 2.
 */
package com.velnetia.talbevan.view.recognitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.addvisitor.AddVisitorActivity;
import com.velnetia.talbevan.view.dashboard.DrawerModel;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.RecordedRequest;
import testing.SignedInTest;

/** Face-recognition logs, reached from the dashboard's drawer, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionsTest extends SignedInTest {
    /**
     * Null until the first open(), which launches it; later calls reuse it, so recorded requests
     * and started activities accumulate on one dashboard within a test.
     */
    DashboardActivity dashboard;

    /** The dashboard, then a Recognitions item of the drawer as its row click hands it on. */
    Fragment open(DrawerModel.EventType item) throws Exception {
        if (dashboard == null) {
            dashboard = launch(DashboardActivity.class, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Hands the drawer item to the dashboard as a drawer row click would, then idles so the
        // navigation transaction commits before the host is queried.
        dashboard.onDrawerEvent(item);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView list(Fragment screen) {
        return screen.requireView().findViewById(R.id.rv_recognitions);
    }

    static int rows(Fragment screen) {
        RecyclerView.Adapter<?> adapter = list(screen).getAdapter();
        // Returns 0 while no adapter is attached yet, so waitFor conditions can poll before the
        // screen's first load without throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The text of view `id` in each row on screen. */
    static List<String> shown(Fragment screen, int id) {
        // Only rows currently laid out as child views are read, not every adapter item, so callers
        // first wait for getChildCount() > 0.
        RecyclerView list = list(screen);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** The user flings the list to its end. */
    static void scrollToEnd(Fragment screen) {
        // 100,000 pixels is more than any loaded page can hold, so the list lands on its last row;
        // idling lets the main-looper work that the scroll triggers run before the caller's
        // waitFor.
        list(screen).scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<RecordedRequest> asked(String path) {
        return server.requestsTo("/prod/" + path);
    }

    @Test
    public void employeesForTheDashboardDayPageAndSearch() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_EMPLOYEE);
        waitFor(() -> rows(screen) == 10);

        RecordedRequest first = asked("employee-transaction-detection").get(0);
        Calendar day = Calendar.getInstance();
        // "from" is an epoch-millisecond timestamp; only the day of year is compared, so the time
        // of day the screen picks doesn't matter.
        day.setTimeInMillis(Long.parseLong(first.param("from")));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The employee screen starts on yesterday, while the unknowns screen below starts on
        // today.
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
        assertEquals("10", first.param("size"));
        assertFalse(shown(screen, R.id.tv_recognition_name).get(0).isEmpty());

        scrollToEnd(screen);
        waitFor(() -> rows(screen) > 10);
        // The next-page request passes "10" as lastEvaluatedKey, the count already loaded.
        assertEquals("10", asked("employee-transaction-detection").get(1).param("lastEvaluatedKey"));

        String name = shown(screen, R.id.tv_recognition_name).get(0);
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        ViewGroup search = dashboard.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText(name);
        // Fewer than ten rows but at least one shows that the search narrowed the list, and the
        // third request is the search itself.
        waitFor(() -> asked("employee-transaction-detection").size() > 2 && rows(screen) > 0 && rows(screen) < 10);
        assertEquals(name, asked("employee-transaction-detection").get(2).param("text"));
        // Forces a fresh layout pass so the recycled row views are rebound to the filtered data
        // before their names are read.
        list(screen).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        for (String shownName : shown(screen, R.id.tv_recognition_name)) assertEquals(name, shownName);
    }

    @Test
    public void rowOpensTheRecognitionWithItsFourteenRows() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_EMPLOYEE);
        waitFor(() -> rows(screen) == 10 && list(screen).getChildCount() > 0);
        String name = shown(screen, R.id.tv_recognition_name).get(0);

        list(screen).getChildAt(0).findViewById(R.id.ll_recognition_emp).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds the detail activity from
        // it itself.
        ViewRecognitionEmployeeActivity detail = Robolectric.buildActivity(ViewRecognitionEmployeeActivity.class, next).setup().get();
        waitFor(() -> texts(detail.findViewById(R.id.ll_details)).contains(name));

        RecordedRequest asked = asked("employee-transaction-detection/id").get(0);
        // The detail lookup's partition key is the signed-in account id from the preference store;
        // the sort key only has to be non-empty.
        assertEquals(store.getString("custom:X-AccountID"), asked.param("pKey"));
        assertFalse(asked.param("sKey").isEmpty());
        JsonObject employee = server.data().employees().stream()
                .filter(e -> name.equals(e.get("firstName").getAsString() + " " + e.get("lastName").getAsString())).findFirst().get();
        String rows = texts(detail.findViewById(R.id.ll_details));
        // 28 newline-separated lines is the count asserted for the fourteen rows that the test
        // name gives, two lines each.
        assertEquals(28, rows.split("\n").length);
        assertTrue(rows, rows.contains(employee.get("email").getAsString()));
        assertTrue(rows, rows.contains(employee.get("empId").getAsString()));
    }

    @Test
    public void unknownsOfTodayPage() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_UNKNOWN);
        waitFor(() -> rows(screen) == 10);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(asked("unknown-transaction-detection").get(0).param("from")));
        // Compares against today's day of year: unknowns default to the current day.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));

        scrollToEnd(screen);
        // Twelve rows after paging means the second page added two.
        waitFor(() -> rows(screen) == 12);
        assertEquals("10", asked("unknown-transaction-detection").get(1).param("lastEvaluatedKey"));
    }

    @Test
    public void unknownBecomesAVisitorThatTheVisitorsListShows() throws Exception {
        Fragment unknowns = open(DrawerModel.EventType.RECOGNITIONS_UNKNOWN);
        waitFor(() -> rows(unknowns) == 10 && list(unknowns).getChildCount() > 0);

        list(unknowns).getChildAt(0).findViewById(R.id.iv_convert_to_visitor).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        AddVisitorActivity add = Robolectric.buildActivity(AddVisitorActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edtName)).setText("Kiran Patil");
        ((EditText) add.findViewById(R.id.edtPhoneNo)).setText("9822200011");
        add.findViewById(R.id.btn_submit).performClick();
        // The activity finishes only after its submit completes, so the request body below exists
        // once this wait returns.
        waitFor(add::isFinishing);

        JsonObject sent = asked("employee-transaction-detection/employees-visitor-transactions").get(0).json().getAsJsonObject();
        assertEquals(5001, sent.get("unknownTransactionId").getAsInt());
        assertEquals("9822200011", sent.get("phoneNo").getAsString());
        // Returns RESULT_OK to the caller, and the test delivers that result to the dashboard by
        // hand because Robolectric does not route it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(dashboard).receiveResult(next, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> list(unknowns).getChildCount() > 0
                && list(unknowns).getChildAt(0).findViewById(R.id.iv_convert_to_visitor).getVisibility() == View.GONE);
        // The delivered result makes the unknowns screen reload, so exactly one more
        // unknown-transaction request follows the first load.
        assertEquals(2, asked("unknown-transaction-detection").size());
        // After the reload the converted row's convert icon is hidden, so a row can't be converted
        // twice.
        assertEquals(View.GONE, list(unknowns).getChildAt(0).findViewById(R.id.iv_convert_to_visitor).getVisibility());

        // Reuses the same dashboard, so the visitors screen sees the visitor added in this test.
        Fragment visitors = open(DrawerModel.EventType.RECOGNITIONS_VISITOR);
        waitFor(() -> rows(visitors) == 10 && list(visitors).getChildCount() > 1);
        assertTrue(shown(visitors, R.id.tv_visitor_name).contains("Kiran Patil"));
    }

    @Test
    public void visitorsOfTodayPage() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_VISITOR);
        waitFor(() -> rows(screen) == 10 && list(screen).getChildCount() > 0);
        assertEquals("Harish Menon", shown(screen, R.id.tv_visitor_name).get(0));
        assertEquals("updatedOn", asked("employee-transaction-detection/employees-visitor-transactions").get(0).param("sortBy"));

        scrollToEnd(screen);
        // Eleven rows means the second visitors page added one.
        waitFor(() -> rows(screen) == 11);
        assertEquals("10", asked("employee-transaction-detection/employees-visitor-transactions").get(1).param("lastEvaluatedKey"));
    }

    @Test
    public void visitorRowOpensItsDetails() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_VISITOR);
        waitFor(() -> rows(screen) == 10 && list(screen).getChildCount() > 0);

        list(screen).getChildAt(0).findViewById(R.id.ll_visitor).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ViewRecognitionVisitorActivity detail = Robolectric.buildActivity(ViewRecognitionVisitorActivity.class, next).setup().get();
        // Idles once so the detail screen's load finishes before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        String rows = texts(detail.findViewById(R.id.ll_details));
        for (String value : new String[]{"Harish Menon", "harish.menon@freshpack.example", "9811100011", "FreshPack Supplies",
                "Packaging material review", "Meera Kulkarni"})
            assertTrue(rows, rows.contains(value));
    }

    @Test
    public void rulesRangeOverNinetyDaysAndEmptyVisitorName() throws Exception {
        Fragment screen = open(DrawerModel.EventType.RECOGNITIONS_EMPLOYEE);
        waitFor(() -> rows(screen) == 10);
        screen.requireView().findViewById(R.id.iv_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDatePicker<?> picker = null;
        // The picker is found as a fragment of the screen's parent manager; if none is shown,
        // picker stays null and the next line throws.
        for (Fragment f : screen.getParentFragmentManager().getFragments())
            if (f instanceof MaterialDatePicker) picker = (MaterialDatePicker<?>) f;
        View dialog = picker.requireDialog().getWindow().getDecorView();
        // Switches the picker from calendar to text-entry mode so dates can be typed instead of
        // tapped.
        dialog.findViewById(id("mtrl_picker_header_toggle")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dates are typed in MM/dd/yyyy, formatted in UTC, in the form the text-entry fields take.
        SimpleDateFormat typed = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        typed.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The range runs from 100 days ago to yesterday, 99 days long, past the 90-day limit.
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();
        ((TextInputLayout) dialog.findViewById(id("mtrl_picker_text_input_range_start"))).getEditText().setText(typed.format(now - 100 * day));
        ((TextInputLayout) dialog.findViewById(id("mtrl_picker_text_input_range_end"))).getEditText().setText(typed.format(now - day));
        dialog.findViewById(id("confirm_button")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select date in 90 days range only", ShadowToast.getTextOfLatestToast());
        // Still one request: the refused range triggers no reload.
        assertEquals(1, asked("employee-transaction-detection").size());

        // Opens the add-visitor form directly with the extra that the convert icon passes,
        // skipping the unknowns list.
        Intent convert = new Intent(app, AddVisitorActivity.class).putExtra("unknownTransactionId", 5001);
        AddVisitorActivity add = Robolectric.buildActivity(AddVisitorActivity.class, convert).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.alert_empty_name_msg), ShadowToast.getTextOfLatestToast());
        // An empty name stops the submit before any visitor request is sent.
        assertTrue(asked("employee-transaction-detection/employees-visitor-transactions").isEmpty());
    }

    int id(String name) {
        // Looks up a Material library view id by name at run time; an unknown name gives 0, and
        // findViewById(0) would then return null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
