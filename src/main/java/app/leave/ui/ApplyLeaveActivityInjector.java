/*
 * Runs injection for a HiltApplyLeaveActivity at most once: a() checks and sets the host's
 * injected flag, then casts the host's l() result to ActivityInjector and calls its injection
 * method.
 */
package app.leave.ui;


public final class ApplyLeaveActivityInjector implements a.b_2 {
    public final HiltApplyLeaveActivity host;

    public ApplyLeaveActivityInjector(HiltApplyLeaveActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        HiltApplyLeaveActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            ActivityInjector injector = (ActivityInjector) host.l();
            injector.injectApplyLeaveActivity();
        }
    }
}
