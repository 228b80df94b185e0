/*
 * Exercises the signed-in dashboard through Robolectric against a recording HTTP server. Each test
 * opens the activity and polls with await() until the tiles leave their all-zero state. It then
 * acts through the header calendar, a tile, the filter sheet or the options menu, and checks both
 * the recorded requests and the tiles. Expected counts are not hard-coded: ask() replays a
 * recorded request to the same server, and the tiles are compared with its answer. Delayed paths,
 * such as the device-details upload and the location load, are reached by advancing the main
 * looper's clock.
 */
package com.velnetia.talbevan.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.LocationFilterAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.location.Location;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonParser;
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import nav.DashboardNav;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import preferences.PreferenceStore;
import testing.SignedInTest;
import standin.RecordedRequest;

/** The signed-in dashboard: the day's counts from the stand-in and the header date picker, the filter, the tile
 * drill-down, the in-app update, device details and the client IP header. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends SignedInTest {

    static DashboardActivity open() {
        // Closed after the test (launch), so its EventBus subscriptions and the applied filter go with it.
        DashboardActivity activity = launch(DashboardActivity.class, null);
        // Runs the work queued during startup so the first loads have been requested before the
        // caller starts polling.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 50 ms each round, so work
     * finished on background threads can post back; that is about 15 s at most. A last idle and
     * check fail the test with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts "label=count" of the tiles on screen. */
    static List<String> tiles(DashboardActivity activity) {
        // Lays the list out so its children exist. Each entry joins label and value, e.g. "Checked
        // in=5".
        RecyclerView list = activity.findViewById(R.id.rv_dashboard);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            out.add(((TextView) tile.findViewById(R.id.tv_menu)).getText() + "=" + ((TextView) tile.findViewById(R.id.tv_value)).getText());
        }
        return out;
    }

    @Test
    public void showsYesterdaysCountsFromTheServer() throws Exception {
        DashboardActivity activity = open();
        // Waits until tiles exist and at least one is non-zero, which shows the counts response
        // has been applied.
        await(() -> !tiles(activity).isEmpty() && !tiles(activity).equals(zeros(activity)));

        RecordedRequest asked = server.requestsTo("/prod/dashboard/accountdetails").get(0);
        // The first counts request must start at hour 0 of yesterday in the default zone, and the
        // employee count is asked exactly once alongside it.
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong(asked.param("from")));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, from.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, server.requestsTo("/prod/dashboard/employeecount").size());
        // The same request is replayed to get the expected numbers, and the tiles must appear in
        // this fixed order with those values.
        JsonObject counts = ask(asked).getAsJsonObject("response");
        assertEquals(List.of("Checked in=" + counts.get("checkInCount"), "Missed punches=" + counts.get("misCount"),
                "Short hours=" + counts.get("shortHoursCount"), "On leave=" + counts.get("leaveCount"),
                "Holiday=" + counts.get("holidayCount"), "Checked out=" + counts.get("checkOutCount")), tiles(activity));
    }


    @Test
    public void pickingTodayInTheHeaderCalendarReloadsTheCountsForIt() throws Exception {
        // West of UTC, where the picker's UTC midnight is the evening before.
        TimeZone zone = TimeZone.getDefault();
        // The JVM default zone is changed for this test only; the finally block restores it so
        // later tests keep the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            pickToday();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void pickToday() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));

        activity.findViewById(R.id.iv_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) find(activity.getSupportFragmentManager(), MaterialDatePicker.class);
        View page = picker.getView();
        layout(page);
        // Day cells live in per-month GridViews, and the cell whose item equals today's
        // UTC-midnight millis is clicked. Child i maps to adapter position
        // getFirstVisiblePosition() + i, which is why the offset is added.
        for (GridView month : grids(page))
            for (int i = 0; i < month.getChildCount(); i++)
                if (Long.valueOf(MaterialDatePicker.todayInUtcMilliseconds()).equals(month.getItemAtPosition(month.getFirstVisiblePosition() + i)))
                    month.performItemClick(month.getChildAt(i), month.getFirstVisiblePosition() + i, 0);
        page.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // A second counts request shows the confirmed date was applied.
        await(() -> server.requestsTo("/prod/dashboard/accountdetails").size() == 2);

        RecordedRequest asked = server.requestsTo("/prod/dashboard/accountdetails").get(1);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong(asked.param("from")));
        // The picked value is the UTC midnight of today, which in New York is the evening before.
        // This assertion requires it to be read as today's local day rather than as that local
        // instant.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR));
        JsonObject counts = ask(asked).getAsJsonObject("response");
        // Waits for the first tile to show the checked-in count for the new day.
        await(() -> tiles(activity).get(0).equals("Checked in=" + counts.get("checkInCount")));
    }

    @Test
    public void onLeaveTileOpensLeaveRequestsForTheDay() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));

        tile(activity, "On leave").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaveRequestsActivity.class.getName(), next.getComponent().getClassName());
        long to = Long.parseLong(server.requestsTo("/prod/dashboard/accountdetails").get(0).param("to"));
        // The leave screen gets the end-of-day millis of the first counts request as its "time"
        // extra, so it opens on the same day.
        assertEquals(to, next.getLongExtra("time", 0));
    }

    @Test
    public void checkedInTileOpensEmployeeRecognitionsForTheDay() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));

        tile(activity, "Checked in").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This tile navigates within the dashboard's own navigation rather than starting an
        // activity, and the detection list is asked with the same from as the counts.
        assertEquals(R.id.recognition_employee_fragment, DashboardNav.INSTANCE.findNavController(activity).getCurrentDestination().getId());
        await(() -> !server.requestsTo("/prod/employee-transaction-detection").isEmpty());
        assertEquals(server.requestsTo("/prod/dashboard/accountdetails").get(0).param("from"),
                server.requestsTo("/prod/employee-transaction-detection").get(0).param("from"));
    }

    @Test
    public void locationFilterReloadsTheCountsForIt() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));
        List<String> unfiltered = tiles(activity);

        View sheet = openFilter(activity);
        // The picked location's id, 2, must reach both dashboard calls as the locations param.
        pick(sheet, R.id.rv_location, "Nashik Warehouse");
        sheet.findViewById(R.id.btn_apply).performClick();
        await(() -> server.requestsTo("/prod/dashboard/accountdetails").size() == 2);

        RecordedRequest asked = server.requestsTo("/prod/dashboard/accountdetails").get(1);
        assertEquals("2", asked.param("locations"));
        assertEquals("2", server.requestsTo("/prod/dashboard/employeecount").get(1).param("locations"));
        JsonObject counts = ask(asked).getAsJsonObject("response");
        List<String> filtered = List.of("Checked in=" + counts.get("checkInCount"), "Missed punches=" + counts.get("misCount"),
                "Short hours=" + counts.get("shortHoursCount"), "On leave=" + counts.get("leaveCount"),
                "Holiday=" + counts.get("holidayCount"), "Checked out=" + counts.get("checkOutCount"));
        await(() -> tiles(activity).equals(filtered));
        // The filtered counts must differ from the unfiltered ones, or the reload could not be
        // told apart from the first load; the filter icon also switches to its applied drawable.
        assertFalse(filtered.equals(unfiltered));
        assertEquals(R.drawable.ic_filter_apply, shadowOf(shadowOf(activity).getOptionsMenu().findItem(R.id.action_filter).getIcon()).getCreatedFromResId());
    }

    @Test
    public void resetPutsBackOnlyTheAppliedLocations() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));
        View sheet = openFilter(activity);
        pick(sheet, R.id.rv_location, "Nashik Warehouse");
        sheet.findViewById(R.id.btn_apply).performClick();
        await(() -> server.requestsTo("/prod/dashboard/accountdetails").size() == 2);

        // A second location is ticked but not applied. Clear must restore the last applied
        // selection, so only the first pick stays selected.
        pick(sheet, R.id.rv_location, "Mumbai Office");
        sheet.findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView locations = sheet.findViewById(R.id.rv_location);
        assertEquals(List.of("Nashik Warehouse"), ((LocationFilterAdapter) locations.getAdapter()).getList().stream()
                .filter(Location::isSelected).map(Location::getLocationName).collect(Collectors.toList()));
    }

    @Test
    public void filterThatSelectsNobodyShowsZeros() throws Exception {
        DashboardActivity activity = open();
        await(() -> !tiles(activity).equals(zeros(activity)));

        View sheet = openFilter(activity);
        pick(sheet, R.id.rv_location, "Mumbai Office");
        // Switching to the company tab and picking a company combines with the location so that
        // nobody matches. The company id 12 is sent and all tiles fall to zero.
        sheet.findViewById(R.id.tv_tab_company).performClick();
        pick(sheet, R.id.rv_company, "Sahyadri Logistics LLP");
        sheet.findViewById(R.id.btn_apply).performClick();
        await(() -> server.requestsTo("/prod/dashboard/accountdetails").size() == 2);

        assertEquals("12", server.requestsTo("/prod/dashboard/accountdetails").get(1).param("company"));
        await(() -> tiles(activity).equals(zeros(activity)));
    }

    @Test
    public void mandatoryVersionStartsTheImmediateUpdate() throws Exception {
        // Resets the shared fake updater and makes it offer version code 69. The server's version
        // record is marked mandatory, so opening the dashboard must check the version once and
        // show the immediate update flow.
        FakeAppUpdateManager.reset();
        FakeAppUpdateManager.getInstance().setUpdateAvailable(69);
        server.data().appVersion().addProperty("mandatory", true);

        open();
        await(() -> server.requestsTo("/prod/mobile-app-version").size() == 1);
        await(() -> FakeAppUpdateManager.getInstance().isImmediateFlowVisible());
    }


    @Test
    public void oldStoredVersionSendsDeviceDetailsAfterThreeSeconds() throws Exception {
        // Stores an older version code, 60, than the running app's. Advancing the looper 3.1 s
        // passes the three-second delay, after which one PUT with the current version name and
        // code and device type Android is sent.
        PreferenceStore.getInstance(app).putInt("app_version_code", 60);
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        await(() -> server.requestsTo("/prod/device-token-management/userdevicedetails").size() == 1);
        JsonObject sent = server.requestsTo("/prod/device-token-management/userdevicedetails").get(0).json().getAsJsonObject();
        assertEquals("1.3.8 (68)", sent.get("appVersion").getAsString());
        assertEquals("Android", sent.get("deviceType").getAsString());
        assertEquals("PUT", server.requestsTo("/prod/device-token-management/userdevicedetails").get(0).method);
    }
    @Test
    public void clientIpOfTheServerHostGoesInTheHeader() throws Exception {
        open();
        // Waits until the app has stored the IP the server reports, then advances 5 s so the
        // delayed location load runs; its X-CompanyID header must end with that IP.
        await(() -> "127.0.0.1".equals(PreferenceStore.getInstance(app).getString("key_ip_address")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> server.requestsTo("/prod/locations").size() == 1);
        assertTrue(server.requestsTo("/prod/locations").get(0).header("X-CompanyID").endsWith(",clientIp=127.0.0.1"));
    }

    /**
     * tiles() is called only for its layout pass; the label is then matched exactly.
     */
    static View tile(DashboardActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.rv_dashboard);
        tiles(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i);
            if (label.contentEquals(((TextView) t.findViewById(R.id.tv_menu)).getText())) return t;
        }
        throw new AssertionError("no tile " + label);
    }

    /**
     * Finds the sheet by tag through nested fragment managers and waits until its view exists and
     * its container has moved into the window. It must then be fully expanded.
     */
    static View openFilter(DashboardActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) find(activity.getSupportFragmentManager(), "FilterFragment");
        await(() -> sheet.getView() != null);
        View shown = sheet.requireDialog().findViewById(R.id.design_bottom_sheet);
        await(() -> shown.getTop() < shown.getRootView().getHeight());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(shown).getState());
        assertTrue(shown.getTop() < shown.getRootView().getHeight());
        return sheet.getView();
    }

    /**
     * Searches depth first through each fragment's child manager and returns the first instance of
     * the type, or null.
     */
    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment found = find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Checks this manager's own tag first, then recurses into each fragment's child manager;
     * returns null when no level has the tag.
     */
    static Fragment find(FragmentManager fm, String tag) {
        if (fm.findFragmentByTag(tag) != null) return fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            Fragment found = find(f.getChildFragmentManager(), tag);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Lays the list out again on every poll because its rows appear only once the adapter's data
     * arrives. The one-element array lets the lambda hand the found row back.
     */
    static void pick(View sheet, int listId, String name) throws Exception {
        RecyclerView list = sheet.findViewById(listId);
        View[] row = new View[1];
        await(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++)
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every GridView under v, depth first, descending through ViewGroups only.
     */
    static List<GridView> grids(View v) {
        List<GridView> out = new ArrayList<>();
        if (v instanceof GridView) out.add((GridView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(grids(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The stand-in's own answer to the request the app made. */
    static JsonObject ask(RecordedRequest r) throws Exception {
        // Rebuilds the URL from the recorded path and query and copies the three auth headers, so
        // the answer is for the same parameters the app sent.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + r.path + "?" + r.query).openConnection();
        c.setRequestProperty("X-Auth", r.header("X-Auth"));
        c.setRequestProperty("X-AccountID", r.header("X-AccountID"));
        c.setRequestProperty("X-CompanyID", r.header("X-CompanyID"));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Uses the same labels as tiles() with every value replaced by 0, e.g. "Checked in=5" becomes
     * "Checked in=0". The tests compare against it to tell a loaded screen from an empty one.
     */
    static List<String> zeros(DashboardActivity activity) {
        List<String> out = new ArrayList<>();
        for (String t : tiles(activity)) out.add(t.replaceAll("=.*", "=0"));
        return out;
    }
}
