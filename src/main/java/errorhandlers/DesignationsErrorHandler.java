/*
 * Prints the stack trace of a failed designations lookup and does nothing else, so no message
 * reaches the user.
 */
package errorhandlers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of the designations lookup that EmployeesActivity makes for the filter sheet. A failure
 * only leaves the list empty, so the sheet fetches it again when opened.
 */
public final class DesignationsErrorHandler implements Consumer<Throwable> {
    /**
     * One shared instance is enough because the handler keeps no state.
     */
    public static final DesignationsErrorHandler INSTANCE = new DesignationsErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
