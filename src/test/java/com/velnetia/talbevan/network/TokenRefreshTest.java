package com.velnetia.talbevan.network;

import testing.SignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/**
 * Job A4: a request refused with 401 refreshes the token; a refused refresh ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    private static final String EMAIL = "meera.kulkarni@sahyadrifresh.example";
    private ApiStandIn server;
    private Application app;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = ApiStandIn.start();
        System.setProperty("talbevan.server", server.url());
        SignedInTest.freshServices();
        app = ApplicationProvider.getApplicationContext();
        store = PreferenceStore.getInstance(app);
        // Signed in: the app stored what authv1 answered.
        HashMap<String, String> login = new HashMap<>();
        login.put("userName", EMAIL);
        login.put("password", "Admin@1234");
        login.put("usertype", "admin");
        login.put("origin", "mobile");
        com.velnetia.talbevan.model.login.LoginData data =
                CAApiService.ServiceProvider.INSTANCE.getInstance(app).userLogin(login).blockingFirst().getData();
        store.putString("token", data.getIdToken().getJwtToken());
        store.putString("refresh_token", data.getRefreshToken().getToken());
        store.putString("email", EMAIL);
        store.putString("custom:X-AccountID", "1042");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        String old = store.getString("token");
        server.data().tokens().clear(); // the session expired on the server

        CAApiService.ServiceProvider.INSTANCE.getInstance(app).getProfile(EMAIL, "1").blockingSubscribe(r -> { }, e -> { });
        waitFor(() -> !server.requestsTo("/prod/users/refreshtoken").isEmpty() && !store.getString("token").equals(old));

        assertNotEquals(old, store.getString("token"));
        assertTrue(server.data().tokens().containsKey(store.getString("token")));
    }

    @Test
    public void refusedRefreshSignsOut() throws Exception {
        server.data().tokens().clear();
        store.putString("refresh_token", "revoked");

        CAApiService.ServiceProvider.INSTANCE.getInstance(app).getProfile(EMAIL, "1").blockingSubscribe(r -> { }, e -> { });
        waitFor(() -> store.getString("token").isEmpty());

        assertEquals("", store.getString("token"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.velnetia.talbevan.view.login.activity.SignInActivity", next.getComponent().getClassName());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
