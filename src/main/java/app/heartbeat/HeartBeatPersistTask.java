/*
 * Records the current time, together with the value from heartBeatInfo.c.get().a(), through h() on
 * the controller, while holding the same a_2 lock that HeartBeatJsonTask takes.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.a_2;

import java.util.concurrent.Callable;

public final class HeartBeatPersistTask implements Callable<Void> {
  public final a_2 heartBeatInfo;

  public HeartBeatPersistTask(a_2 heartBeatInfo) {
    this.heartBeatInfo = heartBeatInfo;
  }

  @Override
  public final Void call() {
    synchronized (heartBeatInfo) {
      long millis = System.currentTimeMillis();
      heartBeatInfo
          .a
          .get()
          .h(millis, heartBeatInfo.c.get().a());
    }
    return null;
  }
}
