// Stand-in for Play services' Tasks: await returns a completed task's result (the stand-in's tasks
// complete at once), or throws its exception.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <T> T await(f5.g_2<T> task) throws ExecutionException {
        // There is no main-thread check here, unlike Play services' Tasks.await.
        if (task.j() != null) {
            throw new ExecutionException(task.j());
        }
        return task.k();
    }
}
