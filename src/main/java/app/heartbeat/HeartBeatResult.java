/*
 * Abstract pair of a user-agent string and its date strings.
 */
package app.heartbeat;

import java.util.List;

public abstract class HeartBeatResult {

  public abstract List<String> getUsedDates();

  public abstract String getUserAgent();
}
