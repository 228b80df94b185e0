// Stand-in for Firebase's com.google.firebase.components.Component and its Builder (no registry here
// serves Firebase): the interfaces a component provides, its dependencies, instantiation and factory.
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int instantiation;
    public final ComponentFactory factory;

    public Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, int instantiation, ComponentFactory factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        public final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        public final Set<Dependency> dependencies = new HashSet<>();
        public int instantiation;
        public ComponentFactory factory;

        public Builder(Class<T> anInterface) {
            providedInterfaces.add(anInterface);
        }

        public Builder<T> add(Dependency dependency) {
            // Unchecked here; Firebase throws for a dependency on an interface the component
            // itself provides.
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            // Firebase throws if no factory was set; this stub builds anyway.
            return new Component<>(providedInterfaces, dependencies, instantiation, factory);
        }
    }
}
