package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android class that owns its Hilt component; generatedComponent() returns it, built on first
 * use.
 */
public interface ComponentManagerOwner extends GeneratedComponentManager<Object> {
}
