// Stand-in for Crashlytics' KeysMap (the buffer of app.pending.TaskScheduler's queues): a map of at most
// capacity entries; add(entry) keeps the entry (under its own text) and is false when the map is full or
// already holds it.
package app.pending;

import java.util.HashMap;
import java.util.Map;

public class Buffer {
    public final int capacity;
    public final Map<String, String> entries = new HashMap<>();

    public Buffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean add(String entry) {
        if (entries.containsKey(entry) || entries.size() >= capacity) {
            return false;
        }
        entries.put(entry, entry);
        return true;
    }
}
