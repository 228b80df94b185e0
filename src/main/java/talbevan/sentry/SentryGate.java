/*
 * A single yes-or-no check of whether something is enabled.
 */
package talbevan.sentry;

public interface SentryGate {
    boolean isEnabled();
}
