/*
 * Signs in through the real sign-in screen and then drives the dashboard. The tests check the
 * drawer an admin sees, that the Employees and Logout rows start the right screens, and that
 * notification permission is requested. signIn is the shared entry: it fills the sign-in form,
 * polls the main looper until sign-in finishes, and launches the dashboard with the intent that
 * sign-in sent. drawerRows and row both read only the drawer RecyclerView's current children, so a
 * row is found only if it has been laid out.
 */
package com.velnetia.talbevan.view.dashboard.activity;

import testing.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.network.CAApiService;
import com.velnetia.talbevan.view.login.activity.SignInActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/** The drawer by role, logging out and the notification permission, signed in through SignInActivity. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends StandInTest {

    @Test
    public void adminDrawerShowsEveryItemAndOpensItsScreen() throws Exception {
        DashboardActivity dashboard = signIn("meera.kulkarni@sahyadrifresh.example", "Admin@1234");

        // The expected titles come from string resources, so they match the shown text in any
        // locale. Order matters, because assertEquals compares the lists element by element.
        assertEquals(titles(dashboard, R.string.dashboard, R.string.recognitions, R.string.employees, R.string.devices,
                R.string.leave, R.string.profile, R.string.update_password, R.string.software_licenses, R.string.logout),
                drawerRows(dashboard));
        row(dashboard, R.string.employees).performClick();
        // Returns the next intent the dashboard asked to start. If the tap started nothing, this
        // is null and getComponent throws.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.velnetia.talbevan.view.employees.EmployeesActivity", next.getComponent().getClassName());
    }

    @Test
    public void logoutClearsStoreAndOpensSignIn() throws Exception {
        DashboardActivity dashboard = signIn("meera.kulkarni@sahyadrifresh.example", "Admin@1234");

        row(dashboard, R.string.logout).performClick();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK in the flags, together with isFinishing, shows that the dashboard does not
        // stay on the back stack under sign-in.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(dashboard.isFinishing());
        // The preference store is read back after logout, so the test fails if the signed-in token
        // or email survive.
        PreferenceStore store = PreferenceStore.getInstance(dashboard);
        assertEquals("", store.getString("token"));
        assertEquals("", store.getString("email"));
    }

    @Test
    public void notificationPermissionIsAsked() throws Exception {
        DashboardActivity dashboard = signIn("meera.kulkarni@sahyadrifresh.example", "Admin@1234");

        // Only the last permission request is inspected, so a later request for some other
        // permission would hide this one.
        assertTrue(Arrays.asList(shadowOf(dashboard).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    /** Signs in on SignInActivity as a user would, then starts the dashboard from the intent it sent. */
    private static DashboardActivity signIn(String email, String password) throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.emailInput.setText(email);
        signIn.binding.passwordInput.setText(password);
        signIn.binding.signInButton.performClick();
        // Up to 200 polls of about 25 ms each, roughly five seconds, for the sign-in request to
        // return and the activity to finish. A timeout is not raised here; the null check below
        // reports it.
        waitFor(signIn::isFinishing, 200);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertNotNull("sign-in did not finish", next);
        DashboardActivity dashboard = launch(DashboardActivity.class, next);
        // A supplier that is never true makes waitFor run all 10 rounds, about a quarter second of
        // idling. This lets requests the dashboard makes on creation be answered before the caller
        // inspects it.
        waitFor(() -> false, 10); // the dashboard's own first calls
        return dashboard;
    }

    private static List<String> titles(DashboardActivity activity, int... ids) {
        List<String> list = new ArrayList<>();
        for (int id : ids) list.add(activity.getString(id));
        return list;
    }

    private static List<String> drawerRows(DashboardActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 1080 width with an UNSPECIFIED height lets the list measure to its full content
        // height. The layout on the next line then creates every row, not only those that fit one
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Children without a tv_title view are skipped rather than failing the lookup.
            if (title != null) rows.add(title.getText().toString());
        }
        return rows;
    }

    private static View row(DashboardActivity activity, int titleId) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String title = activity.getString(titleId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            // contentEquals compares against the shown CharSequence, which need not be a String.
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        // Failing here names the missing row, instead of returning null and failing later with a
        // less clear error.
        throw new AssertionError("no drawer row " + title);
    }

    private static void waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        // The condition is checked before each round, so a condition already true returns at once
        // without idling. After tries rounds the method returns silently.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
