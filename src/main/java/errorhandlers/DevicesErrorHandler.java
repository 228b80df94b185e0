/*
 * Prints the stack trace of a failed devices lookup and does nothing else, so no message reaches
 * the user.
 */
package errorhandlers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of the devices lookup that EmployeesActivity makes for the filter sheet. A failure
 * only leaves the list empty, so the sheet fetches it again when opened.
 */
public final class DevicesErrorHandler implements Consumer<Throwable> {
    /**
     * One shared instance is enough because the handler keeps no state.
     */
    public static final DevicesErrorHandler INSTANCE = new DevicesErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
