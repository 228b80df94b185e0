/*
 * Copies tags from the Sentry client's context onto each event being built. The tags are read
 * while holding the context's monitor and then added one by one.
 */
package talbevan.sentry;

import io.sentry.SentryClient;
import io.sentry.context.Context;
import io.sentry.event.Breadcrumb;
import io.sentry.event.EventBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SentryContextEnricher implements SentryEventEnricher {
    public SentryClient sentryClient;

    public SentryContextEnricher(SentryClient sentryClient) {
        this.sentryClient = sentryClient;
    }

    @Override
    public final void enrich(EventBuilder eventBuilder) {
        Map<String, String> map;
        List<Breadcrumb> list;
        Map<String, String> unmodifiableMap;
        Map<String, Object> extraMap;
        Context context = this.sentryClient.getContext();
        // Every read of the context happens inside a block synchronized on the context object
        // itself.
        synchronized (context) {
            list = Collections.<Breadcrumb>emptyList();
        }
        if (!list.isEmpty()) {
            eventBuilder.withBreadcrumbs(list);
        }
        synchronized (context) {
        }
        synchronized (context) {
            // A null or empty tag map becomes the empty map, so the tag loop below is skipped
            // instead of failing on null.
            map = context.getTags();
            if (map != null && !map.isEmpty()) {
                unmodifiableMap = Collections.unmodifiableMap(context.getTags());
            } else {
                unmodifiableMap = Collections.emptyMap();
            }
        }
        if (!unmodifiableMap.isEmpty()) {
            for (Map.Entry<String, String> entry : unmodifiableMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Each tag is copied as it is, key and value unchanged.
                eventBuilder.withTag(key, value);
            }
        }
        synchronized (context) {
            extraMap = Collections.<String, Object>emptyMap();
        }
        if (!extraMap.isEmpty()) {
            for (Map.Entry<String, Object> extraEntry : extraMap.entrySet()) {
                String key = extraEntry.getKey();
                Object value = extraEntry.getValue();
                eventBuilder.withExtra(key, value);
            }
        }
    }
}
