/*
 * Rebuilds a registrar's component list so that each named component is created inside a trace
 * section. A component with a non-null name a is copied into a new c with the same fields, except
 * that a TraceSectionInterceptor around the original takes the slot before g. Unnamed components
 * are kept as they are, and list order is preserved.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import r6.c;
import r6.g_2;

public final class TracingComponentRegistrar implements g_2 {
    @Override
    public final List<c<?>> b(ComponentRegistrar registrar) {
        List<c<?>> updatedComponents = new ArrayList<>();

        for (c<?> component : registrar.getComponents()) {
            String name = component.a;
            // A null name leaves nothing to label the trace section with, so the component passes
            // through unchanged.
            if (name == null) {
                updatedComponents.add(component);
            } else {
                TraceSectionInterceptor traceDecorator =
                        new TraceSectionInterceptor(name, component);
                // The original component stays reachable through the interceptor's component
                // field, so creation still ends in its own f.
                updatedComponents.add(
                        new c<>(
                                name,
                                component.b,
                                component.c,
                                component.d,
                                component.e,
                                traceDecorator,
                                component.g));
            }
        }

        return updatedComponents;
    }
}
