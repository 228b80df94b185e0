/*
 * Callback that the host's l() result is cast to, so ApplyLeaveActivityInjector can trigger
 * injection.
 */
package app.leave.ui;

public interface ActivityInjector {
    void injectApplyLeaveActivity();
}
