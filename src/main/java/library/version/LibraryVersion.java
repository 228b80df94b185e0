/*
 * An immutable name and version pair. A null for either throws NullPointerException, and the pair
 * is equal to any LibraryVersionItem that carries the same two strings, not just to another
 * LibraryVersion.
 */
package library.version;

public final class LibraryVersion extends LibraryVersionItem {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersionItem) {
      LibraryVersionItem libVersion = (LibraryVersionItem) o;
      return libraryName.equals(libVersion.getLibraryName()) && version.equals(libVersion.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both fields in order: start at 1, multiply by 1000003, XOR the name's hash, multiply
    // again, then XOR the version's hash, letting int overflow wrap. Swapping name and version
    // therefore usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("LibraryVersion{");
    sb.append("libraryName=").append(libraryName);
    sb.append(", version=").append(version);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

}
