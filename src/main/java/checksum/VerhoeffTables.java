package checksum;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Holder that EmployeesActivity uses as the error consumer of the departments lookup. A failure
 * only leaves the list empty, so the filter sheet fetches it again when opened.
 */
public final class VerhoeffTables implements Consumer<Throwable> {
    public static final VerhoeffTables INSTANCE = new VerhoeffTables();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
