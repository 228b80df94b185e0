/*
 * One-method contract that returns an f5.g_2 holding a String.
 */
package app.heartbeat;

public interface HeartBeatTokenProvider {
  f5.g_2<String> getTokenTask();
}
