/*
 * When the activity's context becomes available, this runs field injection for the canteen request
 * detail activity at most once, using the activity's shared injected flag and the object its l()
 * returns.
 */
package app.ui.bridge;

import com.velnetia.talbevan.view.canteen.ViewCanteenRequestDetailActivity;

/**
 * Registered by HiltViewDetailActivity through N(); injects ViewCanteenRequestDetailActivity
 * once through its generated component (the [injected] guard).
 */
public final class ViewDetailInjector implements a.b_2 {

    public final HiltViewDetailActivity activity;

    public ViewDetailInjector(HiltViewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltViewDetailActivity hiltViewDetailActivity = this.activity;
        // The flag lives on the activity and is set before injecting, so later calls return at
        // once even if an injection threw.
        if (hiltViewDetailActivity.injected) {
            return;
        }
        hiltViewDetailActivity.injected = true;
        // The object that l() returns must implement DetailHandler; otherwise the cast throws
        // ClassCastException.
        DetailHandler detailHandler = (DetailHandler) hiltViewDetailActivity.l();
        detailHandler.injectViewCanteenRequestDetailActivity();
    }
}
