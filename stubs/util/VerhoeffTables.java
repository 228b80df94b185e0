// Stand-in for RxJava 3's Exceptions under the name the tree's retrofit.rxjava observables call
// (util.VerhoeffTables, unrelated to checksum.VerhoeffTables): throwIfFatal hands on to
// Exceptions.throwIfFatal.
package util;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class VerhoeffTables {
    private VerhoeffTables() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
