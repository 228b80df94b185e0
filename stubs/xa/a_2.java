// Stand-in for RxJava's OpenHashSet under its minified name (a = add), the set inside CompositeDisposable.
package xa;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

public final class a_2<T> {
    private final OpenHashSet<T> set = new OpenHashSet<>();

    public boolean a(T value) {
        return set.add(value);
    }
}
