package app.hilt.internal;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the app's component classes as Hilt components, so Hilt's EntryPoints casts them to an
 * entry point directly.
 */
public interface GeneratedComponentMarker extends GeneratedComponent {
}
