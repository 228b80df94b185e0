// Stand-in for Firebase Cloud Messaging's RemoteMessage: the sender, the data payload and the
// notification payload, as the platform hands them to FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Built from plain values here; Firebase builds a RemoteMessage from the intent's bundle.
     */
    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data != null ? data : Collections.<String, String>emptyMap();
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final Uri link;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri link, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.link = link;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getLink() {
            return link;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
