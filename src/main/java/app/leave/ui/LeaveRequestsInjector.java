package app.leave.ui;

import com.velnetia.talbevan.view.leave.LeaveRequestsActivity;

/**
 * Injects a HiltLeaveRequestsActivity at most once. a() sets the injected flag, then passes the
 * host itself, cast to LeaveRequestsActivity, to the LeaveRequestsComponent from l(). The cast
 * requires the host to actually be a LeaveRequestsActivity.
 */
public final class LeaveRequestsInjector implements a.b_2 {
    public final HiltLeaveRequestsActivity host;

    public LeaveRequestsInjector(HiltLeaveRequestsActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        HiltLeaveRequestsActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            ((LeaveRequestsComponent) host.l()).inject((LeaveRequestsActivity) host);
        }
    }
}
