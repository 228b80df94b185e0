/*
 * Checks the employee details screen reached by tapping the first row of the employees list, and
 * deactivating that employee. openFirstRow taps the row and starts the details screen with the
 * intent the tap produced. It then waits until the details request has been made and the view
 * model holds the employee. The deactivate test submits the status dialog, then inspects the
 * recorded PATCH body, the refreshed screen, the list's reload and a freshly opened details
 * screen.
 */
package com.velnetia.talbevan.view.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnetia.talbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.RecordedRequest;
import testing.SignedInTest;

/** A row of the employees list opens the employee's details; deactivating changes the status. */
@RunWith(RobolectricTestRunner.class)
public class ViewEmployeeActivityTest extends SignedInTest {

    /** Taps the first row of the employees list and starts the screen that the tap asks for. */
    private ViewEmployeeActivity openFirstRow(EmployeesActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_employees);
        // Waits for at least one bound row; clicking before the first load would fail on a null
        // child.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewEmployeeActivity.class.getName(), next.getComponent().getClassName());
        ViewEmployeeActivity view = Robolectric.buildActivity(ViewEmployeeActivity.class, next).setup().get();
        // The first row is expected to be employee 101. Both the request and the loaded employee
        // must exist before the caller reads the screen.
        waitFor(() -> !server.requestsTo("/prod/employees/101").isEmpty() && view.getViewModel().getEmployee().getValue() != null);
        return view;
    }

    @Test
    public void aRowOpensTheEmployeesDetails() throws Exception {
        EmployeesActivity list = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        ViewEmployeeActivity view = openFirstRow(list);

        RecordedRequest get = server.requestsTo("/prod/employees/101").get(0);
        assertEquals("GET", get.method);
        // Checks the method and the source parameter exactly as the details request sends them.
        assertEquals("2", get.param("source"));
        String shown = texts(view.getWindow().getDecorView());
        // Every expected value must appear somewhere in the screen's joined text, with dates shown
        // as day/month/year. On failure, the message prints the whole text.
        for (String row : new String[]{"SF001", "Aarav", "Deshmukh", "Sahyadri Fresh Foods Pvt Ltd", "Pune Gate 1",
                "Production", "Line Operator", "General Plan", "Foods Calendar", "24/01/2021", app.getString(R.string.active)})
            assertTrue(row + " in\n" + shown, shown.contains(row));
    }

    @Test
    public void deactivatingWithALeavingDateShowsTheEmployeeInactive() throws Exception {
        EmployeesActivity list = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        ViewEmployeeActivity view = openFirstRow(list);
        Menu menu = view.mBinding.mToolbar.getMenu();
        // An active employee offers Deactivate in the toolbar menu.
        assertTrue(menu.findItem(R.id.action_deactivate).isVisible());

        shadowOf(view).clickMenuItem(R.id.action_deactivate);
        // Today's date in dd/MM/yyyy, using the default locale, is what the dialog is expected to
        // prefill as the leaving date.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, view.statusDialogBinding.dateOfLeavingInput.getText().toString());
        view.statusDialogBinding.remarksInput.setText("Moved to Nashik");
        view.statusDialogBinding.submitButton.performClick();
        // Waits for both the PATCH and the screen showing inactive, since the request can be
        // recorded before the response updates the view.
        waitFor(() -> server.requestsTo("/prod/employees/101").stream().anyMatch(r -> r.method.equals("PATCH"))
                && texts(view.getWindow().getDecorView()).contains(app.getString(R.string.in_active)));

        // Takes the first PATCH to this employee and parses its JSON body.
        JsonObject body = server.requestsTo("/prod/employees/101").stream().filter(r -> r.method.equals("PATCH"))
                .findFirst().get().json().getAsJsonObject();
        assertEquals("Aarav Deshmukh", body.get("fullName").getAsString());
        assertEquals("Moved to Nashik", body.get("remark").getAsString());
        assertFalse(body.get("active").getAsBoolean());
        assertEquals(today, body.get("leavingDate").getAsString());
        // Only the presence of expireTime is checked, not its value.
        assertTrue(body.has("expireTime"));
        assertFalse(view.alertDialog.isShowing());
        assertTrue(texts(view.getWindow().getDecorView()).contains(app.getString(R.string.in_active)));
        // The same menu now shows Activate.
        assertTrue(menu.findItem(R.id.action_activate).isVisible());

        // The list reloads without the employee; opened again, the details say inactive.
        waitFor(() -> list.getEmployeesAdapter().getEmployees().stream().noneMatch(e -> e.getId() == 101));
        assertTrue(list.getEmployeesAdapter().getEmployees().stream().noneMatch(e -> e.getId() == 101));
        // Counting the requests first lets the next wait tell a fresh details request from the
        // earlier ones.
        int before = server.requestsTo("/prod/employees/101").size();
        // Reusing the same intent makes a new details screen ask for the same employee again.
        ViewEmployeeActivity reopened = Robolectric.buildActivity(ViewEmployeeActivity.class, view.getIntent()).setup().get();
        // A non-null loading value is taken as the sign that the reopened screen has handled its
        // load.
        waitFor(() -> server.requestsTo("/prod/employees/101").size() > before && reopened.getViewModel().getLoading().getValue() != null);
        assertTrue(texts(reopened.getWindow().getDecorView()).contains(app.getString(R.string.in_active)));
    }
}
