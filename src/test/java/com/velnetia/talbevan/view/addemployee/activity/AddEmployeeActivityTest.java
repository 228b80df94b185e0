package com.velnetia.talbevan.view.addemployee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.employee.Employee;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/** Job C7: a taken employee ID locks the form and saves nothing; a free one unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class AddEmployeeActivityTest {
    private static final String EMAIL = "meera.kulkarni@sahyadrifresh.example";
    private static ApiStandIn server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = ApiStandIn.start();
        System.setProperty("talbevan.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Frames run only when the clock moves, so the form's progress spinner can't keep idle() busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        server.reset();
        for (String name : new String[]{"instance", "companyInstance"}) {
            Field f = CAApiService.ServiceProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        PreferenceStore.setInstance(null);
        app = ApplicationProvider.getApplicationContext();
        PreferenceStore store = PreferenceStore.getInstance(app);
        store.putString("token", server.data().issueToken(EMAIL));
        store.putString("email", EMAIL);
        store.putString("custom:X-AccountID", "1042");
    }

    @Test
    public void takenIdLocksTheFormAndSavesNothing() throws Exception {
        AddEmployeeActivity activity = open(null);
        activity.binding.emailInput.setText("SF002");
        waitFor(() -> !server.requestsTo("/prod/entity-validator").isEmpty() && activity.isEmployeeLoaded());
        assertFalse(activity.binding.saveButton.isEnabled());
        assertFalse(activity.binding.phoneLayout.isEnabled());

        activity.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requestsTo("/prod/employees").isEmpty());

        // A free ID unlocks it again.
        activity.binding.emailInput.setText("SF901");
        waitFor(() -> activity.binding.saveButton.isEnabled());
        assertTrue(activity.binding.phoneLayout.isEnabled());
    }

    private AddEmployeeActivity open(Employee employee) throws Exception {
        Intent intent = new Intent(app, AddEmployeeActivity.class).putExtra("Employee", employee);
        AddEmployeeActivity activity = Robolectric.buildActivity(AddEmployeeActivity.class, intent).setup().get();
        waitFor(() -> activity.getLocations().size() > 0 && activity.companies.size() > 0);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
