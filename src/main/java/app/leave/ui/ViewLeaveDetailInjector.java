package app.leave.ui;


/**
 * Injects a HiltViewLeaveDetailActivity at most once. a() flips the host's injected flag before
 * casting l() to ViewLeaveDetailComponent and calling its injection method.
 */
public final class ViewLeaveDetailInjector implements a.b_2 {
    public final HiltViewLeaveDetailActivity host;

    public ViewLeaveDetailInjector(HiltViewLeaveDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        HiltViewLeaveDetailActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            ViewLeaveDetailComponent component = (ViewLeaveDetailComponent) host.l();
            component.injectViewLeaveDetailActivity();
        }
    }
}
