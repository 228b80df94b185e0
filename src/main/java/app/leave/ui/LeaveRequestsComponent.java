package app.leave.ui;

import com.velnetia.talbevan.view.leave.LeaveRequestsActivity;

/**
 * Injection type whose inject takes the LeaveRequestsActivity itself; LeaveRequestsInjector calls
 * it.
 */
public interface LeaveRequestsComponent {
    void inject(LeaveRequestsActivity activity);
}
