/*
 * The one call that injects the canteen request filter fragment.
 */
package app.ui.bridge;

public interface Refreshable {

    void injectCanteenRequestFilterFragment();
}
