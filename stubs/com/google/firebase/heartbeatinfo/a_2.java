// Stand-in for Firebase's DefaultHeartBeatController (minified a_2; no registry here serves Firebase),
// with the fields the tree's app.heartbeat tasks read: a, the heart-beat storage (made once, on first
// use), and c, the user-agent provider.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public class a_2 {
    public final p7.b_2<m7.h_2> a;
    public final Set<m7.f_2> b;
    public final p7.b_2<x7.g_2> c;
    public final Context d;
    public final Executor e;

    public a_2(Context context, String persistenceKey, Set<m7.f_2> consumers, p7.b_2<x7.g_2> userAgentProvider, Executor backgroundExecutor) {
        m7.h_2[] storage = new m7.h_2[1];
        this.a = () -> {
            synchronized (storage) {
                if (storage[0] == null) {
                    // Built with no context or persistenceKey, which go unused here; Firebase
                    // builds its storage from both.
                    storage[0] = new m7.h_2();
                }
                return storage[0];
            }
        };
        this.b = consumers;
        this.c = userAgentProvider;
        this.d = context;
        this.e = backgroundExecutor;
    }
}
