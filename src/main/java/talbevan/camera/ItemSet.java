/*
 * Deduplicating collection: addAll drops repeats, and snapshot returns an unmodifiable list copy
 * whose order follows HashSet iteration, not insertion order.
 */
package talbevan.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public abstract class ItemSet<C> {
    public HashSet items = new HashSet<>();

    public final void addAll(List<C> list) {
        items.addAll(list);
    }

    @Override
    public abstract ItemSet<C> clone();

    public final List<C> snapshot() {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
