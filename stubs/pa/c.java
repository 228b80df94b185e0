// Stand-in for RxJava 3's io.reactivex.rxjava3.functions.Consumer under its minified name (accept = accept).
// The tree's consumers implement it raw, so it fixes the element type to Object.
package pa;

import io.reactivex.rxjava3.functions.Consumer;

public interface c extends Consumer<Object> {
}
