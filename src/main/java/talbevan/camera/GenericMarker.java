/*
 * Empty generic marker interfaces that carry only a type parameter.
 */
package talbevan.camera;

public interface GenericMarker<T> {
    interface TypeMarker<T> {
    }
}
