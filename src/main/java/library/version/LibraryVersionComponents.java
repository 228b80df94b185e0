/*
 * Builds components registered under LibraryVersionItem. create wraps a fixed name and version,
 * while fromContext declares a required Context and leaves LibraryVersionFactory to read the
 * version from it.
 */
package library.version;

import android.content.Context;

import components.Component;
import components.ConstantComponentFactory;
import components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static Component<?> create(String libraryName, String version) {
        // The LibraryVersion is built here, so a null name or version throws NullPointerException
        // at once, before any component exists.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionItem.class);
        builder.instantiation = 1;
        builder.factory = new ConstantComponentFactory(libraryVersion, 0);
        return builder.build();
    }

    public static Component<?> fromContext(String libraryName, VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.builder(LibraryVersionItem.class);
        builder.instantiation = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionFactory(libraryName, extractor);
        return builder.build();
    }
}
