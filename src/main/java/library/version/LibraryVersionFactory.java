/*
 * Produces a LibraryVersion whose version string is read from the Context that the component
 * container supplies.
 */
package library.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ComponentLookup;

public final class LibraryVersionFactory implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor<Context> extractor;

  @Override
  public final Object create(ComponentContainer componentContainer) {
    String str = libraryName;
    // The container must also be a ComponentLookup, and a null from the extractor makes the
    // LibraryVersion constructor throw NullPointerException.
    String version = extractor.extract((Context) ((ComponentLookup) componentContainer).get(Context.class));
    return new LibraryVersion(str, version);
  }

  public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }
}
