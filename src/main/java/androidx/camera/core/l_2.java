/*
 * Holds an ordered set of camera filters and narrows a set of cameras by passing it through each
 * filter in turn. The shared instances b and c each wrap a single m.v_2 filter, built with
 * argument 0 and 1 respectively.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class l_2 {
    public static final l_2 b;
    public static final l_2 c;
    /**
     * Filters run in the order they were added, since a LinkedHashSet iterates in insertion order.
     */
    public LinkedHashSet<k_2> a;

    static {
        LinkedHashSet<k_2> filters = new LinkedHashSet<>();
        filters.add(new m.v_2(0));
        b = new l_2(filters);
        LinkedHashSet<k_2> filters2 = new LinkedHashSet<>();
        filters2.add(new m.v_2(1));
        c = new l_2(filters2);
    }

    public l_2(LinkedHashSet<k_2> cameraFilters) {
        this.a = cameraFilters;
    }

    // Applies the filters in turn; each step must keep a non-empty subset of what it was given.
    public final LinkedHashSet<CameraInternal> a(LinkedHashSet<CameraInternal> cameras) {
        // linkedHashSet tracks the cameras still allowed so far, while linkedHashSet2 holds the
        // latest filter's output and is fed to the next filter.
        LinkedHashSet linkedHashSet = new LinkedHashSet(cameras);
        LinkedHashSet<Camera> linkedHashSet2 = new LinkedHashSet<>(cameras);
        Iterator<k_2> it = this.a.iterator();
        while (it.hasNext()) {
            linkedHashSet2 = it.next().a(linkedHashSet2);
            if (linkedHashSet2.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            } else if (!linkedHashSet.containsAll(linkedHashSet2)) {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            } else {
                linkedHashSet.retainAll(linkedHashSet2);
            }
        }
        LinkedHashSet<CameraInternal> linkedHashSet3 = new LinkedHashSet<>();
        // The result is the last filter's output cast back to CameraInternal; with no filters it
        // is a copy of the input, and an empty input then comes back empty without an exception.
        for (Camera camera : linkedHashSet2) {
            linkedHashSet3.add((CameraInternal) camera);
        }
        return linkedHashSet3;
    }
}
