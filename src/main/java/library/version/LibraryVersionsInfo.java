/*
 * Builds a space-separated list of name/version entries. The fixed set passed in is formatted once
 * in the constructor, and getUserAgent appends whatever the holder's set contains at call time.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionsInfo implements UserAgentProvider {
    public final String prefix;
    public final ComponentHolder versionsProvider;

    public LibraryVersionsInfo(Set<LibraryVersionItem> versions, ComponentHolder versionsProvider) {
        this.prefix = formatLibraryVersions(versions);
        this.versionsProvider = versionsProvider;
    }

    /**
     * Each item becomes name/version, with a single space between items and none at the end, and
     * an empty set gives an empty string. For two items a 1 and b 2 the result is "a/1 b/2", in
     * the set's iteration order.
     */
    public static String formatLibraryVersions(Set<LibraryVersionItem> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersionItem> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersionItem libraryVersion = iterator.next();
            builder.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getUserAgent() {
        ComponentHolder componentHolder = this.versionsProvider;
        Set runtimeVersions;
        // The holder's store is a shared set of versions registered at runtime
        synchronized ((Set) componentHolder.store) {
            runtimeVersions = Collections.unmodifiableSet((Set) componentHolder.store);
        }
        // With no runtime entries the prefix is returned alone. Otherwise a prefix "a/1" and a
        // runtime entry b 2 give "a/1 b/2".
        if (runtimeVersions.isEmpty()) {
            return this.prefix;
        }
        StringBuilder builder = new StringBuilder().append(this.prefix).append(' ');
        ComponentHolder componentHolder2 = this.versionsProvider;
        Set runtimeVersions2;
        synchronized ((Set) componentHolder2.store) {
            runtimeVersions2 = Collections.unmodifiableSet((Set) componentHolder2.store);
        }
        return builder.append(formatLibraryVersions(runtimeVersions2)).toString();
    }
}
