package com.velnetia.talbevan.reciever;

import testing.CanteenSignedInTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.velnetia.talbevan.firebase.fcm.AppFirebaseMessagingService;
import com.velnetia.talbevan.view.canteen.CanteenRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job G5: Approve on a canteen request's notification approves it through the worker and clears the notification;
 * a canteen push while the list is open reloads the list instead. */
@RunWith(RobolectricTestRunner.class)
public class CanteenRequestNotificationTest extends CanteenSignedInTest {

    @Test
    public void approveOnTheNotificationApprovesTheRequest() throws Exception {
        // WorkManager's own start-up provider (from its AAR manifest) would initialise it; its work runs on the caller.
        try {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyInitialised) {
        }
        String payload = "{\"title\":\"New Canteen Request\",\"body\":\"Kavita More: Lunch (1 Qty.) + more...\",\"canteenReqId\":302}";
        Robolectric.setupService(AppFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("payload", payload), null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification.Action approve = shadowOf(manager).getAllNotifications().get(0).actions[0];
        assertEquals("Approve", approve.title.toString());

        approve.actionIntent.send();
        waitFor(() -> !server.requestsTo("/prod/canteen-request/302").isEmpty() && shadowOf(manager).size() == 0);

        assertEquals("PUT", server.requestsTo("/prod/canteen-request/302").get(0).method);
        assertEquals(1, server.requestsTo("/prod/canteen-request/302").get(0).json().getAsJsonObject().get("status").getAsInt());
        assertEquals("APPROVED", server.data().canteenRequests().stream().filter(c -> c.get("id").getAsInt() == 302)
                .findFirst().get().get("status").getAsString());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void pushWhileTheListIsOpenReloadsItInsteadOfNotifying() throws Exception {
        CanteenRequestActivity list = Robolectric.buildActivity(CanteenRequestActivity.class).setup().get();
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 1);
        String payload = "{\"title\":\"New Canteen Request\",\"body\":\"Priya Joshi: Tea\",\"canteenReqId\":302}";
        Robolectric.setupService(AppFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("payload", payload), null));
        waitFor(() -> server.requestsTo("/prod/canteen-request").size() == 2);

        assertEquals(2, server.requestsTo("/prod/canteen-request").size());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        list.finish();
    }
}
