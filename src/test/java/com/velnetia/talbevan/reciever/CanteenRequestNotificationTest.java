/*
 * Feeds canteen pushes into the app's Firebase messaging service and checks what Robolectric's
 * NotificationManager shadow records, then what the server logged after a notification's first
 * action is sent. The base class supplies app, server and waitFor. waitFor polls because the
 * approval finishes asynchronously. Both approval tests first start the androidx.startup provider,
 * so WorkManager is ready before any action runs. Two pushes give two notifications, and acting on
 * one must reach only its own request id. The last test keeps the list activity in the foreground
 * to check that a push reloads it.
 */
package com.velnetia.talbevan.reciever;

import testing.CanteenSignedInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.velnetia.talbevan.firebase.fcm.AppFirebaseMessagingService;
import com.velnetia.talbevan.firebase.fcm.NotificationHelper;
import com.velnetia.talbevan.view.canteen.CanteenRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Approve on a canteen request's notification approves that request through the worker and clears its notification;
 * a canteen push while the list is open reloads the list instead. */
@RunWith(RobolectricTestRunner.class)
public class CanteenRequestNotificationTest extends CanteenSignedInTest {

    /**
     * Each call builds a fresh messaging service with Robolectric and hands it one data message
     * whose payload entry holds the JSON. The body text is spliced in unescaped, so callers keep
     * quotes and backslashes out of it.
     */
    private static void push(int canteenReqId, String body) {
        String payload = "{\"title\":\"New Canteen Request\",\"body\":\"" + body + "\",\"canteenReqId\":" + canteenReqId + "}";
        Robolectric.setupService(AppFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("payload", payload), null));
    }

    /**
     * Notifications are told apart by their body text, which starts with the employee's name. A
     * notification with no text would throw here.
     */
    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The system starts the app's start-up provider (which initialises WorkManager) as its process starts;
     * Robolectric starts a declared provider only on its first use. */
    private void startStartUpProvider() throws Exception {
        // Reading the provider info with its meta-data gives the authority under which the
        // manifest declares the androidx.startup provider.
        ProviderInfo startUp = app.getPackageManager().getProviderInfo(
                new ComponentName(app, "androidx.startup.InitializationProvider"), PackageManager.GET_META_DATA);
        // Acquiring a client is the first use that makes Robolectric create the provider and run
        // its initialisers. The client is closed at once because only that side effect is wanted.
        app.getContentResolver().acquireContentProviderClient(startUp.authority).close();
    }

    @Test
    public void approveOnAnOlderNotificationApprovesItsOwnRequest() throws Exception {
        // Must come before the approve action fires, because the approval runs as WorkManager
        // work.
        startStartUpProvider();
        push(302, "Kavita More: Lunch (1 Qty.) + more...");
        push(303, "Rohan Patil: Lunch (4 Qty.) + more...");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two pushes for two requests leave two notifications, so the second did not replace the
        // first.
        assertEquals(2, shadowOf(manager).size());
        // Picked by text rather than by position, so the test does not depend on the order in
        // which the shadow returns notifications.
        Notification older = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> text(n).startsWith("Kavita")).findFirst().get();
        Notification.Action approve = older.actions[0];
        assertEquals("Approve", approve.title.toString());

        // Sending the action's PendingIntent is what a tap on Approve does.
        approve.actionIntent.send();
        // The PUT and the cancelled notification can land at different times, so the wait holds
        // until both have happened.
        waitFor(() -> !server.requestsTo("/prod/canteen-request/302").isEmpty() && shadowOf(manager).size() == 1);

        assertEquals("PUT", server.requestsTo("/prod/canteen-request/302").get(0).method);
        // The server turns status 1 into APPROVED, which the next assertion reads back from its
        // records.
        assertEquals(1, server.requestsTo("/prod/canteen-request/302").get(0).json().getAsJsonObject().get("status").getAsInt());
        assertEquals("APPROVED", server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == 302)
                .findFirst().get().get("status").getAsString());
        // Nothing goes to the newer request, so the action carried its own id rather than the
        // latest one pushed.
        assertTrue(server.requestsTo("/prod/canteen-request/303").isEmpty());
        assertEquals(1, shadowOf(manager).size());
        assertTrue(text(shadowOf(manager).getAllNotifications().get(0)).startsWith("Rohan"));
    }

    @Test
    public void approveOnACanteenNotificationMessageActsOnTheRequestItNames() throws Exception {
        startStartUpProvider();
        // Goes straight to the helper with a message that names the request in its data map and
        // carries a notification part, instead of the JSON payload that push sends.
        NotificationHelper.Companion.getInstance(app).handleMessage(new RemoteMessage("sender",
                Collections.singletonMap("canteenReqId", "302"),
                new RemoteMessage.Notification("New Canteen Request", "Kavita More: Lunch (1 Qty.)", null, null)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        shadowOf(manager).getAllNotifications().get(0).actions[0].actionIntent.send();
        waitFor(() -> !server.requestsTo("/prod/canteen-request/302").isEmpty());

        // Exactly one PUT reaches the named request, and none reaches the other id checked next.
        assertEquals(1, server.requestsTo("/prod/canteen-request/302").size());
        assertTrue(server.requestsTo("/prod/canteen-request/78").isEmpty());
    }

    @Test
    public void pushWhileTheListIsOpenReloadsItInsteadOfNotifying() throws Exception {
        // setup() takes the list through create, start and resume, so it is in the foreground when
        // the push arrives.
        CanteenRequestActivity list = Robolectric.buildActivity(CanteenRequestActivity.class).setup().get();
        // The first GET is the list's own load. Waiting for it keeps that load from being counted
        // as the reload.
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 1);
        push(302, "Priya Joshi: Tea");
        // The second GET is the reload that the push caused.
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 2);

        assertEquals(2, server.requestsTo("/prod/canteen-request").size());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        list.finish();
    }
}
