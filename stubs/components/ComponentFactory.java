// Stand-in for Firebase's com.google.firebase.components.ComponentFactory: create(container).
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
