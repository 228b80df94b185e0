package app.leave.ui;

/**
 * Forwards the selected date object to the callback unchanged.
 */
public final class LeaveRequestsDateCallback implements com.google.android.material.datepicker.n_2 {
    public final bc.l_2 callback;

    public LeaveRequestsDateCallback(bc.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object date) {
        callback.invoke(date);
    }
}
