// Stand-in for Play services' OnSuccessListener (tasks) under its minified name (b = onSuccess).
package f5;

public interface c<T> {
    void b(T result);
}
