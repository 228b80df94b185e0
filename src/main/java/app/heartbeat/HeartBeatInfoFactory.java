/*
 * Builds an a_2 from a component container by casting the container to s_2 and passing it five
 * lookups: the Context, the result of d() on the m6.e_2 instance, an m7.f_2 lookup, an x7.g_2
 * lookup, and an Executor resolved from the stored executor key.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.heartbeatinfo.a_2;

import java.util.concurrent.Executor;

import r6.d_2;
import r6.r;
import r6.s_2;

public final class HeartBeatInfoFactory implements r6.f_2 {
  public final r executor;

  public HeartBeatInfoFactory(r executor) {
    this.executor = executor;
  }

  @Override
  public final Object b(d_2 container) {
    // The cast assumes the container is always an s_2; any other d_2 throws ClassCastException.
    s_2 restrictedContainer = (s_2) container;
    return new a_2(
        restrictedContainer.a(Context.class),
        restrictedContainer.a(m6.e_2.class).d(),
        restrictedContainer.h(m7.f_2.class),
        restrictedContainer.c(x7.g_2.class),
        (Executor) restrictedContainer.e(executor));
  }
}
