// Stand-in for Firebase platforminfo's LibraryVersion (the tree's library.version.LibraryVersion is its
// AutoValue implementation): a library name and version.
package library.version;

public abstract class LibraryVersionItem {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
