/*
 * Drives the employees screen's filter sheet the way a user would and checks the requests and the
 * list that result. list starts the screen and keeps its controller so the After method can
 * destroy it. openSheet taps the filter menu item and returns the sheet's view, and tick switches
 * to a tab and taps the row whose name matches. The server records each employees request, so
 * tests read the last one's parameters to see which filter was sent. The sheet is looked up by its
 * fragment tag, so a null result means it has been dismissed.
 */
package com.velnetia.talbevan.view.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.company.Company;
import com.velnetia.talbevan.model.employee.Employee;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import standin.RecordedRequest;
import testing.SignedInTest;

/** The filter sheet of the employees list narrows it; Clear and Reset as the sheet does them. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeFilterFragmentTest extends SignedInTest {

    /**
     * Kept so that leave can destroy the screen after each test, even one that failed part way.
     */
    private ActivityController<EmployeesActivity> screen;

    /** Leaving the screen clears the shared filter, as onDestroy does. */
    @After
    public void leave() {
        if (screen != null) screen.destroy();
    }

    private EmployeesActivity list() throws Exception {
        screen = Robolectric.buildActivity(EmployeesActivity.class).setup();
        EmployeesActivity activity = screen.get();
        // Waits for the first page of ten employees and for both the department and the
        // designation lists, so nothing is still loading when the sheet opens.
        waitFor(() -> activity.getEmployeesAdapter().getItemCount() == 10 && activity.getViewModel().getDepartments().getValue() != null
                && activity.getViewModel().getDesignations().getValue() != null);
        return activity;
    }

    private View openSheet(EmployeesActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Idling runs the pending fragment transaction, so the sheet is attached and requireView
        // does not throw.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet(activity).requireView();
    }

    private static EmployeeFilterFragment sheet(EmployeesActivity activity) {
        return (EmployeeFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterFragment");
    }

    /** Taps the tab, then the row of the list that shows the text. */
    private static void tick(View sheet, int tab, int list, String text) {
        sheet.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (CheckedTextView row : rows(sheet, list))
            if (row.getText().toString().equals(text)) ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<CheckedTextView> rows(View sheet, int list) {
        RecyclerView rv = sheet.findViewById(list);
        rv.measure(0, 0);
        // Laying out 1000 by 4000 binds enough rows to find the one wanted; rows outside that area
        // would not be found.
        rv.layout(0, 0, 1000, 4000);
        List<CheckedTextView> out = new java.util.ArrayList<>();
        // Each child is expected to hold a tvName view; a child without one would add null to the
        // list.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i).findViewById(R.id.tvName));
        return out;
    }

    private static RecordedRequest lastListRequest() {
        List<RecordedRequest> gets = server.requestsTo("/prod/employees");
        // The newest request is last, so this reflects the latest filter. With no request yet,
        // get(-1) throws.
        return gets.get(gets.size() - 1);
    }

    private static List<String> empIds(EmployeesActivity activity) {
        return activity.getEmployeesAdapter().getEmployees().stream().map(Employee::getEmpId).collect(Collectors.toList());
    }

    @Test
    public void applyNarrowsTheListToTheChosenDepartment() throws Exception {
        EmployeesActivity activity = list();
        View sheet = openSheet(activity);
        tick(sheet, R.id.tv_tab_department, R.id.rv_department, "Quality");
        sheet.findViewById(R.id.btn_apply).performClick();
        // Waits for both the request carrying Quality's department id and the three-item list,
        // since the request can go out before its response is shown.
        waitFor(() -> "22".equals(lastListRequest().param("department")) && empIds(activity).size() == 3);

        RecordedRequest get = lastListRequest();
        assertEquals("22", get.param("department"));
        assertEquals("active", get.param("status"));
        assertEquals(List.of("SF011", "SF012", "SF013"), empIds(activity));
        // A null lookup by tag shows that Apply dismissed the sheet.
        assertNull(sheet(activity));
    }

    @Test
    public void statusesTickedOnTheSheetNarrowWithTheCompanyAndClearThenResetRestoresTheApplied() throws Exception {
        EmployeesActivity activity = list();
        View sheet = openSheet(activity);
        // After these two status taps the test expects only inactive to be sent, as the assert
        // below checks.
        tick(sheet, R.id.tv_tab_status, R.id.rv_status, "Active");
        tick(sheet, R.id.tv_tab_status, R.id.rv_status, "Inactive");
        tick(sheet, R.id.tv_tab_company, R.id.rv_company, "Sahyadri Logistics LLP");
        sheet.findViewById(R.id.btn_apply).performClick();
        // Waits for the company id the test expects for the ticked company and for its single
        // matching employee.
        waitFor(() -> "12".equals(lastListRequest().param("company")) && empIds(activity).size() == 1);
        assertEquals("inactive", lastListRequest().param("status"));
        assertEquals("12", lastListRequest().param("company"));
        assertEquals(List.of("SL005"), empIds(activity));

        // Clear unticks every row on screen and keeps the sheet open; Reset ticks the applied company again and closes it.
        View again = openSheet(activity);
        again.findViewById(R.id.tv_tab_company).performClick();
        // On reopening, a company row is still ticked, so the sheet starts from the filter already
        // applied.
        assertTrue(rows(again, R.id.rv_company).stream().anyMatch(CheckedTextView::isChecked));
        again.findViewById(R.id.btn_clear_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(again, R.id.rv_company).stream().noneMatch(CheckedTextView::isChecked));
        // Unlike Apply, Clear leaves the fragment added.
        assertTrue(sheet(activity).isAdded());
        // Held before Reset because the tag lookup returns null once the sheet closes, yet its
        // adapter is read afterwards.
        EmployeeFilterFragment open = sheet(activity);
        again.findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Reset, only the applied company is selected again, even though Clear had unticked
        // every row.
        assertEquals(List.of("Sahyadri Logistics LLP"), open.getCompanyFilterAdapter().items.stream()
                .filter(Company::isSelected).map(Company::getCompanyName).collect(Collectors.toList()));
        assertNull(sheet(activity));
    }
}
