// Stand-in for RxJava 3's io.reactivex.rxjava3.functions.Consumer under its minified name, taken
// untyped as the app's consumers take it (accept(Object)).
package pa;

public interface c extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
