/*
 * Robolectric tests of AppFirebaseMessagingService against the ApiStandIn server that StandInTest
 * provides. A data message carries a JSON string under the payload key. It must post a
 * notification only when a token is stored, and nothing when the JSON is cut short. onNewToken
 * must store the token under device_token and post it once to the device-token endpoint, and must
 * skip a repeat of the same value.
 */
package com.velnetia.talbevan.firebase.fcm;

import testing.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.velnetia.talbevan.network.CAApiService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import preferences.PreferenceStore;
import standin.ApiStandIn;

/** Showing a data push and registering the push token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest extends StandInTest {
    private static final String LINK = "{\"title\":\"Holiday list\",\"body\":\"2027 holidays\",\"link\":\"https://intranet.invalid/holidays\"}";
    private Application app;
    private PreferenceStore store;
    private AppFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        store = PreferenceStore.getInstance(app);
        // setupService creates the service and runs its onCreate, so onMessageReceived and
        // onNewToken can be called on it directly.
        service = Robolectric.setupService(AppFirebaseMessagingService.class);
    }

    @Test
    public void linkPushShowsOnlyWhenSignedIn() {
        deliver(LINK);
        // No token has been stored yet in this test, so the push is dropped.
        assertEquals(0, shown());

        store.putString("token", server.data().issueToken(EMAIL));
        deliver(LINK);
        // The count goes to exactly 1, which also shows that the first, signed-out delivery left
        // nothing behind.
        assertEquals(1, shown());
    }

    @Test
    public void malformedPayloadShowsNothing() {
        store.putString("token", server.data().issueToken(EMAIL));
        deliver("{\"title\": \"Holiday list\", ");
        assertEquals(0, shown());
    }

    @Test
    public void newTokenIsPostedOnceAndNotAgainWhenUnchanged() throws Exception {
        store.putString("token", server.data().issueToken(EMAIL));
        store.putString("email", EMAIL);

        service.onNewToken("fcm-token-1");
        // Registration finishes asynchronously, so the test polls until device_token holds the new
        // value.
        waitFor(() -> store.getString("device_token").equals("fcm-token-1"));
        service.onNewToken("fcm-token-1");
        shadowOf(Looper.getMainLooper()).idle();
        // The idle and the 200 ms pause give an unwanted second post time to reach the server
        // before the requests are counted.
        Thread.sleep(200);

        assertEquals(1, server.requestsTo("/prod/device-token-management/admindevicetoken").size());
        assertEquals("fcm-token-1", store.getString("device_token"));
    }

    private void deliver(String payload) {
        // Wraps the JSON in a data-only message under payload, then drains the main looper so any
        // notification is posted before it is counted.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("payload", payload), null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shown() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts the notifications currently posted, as the shadow NotificationManager records
        // them.
        return shadowOf(manager).size();
    }

}
