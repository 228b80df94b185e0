// Stand-in for Crashlytics' FileStore under a readable name in a minified package (no registry here serves
// Firebase): app.pending.TaskScheduler only passes it on, so it has no members.
package c7;

public class Config {
}
