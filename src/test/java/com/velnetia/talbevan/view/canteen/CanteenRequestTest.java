/*
 * Drives the canteen request screens through Robolectric against a recording HTTP server. The list
 * is opened from the dashboard drawer or directly, and its rows are read back as
 * "name|status|meals" strings. Actions go through the row buttons, the filter sheet, the detail
 * screen and the date-range picker. Each test then checks both the screen and the recorded
 * requests: the millisecond from/to query parameters and the JSON status codes sent by PUT. Stored
 * statuses are read back from the server's data with status(id), so the assertions see what was
 * saved rather than what the screen shows.
 */
package com.velnetia.talbevan.view.canteen;

import testing.CanteenSignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.text.SimpleDateFormat;

import standin.RecordedRequest;

/** The canteen desk's requests of a day, filtered by status, approved or rejected from the list or a detail. */
@RunWith(RobolectricTestRunner.class)
public class CanteenRequestTest extends CanteenSignedInTest {
    /**
     * Requester names exactly as they appear in each row's name field; rows(), row() and names()
     * match on these strings.
     */
    static final String AARAV = "Aarav Deshmukh", KAVITA = "Kavita More", SNEHA = "Sneha Kale", NEHA = "Neha Kulkarni";

    @Test
    public void drawerOpensTodaysSubmittedRequests() throws Exception {
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        waitFor(() -> false);
        RecyclerView drawer = dashboard.findViewById(R.id.recycler_view);
        layout(drawer);
        // Clicks every drawer row whose title equals the canteen request string. If no row
        // matches, nothing is started, getNextStartedActivity returns null and the assertion below
        // throws.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView title = drawer.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && dashboard.getString(R.string.canteen_request).contentEquals(title.getText())) drawer.getChildAt(i).performClick();
        }
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CanteenRequestActivity.class.getName(), next.getComponent().getClassName());
        // Builds the list screen from the exact intent the drawer fired, so any extras it carries
        // reach the activity.
        CanteenRequestActivity activity = Robolectric.buildActivity(CanteenRequestActivity.class, next).setup().get();
        waitFor(() -> rows(activity).size() == 3);

        // Only submitted requests show by default. The meals column shows the first item with its
        // quantity, plus " + more..." when the request holds further items.
        assertEquals(List.of(AARAV + "|SUBMITTED|Tea (2 Qty.)", KAVITA + "|SUBMITTED|Lunch (1 Qty.) + more...",
                SNEHA + "|SUBMITTED|Lunch (4 Qty.) + more..."), rows(activity));
        RecordedRequest asked = server.requestsTo("/prod/canteen-request").get(0);
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        // The from/to params are epoch milliseconds. Read in the default zone, they must cover
        // today from hour 0 to hour 23, which is the whole local day.
        from.setTimeInMillis(Long.parseLong(asked.param("from")));
        to.setTimeInMillis(Long.parseLong(asked.param("to")));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, from.get(Calendar.HOUR_OF_DAY));
        assertEquals(from.get(Calendar.DAY_OF_YEAR), to.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, to.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void filterSheetShowsTheTickedStatusesOnly() throws Exception {
        CanteenRequestActivity activity = open();
        // SUBMITTED starts ticked, so tapping it unticks it, while tapping APPROVED ticks it; only
        // approved requests remain.
        View sheet = openFilter(activity);
        tick(sheet, "SUBMITTED");
        tick(sheet, "APPROVED");
        sheet.findViewById(R.id.bt_apply).performClick();
        waitFor(() -> rows(activity).size() == 1);

        assertEquals(List.of(NEHA + "|APPROVED|Snacks (3 Qty.)"), rows(activity));
        // There is still a single list call, so applying the filter narrows the loaded rows
        // without querying again.
        assertEquals(1, server.requestsTo("/prod/canteen-request").size());
    }

    @Test
    public void approveFromTheListChangesItsStatus() throws Exception {
        CanteenRequestActivity activity = open();
        row(activity, AARAV).findViewById(R.id.approve_canteen_request).performClick();
        waitFor(() -> rows(activity).size() == 2);

        RecordedRequest put = server.requestsTo("/prod/canteen-request/301").get(0);
        assertEquals("PUT", put.method);
        // Approve sends status code 1 in a PUT to the request's own path (id 301); the reject test
        // below shows code 2.
        assertEquals(1, put.json().getAsJsonObject().get("status").getAsInt());
        assertEquals("APPROVED", status(301));
        // The approved row drops out because the list still shows submitted requests only.
        assertEquals(List.of(KAVITA, SNEHA), names(activity));
    }

    @Test
    public void rejectFromTheDetailChangesItsStatusThereAndInTheList() throws Exception {
        CanteenRequestActivity activity = open();
        // Clicking the row body rather than its buttons opens the detail screen for that request.
        row(activity, SNEHA).findViewById(R.id.ll_canteen_request).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ViewCanteenRequestDetailActivity detail = Robolectric.buildActivity(ViewCanteenRequestDetailActivity.class, next).setup().get();
        waitFor(() -> false);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(SNEHA) && shown.contains("SUBMITTED") && shown.contains("Snacks"));

        detail.findViewById(R.id.btn_reject).performClick();
        // The detail screen finishes itself once the reject call has gone through.
        waitFor(detail::isFinishing);

        assertEquals(2, server.requestsTo("/prod/canteen-request/303").get(0).json().getAsJsonObject().get("status").getAsInt());
        assertEquals("REJECTED", status(303));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not route the result back by itself, so it is delivered by hand. The
        // list then reloads with a second list call, and the rejected row is gone.
        shadowOf(activity).receiveResult(next, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 2 && rows(activity).size() == 2);
        assertEquals(List.of(AARAV, KAVITA), names(activity));
    }

    // ---- rules the jobs rest on -------------------------------------------------------------

    @Test
    public void applyWithNothingTickedFallsBackToSubmitted() throws Exception {
        // Unticking the only ticked status leaves nothing chosen; on apply the screen falls back
        // to SUBMITTED, so all three submitted rows stay.
        CanteenRequestActivity activity = open();
        View sheet = openFilter(activity);
        tick(sheet, "SUBMITTED");
        sheet.findViewById(R.id.bt_apply).performClick();
        waitFor(() -> false);

        assertEquals(List.of(AARAV, KAVITA, SNEHA), names(activity));
    }

    @Test
    public void actingOnARequestAlreadyDoneShowsTheServersMessage() throws Exception {
        CanteenRequestActivity activity = open();
        // Request 302 is marked approved on the server after the list has loaded. Its row on
        // screen still offers reject, so the server's refusal is what gets shown.
        server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == 302).findFirst().get().addProperty("status", "APPROVED");
        row(activity, KAVITA).findViewById(R.id.reject_canteen_request).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast carries the server's message text, and the stored status is unchanged.
        assertEquals("Request is already approved", ShadowToast.getTextOfLatestToast());
        assertEquals("APPROVED", status(302));
    }

    @Test
    public void approvedRequestDetailHasNoActions() throws Exception {
        // The status is changed before the list opens so the row loads as approved; the APPROVED
        // filter is then ticked to bring it on screen.
        server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == 301).findFirst().get().addProperty("status", "APPROVED");
        CanteenRequestActivity activity = Robolectric.buildActivity(CanteenRequestActivity.class).setup().get();
        View sheet = openFilter(activity);
        tick(sheet, "APPROVED");
        sheet.findViewById(R.id.bt_apply).performClick();
        waitFor(() -> names(activity).contains(AARAV));
        row(activity, AARAV).findViewById(R.id.ll_canteen_request).performClick();
        ViewCanteenRequestDetailActivity detail = Robolectric.buildActivity(ViewCanteenRequestDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> false);

        // For an approved request the whole bottom action bar is hidden, not just its buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_actions).getVisibility());
    }

    @Test
    public void rangeOver90DaysIsRefusedAndAShorterOneReloadsThoseDays() throws Exception {
        CanteenRequestActivity activity = open();
        // now-100d to now-1d spans 99 days, past the 90-day limit. A toast is shown and no second
        // list call is made.
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();
        pickRange(activity, now - 100 * day, now - day);
        assertEquals("Please select date in 90 days range only", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requestsTo("/prod/canteen-request").size());

        // A range from three days ago to yesterday reloads the list. Its from must be hour 0 of
        // the first day and its to hour 23 of the last, in the default zone.
        pickRange(activity, now - 3 * day, now - day);
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 2 && names(activity).equals(List.of("Priya Joshi")));
        assertEquals(List.of("Priya Joshi"), names(activity));
        RecordedRequest asked = server.requestsTo("/prod/canteen-request").get(1);
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance(), first = Calendar.getInstance(), last = Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong(asked.param("from")));
        to.setTimeInMillis(Long.parseLong(asked.param("to")));
        first.add(Calendar.DATE, -3);
        last.add(Calendar.DATE, -1);
        assertEquals(List.of(first.get(Calendar.DAY_OF_YEAR), 0, last.get(Calendar.DAY_OF_YEAR), 23),
                List.of(from.get(Calendar.DAY_OF_YEAR), from.get(Calendar.HOUR_OF_DAY), to.get(Calendar.DAY_OF_YEAR), to.get(Calendar.HOUR_OF_DAY)));
    }

    @Test
    public void offlineApproveShowsNoInternetAndSendsNothing() throws Exception {
        CanteenRequestActivity activity = open();
        // Marking the default network inactive makes the app report no connection before any call
        // is sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        row(activity, AARAV).findViewById(R.id.approve_canteen_request).performClick();
        // The looper is idled once instead of waiting on a condition, because the expected outcome
        // is that no request and no list change happen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestsTo("/prod/canteen-request/301").isEmpty());
        assertEquals(List.of(AARAV, KAVITA, SNEHA), names(activity));
    }

    /**
     * Returns only after at least one row is on screen, so callers can use rows() and row()
     * straight away.
     */
    static CanteenRequestActivity open() throws Exception {
        CanteenRequestActivity activity = Robolectric.buildActivity(CanteenRequestActivity.class).setup().get();
        waitFor(() -> !rows(activity).isEmpty());
        return activity;
    }

    /** "name|status|meals" of each row on screen. */
    static List<String> rows(CanteenRequestActivity activity) {
        // Only children that exist after layout are read, so rows beyond the 1920-pixel height
        // would be missing; the fixtures have three rows.
        RecyclerView list = activity.findViewById(R.id.rv_canteen_requests);
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(text(row, R.id.tv_canteen_request_name) + "|" + text(row, R.id.tv_canteen_request_title) + "|" + text(row, R.id.meals_item));
        }
        return out;
    }

    /**
     * Returns the first on-screen row whose name matches exactly. Otherwise it throws an
     * AssertionError that carries the missing name.
     */
    static View row(CanteenRequestActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_canteen_requests);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_canteen_request_name).equals(name)) return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    static View openFilter(CanteenRequestActivity activity) throws Exception {
        // Fires the filter menu item. Then it waits until the tagged dialog fragment is attached
        // and has inflated its view, which happens only after the fragment transaction runs.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CanteenRequestFilterFragment") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CanteenRequestFilterFragment")).getView() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CanteenRequestFilterFragment")).getView();
    }

    /** Taps the filter row of that status. */
    static void tick(View sheet, String statusName) throws Exception {
        // Idles after the click so the adapter applies the toggle before the next tick or apply.
        RecyclerView list = sheet.findViewById(R.id.rv_canteen_request_filter);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tvName).equals(statusName)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no filter row " + statusName);
    }

    static List<String> names(CanteenRequestActivity activity) {
        List<String> out = new ArrayList<>();
        // Takes the text before the first '|' of each rows() entry.
        for (String r : rows(activity)) out.add(r.split("\\|")[0]);
        return out;
    }

    /** Opens the range picker from the calendar header, types the range and confirms it. */
    static void pickRange(CanteenRequestActivity activity, long start, long end) {
        // The picker opens on the calendar. The header toggle switches it to text input, so the
        // dates can be typed instead of tapping day cells.
        activity.findViewById(R.id.iv_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDatePicker<?> picker = null;
        // Keeps the last added MaterialDatePicker among the top-level fragments. If there is none,
        // picker stays null and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MaterialDatePicker && f.isAdded()) picker = (MaterialDatePicker<?>) f;
        View dialog = picker.requireDialog().getWindow().getDecorView();
        dialog.findViewById(id("mtrl_picker_header_toggle")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dates are typed as month/day/year in UTC, the calendar the picker works in; for example,
        // a start of 0 ms is typed as 01/01/1970.
        SimpleDateFormat typed = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        typed.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((TextInputLayout) dialog.findViewById(id("mtrl_picker_text_input_range_start"))).getEditText().setText(typed.format(start));
        ((TextInputLayout) dialog.findViewById(id("mtrl_picker_text_input_range_end"))).getEditText().setText(typed.format(end));
        dialog.findViewById(id("confirm_button")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves ids by name at run time, which is needed for the picker's internal views referenced
     * here by string.
     */
    static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    static android.app.Application app() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out at a fixed 1080x1920 so RecyclerViews create their child views without
     * a real window pass.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Reads the status the server has stored for that id; get() throws if no request has it.
     */
    static String status(int id) {
        return server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == id).findFirst().get().get("status").getAsString();
    }
}
