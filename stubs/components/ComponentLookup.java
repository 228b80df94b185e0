// Stand-in for Firebase's ComponentContainer as the tree looks components up in it: get(Class).
package components;

public interface ComponentLookup extends ComponentContainer {
    <T> T get(Class<T> anInterface);
}
