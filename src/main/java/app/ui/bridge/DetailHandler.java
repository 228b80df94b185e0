/*
 * The one call that injects the canteen request detail activity.
 */
package app.ui.bridge;

public interface DetailHandler{
    void injectViewCanteenRequestDetailActivity();
}
