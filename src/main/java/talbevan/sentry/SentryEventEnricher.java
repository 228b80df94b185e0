/*
 * A single step that adds data to an event while it is being built.
 */
package talbevan.sentry;

import io.sentry.event.EventBuilder;

public interface SentryEventEnricher {
    void enrich(EventBuilder eventBuilder);
}
