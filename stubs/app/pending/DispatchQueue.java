// Stand-in for Crashlytics' MetaDataStore (where app.pending.TaskScheduler's queues are written): it
// keeps the file store it was built with.
package app.pending;

import c7.Config;

public class DispatchQueue {
    public final Config config;

    public DispatchQueue(Config config) {
        this.config = config;
    }
}
