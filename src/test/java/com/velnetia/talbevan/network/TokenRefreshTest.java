/*
 * Builds on the signed-in setup of SignedInTest. Clearing the server's token map makes the stored
 * token unknown, so getProfile is refused. With the stored refresh token, a new token replaces the
 * old one and the server knows it. With refresh_token set to a value the server does not accept,
 * the stored token is emptied and SignInActivity is started.
 */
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
 * A request refused with 401 refreshes the token; a refused refresh ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest extends SignedInTest {
    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        String old = store.getString("token");
        server.data().tokens().clear(); // the session expired on the server

        // Both subscriber callbacks do nothing: the test checks side effects, not whether
        // getProfile itself succeeded.
        CAApiService.ServiceProvider.INSTANCE.getInstance(app).getProfile(EMAIL, "1").blockingSubscribe(r -> { }, e -> { });
        // Refreshing runs asynchronously, so the test waits for both the refresh request and a
        // changed stored token.
        waitFor(() -> !server.requestsTo("/prod/users/refreshtoken").isEmpty() && !store.getString("token").equals(old));

        assertNotEquals(old, store.getString("token"));
        assertTrue(server.data().tokens().containsKey(store.getString("token")));
    }

    @Test
    public void refusedRefreshSignsOut() throws Exception {
        server.data().tokens().clear();
        store.putString("refresh_token", "revoked");

        CAApiService.ServiceProvider.INSTANCE.getInstance(app).getProfile(EMAIL, "1").blockingSubscribe(r -> { }, e -> { });
        // Signing out is asynchronous as well; polling waits for the stored token to be emptied.
        waitFor(() -> store.getString("token").isEmpty());

        assertEquals("", store.getString("token"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.velnetia.talbevan.view.login.activity.SignInActivity", next.getComponent().getClassName());
    }

}
