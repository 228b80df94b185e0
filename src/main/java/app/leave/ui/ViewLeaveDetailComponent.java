package app.leave.ui;

/**
 * Injection hook that ViewLeaveDetailInjector calls on the host's l() result.
 */
public interface ViewLeaveDetailComponent {
    void injectViewLeaveDetailActivity();
}
