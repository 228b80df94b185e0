package com.velnetia.talbevan.view.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.model.user.User;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import preferences.PreferenceStore;
import standin.ApiStandIn;
import standin.RecordedRequest;

/** Job C1: the employees list pages through the stand-in's employees; a search narrows it. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesActivityTest {
    static final String EMAIL = "meera.kulkarni@sahyadrifresh.example";
    static ApiStandIn server;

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
        server.reset();
        for (String name : new String[]{"instance", "companyInstance"}) {
            java.lang.reflect.Field f = CAApiService.ServiceProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        signInAs(server, EMAIL);
    }

    /** Stores what a sign-in stores: the token, the email and the profile. */
    public static void signInAs(ApiStandIn server, String email) {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceStore.setInstance(null);
        PreferenceStore store = PreferenceStore.getInstance(app);
        store.putString("token", server.data().issueToken(email));
        store.putString("email", email);
        store.putString("custom:X-AccountID", "1042");
        User.INSTANCE.setLoginUser(app, CAApiService.ServiceProvider.INSTANCE.getInstance(app)
                .getProfile(email, "1").blockingFirst().getResponse().getUsers().get(0));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsPagesAndSearchNarrowsIt() throws Exception {
        EmployeesActivity activity = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_employees);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        RecordedRequest first = server.requestsTo("/prod/employees").get(0);
        assertEquals("0", first.param("page"));

        // Scrolling to the end asks for the next page.
        list.scrollBy(0, 20000);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(list.getAdapter().getItemCount() > 10);

        // Typing a name: after a second's pause only the matches are listed.
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        search.showSearch();
        String name = server.data().employees().get(0).get("firstName").getAsString();
        ((EditText) search.getChildAt(0)).setText(name);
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
