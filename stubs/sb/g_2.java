// Stand-in for kotlin-stdlib's CollectionsKt facade under its minified name: S is
// collectionSizeOrDefault(iterable, 10), the initial capacity of a mapped list.
package sb;

public final class g_2 {
    public static int S(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
