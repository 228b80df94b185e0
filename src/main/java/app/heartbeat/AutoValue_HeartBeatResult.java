/*
 * Value holder for one heartbeat record, pairing a user-agent string with its list of date
 * strings, with equality and hashing defined over both fields.
 */
package app.heartbeat;

import java.util.List;

public final class AutoValue_HeartBeatResult extends HeartBeatResult {

  public final String userAgent;
  public final List<String> usedDates;

  public AutoValue_HeartBeatResult(
      String userAgent,
      List<String> usedDates) {
    // A null userAgent throws NullPointerException here, which lets equals and hashCode call
    // userAgent methods without a null check.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public final String getUserAgent() {
    return userAgent;
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters against any HeartBeatResult, not only this class, so any
    // subclass holding equal values counts as equal.
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return (this.userAgent.equals(that.getUserAgent()))
           && (this.usedDates.equals(that.getUsedDates()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so the
    // order of the fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userAgent.hashCode();
    h$ *= 1000003;
    h$ ^= usedDates.hashCode();
    return h$;
  }

}
